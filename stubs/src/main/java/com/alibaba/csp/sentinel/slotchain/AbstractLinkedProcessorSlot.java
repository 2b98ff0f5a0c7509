// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slotchain;

import com.alibaba.csp.sentinel.context.Context;

public abstract class AbstractLinkedProcessorSlot<T> {

    private AbstractLinkedProcessorSlot<?> next;

    public abstract void entry(Context context, ResourceWrapper resourceWrapper, T param, int count,
                               boolean prioritized, Object... args) throws Throwable;

    public abstract void exit(Context context, ResourceWrapper resourceWrapper, int count, Object... args);

    public void fireEntry(Context context, ResourceWrapper resourceWrapper, Object obj, int count,
                          boolean prioritized, Object... args) throws Throwable {
        if (next != null) {
            next.transformEntry(context, resourceWrapper, obj, count, prioritized, args);
        }
    }

    @SuppressWarnings("unchecked")
    private void transformEntry(Context context, ResourceWrapper resourceWrapper, Object obj, int count,
                                boolean prioritized, Object... args) throws Throwable {
        entry(context, resourceWrapper, (T)obj, count, prioritized, args);
    }

    public void fireExit(Context context, ResourceWrapper resourceWrapper, int count, Object... args) {
        if (next != null) {
            next.exit(context, resourceWrapper, count, args);
        }
    }

    public void setNext(AbstractLinkedProcessorSlot<?> next) {
        this.next = next;
    }
}
