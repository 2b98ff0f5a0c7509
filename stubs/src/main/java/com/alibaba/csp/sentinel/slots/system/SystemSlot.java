// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.system;

import com.alibaba.csp.sentinel.slotchain.PassThroughSlot;

public class SystemSlot extends PassThroughSlot {
}
