// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.block;

public abstract class BlockException extends Exception {

    protected BlockException(String message) {
        super(message);
    }
}
