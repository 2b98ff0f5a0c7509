/*
 * Hands each changed set of API definitions, as it is, to
 * WebParamApiMatcherManager.loadApiDefinitions.
 */
package com.alibaba.csp.sentinel.webflow.api;

import java.util.Set;

/**
 * Loads changed API definitions into {@link WebParamApiMatcherManager}.
 *
 */
public class WebParamApiDefinitionChangeObserver implements ApiDefinitionChangeObserver {

    @Override
    public void onChange(Set<ApiDefinition> apiDefinitions) {
        WebParamApiMatcherManager.loadApiDefinitions(apiDefinitions);
    }
}
