// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.block.flow.param;

import com.alibaba.csp.sentinel.slotchain.ResourceWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, for each rule, a counter per parameter value: {window index, count in that window}.
 */
public final class ParameterMetricStorage {

    private static final Map<ParamFlowRule, Map<Object, long[]>> COUNTERS = new ConcurrentHashMap<>();

    public static void initParamMetricsFor(ResourceWrapper resourceWrapper, ParamFlowRule rule) {
        if (!COUNTERS.containsKey(rule)) {
            COUNTERS.putIfAbsent(rule, new HashMap<Object, long[]>());
        }
    }

    static Map<Object, long[]> getCounters(ParamFlowRule rule) {
        return COUNTERS.get(rule);
    }

    private ParameterMetricStorage() {}
}
