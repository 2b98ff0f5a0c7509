// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel;

import java.util.Map;

public class Entry {

    private final Map<String, Object> argMap;

    public Entry(Map<String, Object> argMap) {
        this.argMap = argMap;
    }

    public Map<String, Object> getArgMap() {
        return argMap;
    }
}
