/*
 * Demo driver that registers three path APIs and per-IP rules for two of them, then builds a slot
 * chain from the first SlotChainBuilder service. After that it reads lines of a path and an IP
 * from standard input. For each line it asks WebParamApiMatcherManager which APIs the path belongs
 * to, then runs one entry and exit per API with the IP as the argument map. It prints "passed" or
 * "blocked" for each API, or "no API" when the path matches none. Definitions, rules and chain are
 * all set up once, before the loop.
 */
package com.alibaba.csp.sentinel.webflow;

import com.alibaba.csp.sentinel.Entry;
import com.alibaba.csp.sentinel.context.Context;
import com.alibaba.csp.sentinel.slotchain.ProcessorSlotChain;
import com.alibaba.csp.sentinel.slotchain.ResourceWrapper;
import com.alibaba.csp.sentinel.slotchain.SlotChainBuilder;
import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowRule;
import com.alibaba.csp.sentinel.webflow.api.ApiDefinition;
import com.alibaba.csp.sentinel.webflow.api.ApiPredicateItem;
import com.alibaba.csp.sentinel.webflow.api.WebApiDefinitionManager;
import com.alibaba.csp.sentinel.webflow.api.WebApiPathPredicateItem;
import com.alibaba.csp.sentinel.webflow.api.WebParamApiMatcherManager;
import com.alibaba.csp.sentinel.webflow.rule.WebFlowException;
import com.alibaba.csp.sentinel.webflow.rule.WebFlowRuleManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.ServiceLoader;

import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Example that plays the host: for each line "&lt;path&gt; &lt;ip&gt;" read from standard input, runs
 * the slot chain once for every API that the path matches and prints whether each passed.
 */
public class WebFlowExample {

    /**
     * Builds an API with a single path item; strategy 1 is ant, 2 is regex, and any other value is
     * an exact match.
     */
    private static ApiDefinition api(String name, String pattern, int matchStrategy) {
        ApiPredicateItem item = new WebApiPathPredicateItem().setPattern(pattern).setMatchStrategy(matchStrategy);
        return new ApiDefinition(name).setPredicateItems(Collections.singleton(item));
    }

    /**
     * Rule on the "ip" argument with a 60-second duration; count is how many entries one IP value
     * is allowed.
     */
    private static ParamFlowRule rule(String resource, double count) {
        return new ParamFlowRule().setResource(resource).setParamKey("ip").setCount(count).setDurationInSec(60);
    }

    public static void main(String[] args) throws Throwable {
        WebApiDefinitionManager.loadApiDefinitions(new HashSet<>(Arrays.asList(
            api("users", "/users/**", 1), api("login", "/login", 0), api("assets", "/static/.*\\.js", 2))));
        WebFlowRuleManager.loadRules(Arrays.asList(rule("users", 2), rule("login", 1)));
        // Takes the first SlotChainBuilder found on the class path; if none is registered, the
        // iterator throws NoSuchElementException.
        ProcessorSlotChain chain = ServiceLoader.load(SlotChainBuilder.class).iterator().next().build();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            // A blank line trims to "" and splits to one word, so it is skipped just like a line
            // with a path and no IP.
            String[] words = line.trim().split("\\s+");
            if (words.length < 2) {
                continue;
            }
            // The mock request's URI is the typed path, so "/users/7" picks users and
            // "/static/a.js" picks assets.
            Set<String> apis = WebParamApiMatcherManager.pickMatchingApiDefinitions(
                new MockHttpServletRequest("GET", words[0]));
            StringBuilder out = new StringBuilder(words[0] + " " + words[1]);
            if (apis.isEmpty()) {
                out.append(" no API");
            }
            for (String api : apis) {
                // A fresh context per API, whose entry carries the IP under "ip", the key the
                // rules read.
                Context context = new Context(new Entry(Collections.<String, Object>singletonMap("ip", words[1])));
                ResourceWrapper resource = new ResourceWrapper(api);
                try {
                    // Exit runs only when entry returns. A block throws WebFlowException before
                    // exit, and it is printed with the blocked value; any other throwable ends
                    // main.
                    chain.entry(context, resource, null, 1, false);
                    chain.exit(context, resource, 1);
                    out.append(' ').append(api).append(": passed");
                } catch (WebFlowException e) {
                    out.append(' ').append(api).append(": blocked (param ").append(e.getParam()).append(')');
                }
            }
            System.out.println(out);
        }
    }
}
