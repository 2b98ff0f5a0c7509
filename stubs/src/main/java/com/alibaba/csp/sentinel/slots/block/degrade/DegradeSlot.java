// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.block.degrade;

import com.alibaba.csp.sentinel.slotchain.PassThroughSlot;

public class DegradeSlot extends PassThroughSlot {
}
