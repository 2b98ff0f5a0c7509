/*
 * Tests path-based API matching end to end. Definitions go in through WebApiDefinitionManager and
 * are read back through WebParamApiMatcherManager with mock GET requests. The managers are reached
 * through static calls, so the @After hook loads an empty set to leave no matchers for the next
 * test.
 */
package com.alibaba.csp.sentinel.webflow.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WebApiDefinitionManagerTest {

    /**
     * Items go into a HashSet, so their order within a definition is not fixed.
     */
    private static ApiDefinition api(String name, ApiPredicateItem... items) {
        return new ApiDefinition(name).setPredicateItems(new HashSet<>(Arrays.asList(items)));
    }

    private static ApiPredicateItem item(String pattern, int matchStrategy) {
        return new WebApiPathPredicateItem().setPattern(pattern).setMatchStrategy(matchStrategy);
    }

    private static void load(ApiDefinition... definitions) {
        WebApiDefinitionManager.loadApiDefinitions(new HashSet<>(Arrays.asList(definitions)));
    }

    private static Set<String> pick(String path) {
        return WebParamApiMatcherManager.pickMatchingApiDefinitions(new MockHttpServletRequest("GET", path));
    }

    @After
    public void clear() {
        WebApiDefinitionManager.loadApiDefinitions(Collections.<ApiDefinition>emptySet());
    }

    @Test
    public void definitionMatchesEachOfItsPaths() {
        load(api("mixed", item("/login", 0), item("/users/**", 1), item("/static/.*\\.js", 2)));
        assertEquals(Collections.singleton("mixed"), pick("/login"));
        assertEquals(Collections.singleton("mixed"), pick("/users/7"));
        assertEquals(Collections.singleton("mixed"), pick("/static/a.js"));
        // "/orders" fits none of the exact, ant and regex items, so no API is picked.
        assertTrue(pick("/orders").isEmpty());
    }

    @Test
    public void blankPatternAndInvalidRegexAreLeftOut() {
        // The blank pattern and the regex that does not compile ("/a[") are dropped, leaving only
        // the "/ok" item as a matcher.
        load(api("partly", item(" ", 0), item("/a[", 2), item("/ok", 0)));
        // matchers is protected, and this test can read it because it shares the package.
        assertEquals(1, WebParamApiMatcherManager.getMatcher("partly").matchers.size());
        assertEquals(Collections.singleton("partly"), pick("/ok"));
    }

    @Test
    public void pickReturnsEveryMatchingApi() {
        load(api("users", item("/users/**", 1)), api("me", item("/users/me", 0)));
        // A path can belong to several APIs: "/users/me" fits both the ant item of users and the
        // exact item of me.
        assertEquals(new HashSet<>(Arrays.asList("users", "me")), pick("/users/me"));
        assertEquals(Collections.singleton("users"), pick("/users/7"));
    }

    @Test
    public void laterLoadsKeepOtherNamesAndAnEmptySetClearsAll() {
        load(api("users", item("/users/**", 1)));
        // The second load adds login and keeps users, which the next assertion confirms.
        load(api("login", item("/login", 0)));
        assertFalse(pick("/users/7").isEmpty());
        WebApiDefinitionManager.loadApiDefinitions(Collections.<ApiDefinition>emptySet());
        assertTrue(WebParamApiMatcherManager.getApiMatcherMap().isEmpty());
    }
}
