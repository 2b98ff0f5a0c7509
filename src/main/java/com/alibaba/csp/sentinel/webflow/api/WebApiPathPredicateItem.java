package com.alibaba.csp.sentinel.webflow.api;

/**
 * Predicate item matching the request path by a pattern.
 *
 */
public class WebApiPathPredicateItem implements ApiPredicateItem {

    /**
     * Both fields start unset: pattern is null and matchStrategy is 0. A strategy of 0 falls under
     * exact match.
     */
    private String pattern;
    /**
     * 1: ant path, 2: regex, anything else: exact match.
     */
    private int matchStrategy;

    public String getPattern() {
        return pattern;
    }

    public WebApiPathPredicateItem setPattern(String pattern) {
        this.pattern = pattern;
        return this;
    }

    public int getMatchStrategy() {
        return matchStrategy;
    }

    public WebApiPathPredicateItem setMatchStrategy(int matchStrategy) {
        this.matchStrategy = matchStrategy;
        return this;
    }

    @Override
    public String toString() {
        return "WebApiPathPredicateItem{pattern='" + pattern + "', matchStrategy=" + matchStrategy + '}';
    }
}
