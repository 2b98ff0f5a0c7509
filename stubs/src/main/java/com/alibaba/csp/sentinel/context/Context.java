// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.context;

import com.alibaba.csp.sentinel.Entry;

public class Context {

    private final Entry curEntry;

    public Context(Entry curEntry) {
        this.curEntry = curEntry;
    }

    public Entry getCurEntry() {
        return curEntry;
    }
}
