// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.slots.block.flow.param;

import com.alibaba.csp.sentinel.slotchain.ResourceWrapper;

import java.util.Map;

public final class ParamFlowChecker {

    /**
     * Counts the entry against the rule's parameter value in the current window of durationInSec
     * seconds; a value missing from the map is counted as a value of its own.
     *
     * @return false, counting nothing, when the count would go over the rule's count
     */
    public static boolean passCheck(ResourceWrapper resourceWrapper, ParamFlowRule rule, int count,
                                    Map<String, Object> argMap) {
        Object value = argMap.get(rule.getParamKey());
        long window = System.currentTimeMillis() / (rule.getDurationInSec() * 1000);
        Map<Object, long[]> counters = ParameterMetricStorage.getCounters(rule);
        synchronized (counters) {
            long[] counter = counters.get(value);
            if (counter == null || counter[0] != window) {
                counter = new long[] {window, 0};
                counters.put(value, counter);
            }
            if (counter[1] + count > rule.getCount()) {
                return false;
            }
            counter[1] += count;
            return true;
        }
    }

    private ParamFlowChecker() {}
}
