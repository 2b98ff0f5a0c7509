// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.block.authority;

import com.alibaba.csp.sentinel.slotchain.PassThroughSlot;

public class AuthoritySlot extends PassThroughSlot {
}
