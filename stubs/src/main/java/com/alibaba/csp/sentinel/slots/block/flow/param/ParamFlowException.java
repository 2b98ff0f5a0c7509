// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.block.flow.param;

import com.alibaba.csp.sentinel.slots.block.BlockException;

public class ParamFlowException extends BlockException {

    private final String resourceName;
    private final String param;

    public ParamFlowException(String resourceName, String param) {
        super(param);
        this.resourceName = resourceName;
        this.param = param;
    }

    /**
     * This stub drops the rule, while the library's exception keeps it.
     */
    public ParamFlowException(String resourceName, String param, ParamFlowRule rule) {
        this(resourceName, param);
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getParam() {
        return param;
    }
}
