package com.alibaba.csp.sentinel.webflow.api;

import java.util.Set;

/**
 * Observer interface for API definition change.
 *
 */
public interface ApiDefinitionChangeObserver {
    /**
     * call on API definition change
     * @param apiDefinitions
     */
    void onChange(Set<ApiDefinition> apiDefinitions);
}
