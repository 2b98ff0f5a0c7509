package com.alibaba.csp.sentinel.webflow.rule;

import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowException;
import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowRule;

/**
 * Exception thrown when the parameter flow limiting rule is met.
 *
 */
public class WebFlowException extends ParamFlowException {

    public static final String DEFAULT_NAME = "default";

    /**
     * Creates an exception with the default resource name and parameter.
     */
    public WebFlowException() {
        // The default name is used both as the resource name and as the triggering parameter
        // value.
        super(DEFAULT_NAME, DEFAULT_NAME);
    }

    public WebFlowException(String resourceName, String param, ParamFlowRule rule) {
        super(resourceName, param, rule);
    }
}
