package com.alibaba.csp.sentinel.webflow.api;

import java.util.Set;

/**
 * A named API: a group of predicate items that requests are matched against.
 *
 */
public class ApiDefinition {

    private final String apiName;
    /**
     * Null until setPredicateItems is called. The setter keeps the given set itself, not a copy.
     */
    private Set<ApiPredicateItem> predicateItems;

    public ApiDefinition(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    public Set<ApiPredicateItem> getPredicateItems() {
        return predicateItems;
    }

    public ApiDefinition setPredicateItems(Set<ApiPredicateItem> predicateItems) {
        this.predicateItems = predicateItems;
        return this;
    }
}
