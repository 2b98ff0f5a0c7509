// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.block.flow.param;

/**
 * Unlike Sentinel's, compares by identity: no equals or hashCode.
 */
public class ParamFlowRule {

    private String resource;
    private String paramKey;
    private double count;
    private long durationInSec = 1;

    public String getResource() {
        return resource;
    }

    public ParamFlowRule setResource(String resource) {
        this.resource = resource;
        return this;
    }

    public String getParamKey() {
        return paramKey;
    }

    public ParamFlowRule setParamKey(String paramKey) {
        this.paramKey = paramKey;
        return this;
    }

    public double getCount() {
        return count;
    }

    public ParamFlowRule setCount(double count) {
        this.count = count;
        return this;
    }

    public long getDurationInSec() {
        return durationInSec;
    }

    public ParamFlowRule setDurationInSec(long durationInSec) {
        this.durationInSec = durationInSec;
        return this;
    }
}
