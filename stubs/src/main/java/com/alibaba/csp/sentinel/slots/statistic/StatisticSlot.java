// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.statistic;

import com.alibaba.csp.sentinel.slotchain.PassThroughSlot;

public class StatisticSlot extends PassThroughSlot {
}
