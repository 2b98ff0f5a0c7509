/*
 * Keeps a process-wide map from API name to its servlet matcher and answers which API definitions
 * a request belongs to. Definitions are loaded into the map as matchers and can be read back as a
 * set. pickMatchingApiDefinitions tests a request against every registered matcher and collects
 * the names of the ones that accept it.
 */
package com.alibaba.csp.sentinel.webflow.api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Api matcher manager for Servlet request.
 *
 */
public final class WebParamApiMatcherManager {

    /**
     * The map is keyed by API name, so a later definition with the same name replaces the earlier
     * matcher. Being concurrent, it can be read by matching while a load runs.
     */
    private static final Map<String, WebParamApiMatcher> API_MATCHER_MAP = new ConcurrentHashMap<>();

    public static Map<String, WebParamApiMatcher> getApiMatcherMap() {
        // Callers get a read-only view, so changes go only through the package-private load
        // methods.
        return Collections.unmodifiableMap(API_MATCHER_MAP);
    }

    public static WebParamApiMatcher getMatcher(String apiName) {
        if (apiName == null) {
            return null;
        }
        return API_MATCHER_MAP.get(apiName);
    }

    /**
     * A new set is built on each call, so callers can change it without touching the map.
     */
    public static Set<ApiDefinition> getApiDefinitionSet() {
        Set<ApiDefinition> set = new HashSet<>();
        for (WebParamApiMatcher matcher : API_MATCHER_MAP.values()) {
            set.add(matcher.getApiDefinition());
        }
        return set;
    }

    static synchronized void loadApiDefinitions(Set<ApiDefinition> definitions) {
        // Null or empty input clears every matcher. Otherwise entries are only added or replaced,
        // and names absent from the new set stay in the map.
        if (definitions == null || definitions.isEmpty()) {
            API_MATCHER_MAP.clear();
            return;
        }
        for (ApiDefinition definition : definitions) {
            addApiDefinition(definition);
        }
    }

    static void addApiDefinition(ApiDefinition definition) {
        API_MATCHER_MAP.put(definition.getApiName(), new WebParamApiMatcher(definition));
    }

    /**
     * Returns an empty set when nothing matches. A request can belong to several APIs at once.
     */
    public static Set<String> pickMatchingApiDefinitions(HttpServletRequest request) {
        Set<String> apis = new HashSet<>();
        for (WebParamApiMatcher matcher : getApiMatcherMap().values()) {
            if (matcher.test(request)) {
                apis.add(matcher.getApiName());
            }
        }

        return apis;
    }

    private WebParamApiMatcherManager() {}
}
