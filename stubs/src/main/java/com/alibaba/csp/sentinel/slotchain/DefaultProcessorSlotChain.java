// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slotchain;

/**
 * Runs its slots in the order they were added.
 */
public class DefaultProcessorSlotChain extends ProcessorSlotChain {

    private AbstractLinkedProcessorSlot<?> end = this;

    @Override
    public void addLast(AbstractLinkedProcessorSlot<?> slot) {
        end.setNext(slot);
        end = slot;
    }
}
