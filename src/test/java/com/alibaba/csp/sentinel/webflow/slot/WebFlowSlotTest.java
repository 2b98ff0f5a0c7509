/*
 * Drives the slot chain from the first SlotChainBuilder service directly, with resource names and
 * argument maps, and checks blocking per parameter value under WebFlowRuleManager rules. Rules use
 * a long 3600-second duration, which makes a window reset during a test unlikely, and the @After
 * hook clears the rules.
 */
package com.alibaba.csp.sentinel.webflow.slot;

import com.alibaba.csp.sentinel.Entry;
import com.alibaba.csp.sentinel.context.Context;
import com.alibaba.csp.sentinel.slotchain.ProcessorSlotChain;
import com.alibaba.csp.sentinel.slotchain.ResourceWrapper;
import com.alibaba.csp.sentinel.slotchain.SlotChainBuilder;
import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowRule;
import com.alibaba.csp.sentinel.webflow.rule.WebFlowException;
import com.alibaba.csp.sentinel.webflow.rule.WebFlowRuleManager;

import java.util.Collections;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class WebFlowSlotTest {

    /**
     * Built once for the class; these tests call only entry, never exit.
     */
    private static final ProcessorSlotChain CHAIN =
        ServiceLoader.load(SlotChainBuilder.class).iterator().next().build();

    /**
     * Each call wraps argMap in a new Entry and Context; the rule's "ip" key is looked up in that
     * map.
     */
    private static void entry(String resource, Map<String, Object> argMap) throws Throwable {
        CHAIN.entry(new Context(new Entry(argMap)), new ResourceWrapper(resource), null, 1, false);
    }

    private static Map<String, Object> ip(String ip) {
        return Collections.<String, Object>singletonMap("ip", ip);
    }

    private static void loadRule(String resource, double count) {
        WebFlowRuleManager.loadRules(Collections.singletonList(
            new ParamFlowRule().setResource(resource).setParamKey("ip").setCount(count).setDurationInSec(3600)));
    }

    /**
     * Succeeds only if entry throws WebFlowException naming this resource and the blocked value. A
     * pass fails the test, and any other exception propagates.
     */
    private static void assertBlocked(String resource, Map<String, Object> argMap, String param) throws Throwable {
        try {
            entry(resource, argMap);
            fail("expected a block");
        } catch (WebFlowException e) {
            assertEquals(resource, e.getResourceName());
            assertEquals(param, e.getParam());
        }
    }

    @After
    public void clearRules() {
        // An empty list swaps in an empty rule map, so afterwards no resource has rules.
        WebFlowRuleManager.loadRules(Collections.<ParamFlowRule>emptyList());
    }

    @Test
    public void blocksAValueOverTheRuleCountOnly() throws Throwable {
        // With count 2, the first two "a" entries pass and the third is blocked with param "a";
        // "b" is counted apart, so it passes.
        loadRule("users", 2);
        entry("users", ip("a"));
        entry("users", ip("a"));
        assertBlocked("users", ip("a"), "a");
        entry("users", ip("b"));
    }

    @Test
    public void missingValueIsCountedAndReportedAsEmpty() throws Throwable {
        loadRule("login", 1);
        // With no "ip" in the map, the missing value is still counted. One entry uses up the count
        // of 1, and the second is blocked and reported as "".
        entry("login", Collections.<String, Object>emptyMap());
        assertBlocked("login", Collections.<String, Object>emptyMap(), "");
    }

    @Test
    public void resourceWithoutRulesAlwaysPasses() throws Throwable {
        // Only "users" has a rule, here with count 0; "assets" has none, so all three entries
        // pass.
        loadRule("users", 0);
        for (int i = 0; i < 3; i++) {
            entry("assets", ip("a"));
        }
    }
}
