/*
 * Keeps param flow rules grouped by resource name. Each load builds a new map and then swaps it in
 * whole, so a reader sees either the old grouping or the new one, never a map still being filled.
 */
package com.alibaba.csp.sentinel.webflow.rule;

import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Web flow rules, kept by resource name.
 *
 */
public final class WebFlowRuleManager {

    /**
     * Volatile so that other threads see the map loadRules publishes; a published map is never
     * changed again.
     */
    private static volatile Map<String, List<ParamFlowRule>> ruleMap = new HashMap<>();

    /**
     * Replaces every rule; each resource keeps its rules in the order given.
     */
    public static void loadRules(List<ParamFlowRule> rules) {
        Map<String, List<ParamFlowRule>> newRuleMap = new HashMap<>();
        // A null list gives an empty map, which clears every rule.
        if (rules != null) {
            for (ParamFlowRule rule : rules) {
                // Rules for one resource collect in one list in input order: A(users), B(login),
                // C(users) give users→[A, C] and login→[B].
                List<ParamFlowRule> resourceRules = newRuleMap.get(rule.getResource());
                if (resourceRules == null) {
                    resourceRules = new ArrayList<>();
                    newRuleMap.put(rule.getResource(), resourceRules);
                }
                resourceRules.add(rule);
            }
        }
        ruleMap = newRuleMap;
    }

    public static List<ParamFlowRule> getConvertedParamRules(String resourceName) {
        return ruleMap.get(resourceName);
    }

    public static boolean hasRules(String resourceName) {
        // True only when some rule in the last load named this resource.
        return ruleMap.containsKey(resourceName);
    }

    private WebFlowRuleManager() {}
}
