// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slotchain;

public class ResourceWrapper {

    private final String name;

    public ResourceWrapper(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
