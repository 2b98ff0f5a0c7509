// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.clusterbuilder;

import com.alibaba.csp.sentinel.slotchain.PassThroughSlot;

public class ClusterBuilderSlot extends PassThroughSlot {
}
