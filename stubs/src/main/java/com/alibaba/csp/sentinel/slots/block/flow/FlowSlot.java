// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.block.flow;

import com.alibaba.csp.sentinel.slotchain.PassThroughSlot;

public class FlowSlot extends PassThroughSlot {
}
