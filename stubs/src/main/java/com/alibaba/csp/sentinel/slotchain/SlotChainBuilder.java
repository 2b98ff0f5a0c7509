// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slotchain;

public interface SlotChainBuilder {

    ProcessorSlotChain build();
}
