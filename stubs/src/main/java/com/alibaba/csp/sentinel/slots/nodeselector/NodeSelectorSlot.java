// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.nodeselector;

import com.alibaba.csp.sentinel.slotchain.PassThroughSlot;

public class NodeSelectorSlot extends PassThroughSlot {
}
