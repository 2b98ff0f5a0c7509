// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slotchain;

/**
 * A slot whose entry and exit run through the slots added to it.
 */
public abstract class ProcessorSlotChain extends PassThroughSlot {

    public abstract void addLast(AbstractLinkedProcessorSlot<?> slot);
}
