package com.alibaba.csp.sentinel.webflow.slot;

import com.alibaba.csp.sentinel.context.Context;
import com.alibaba.csp.sentinel.node.DefaultNode;
import com.alibaba.csp.sentinel.slotchain.AbstractLinkedProcessorSlot;
import com.alibaba.csp.sentinel.slotchain.ResourceWrapper;
import com.alibaba.csp.sentinel.slots.block.BlockException;
import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowChecker;
import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowRule;
import com.alibaba.csp.sentinel.slots.block.flow.param.ParameterMetricStorage;
import com.alibaba.csp.sentinel.webflow.rule.WebFlowException;
import com.alibaba.csp.sentinel.webflow.rule.WebFlowRuleManager;

import java.util.List;
import java.util.Map;

/**
 * A processor slot which checks based on Web Flow Control (hot param).
 *
 */
public class WebFlowSlot extends AbstractLinkedProcessorSlot<DefaultNode> {

    /**
     * Empty parameter value for any parameter.
     */
    private static final String EMPTY_PARAM = "";

    @Override
    public void entry(Context context, ResourceWrapper resourceWrapper, DefaultNode node,
                      int count, boolean prioritized, Object... args)
        throws Throwable {
        // Resources without web flow rules skip the check entirely and go straight to the next
        // slot.
        if (!WebFlowRuleManager.hasRules(resourceWrapper.getName())) {
            fireEntry(context, resourceWrapper, node, count, prioritized, args);
            return;
        }

        // Check against the parameter map held by the current entry.
        checkWebFlow(resourceWrapper, count, context.getCurEntry().getArgMap());

        fireEntry(context, resourceWrapper, node, count, prioritized, args);
    }

    /**
     * Check the arg map for the resource.
     *
     * @param resourceWrapper the target resource
     * @param count           number of request
     * @param argMap          parameter key-value pairs
     * @throws BlockException if any flow rule is not passed
     */
    private void checkWebFlow(ResourceWrapper resourceWrapper, int count, Map<String, Object> argMap)
        throws BlockException {
        if (argMap == null) {
            return;
        }

        List<ParamFlowRule> rules = WebFlowRuleManager.getConvertedParamRules(resourceWrapper.getName());
        if (rules == null || rules.isEmpty()) {
            return;
        }

        for (ParamFlowRule rule : rules) {
            // Metrics must exist for the rule before passCheck reads them.
            ParameterMetricStorage.initParamMetricsFor(resourceWrapper, rule);

            // Rules are checked in order, and the first one that fails stops the loop, so later
            // rules are not evaluated for this entry.
            if (!ParamFlowChecker.passCheck(resourceWrapper, rule, count, argMap)) {
                Object value = argMap.get(rule.getParamKey());
                // A missing parameter value is reported as the empty string, so the exception
                // never carries a null parameter.
                String triggeredParam = value == null ? EMPTY_PARAM : value.toString();
                throw new WebFlowException(resourceWrapper.getName(), triggeredParam, rule);
            }
        }
    }

    @Override
    public void exit(Context context, ResourceWrapper resourceWrapper, int count, Object... args) {
        fireExit(context, resourceWrapper, count, args);
    }
}
