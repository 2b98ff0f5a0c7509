// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.logger;

import com.alibaba.csp.sentinel.slotchain.PassThroughSlot;

public class LogSlot extends PassThroughSlot {
}
