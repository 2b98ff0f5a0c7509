package com.alibaba.csp.sentinel.webflow.api;

import java.util.ServiceLoader;
import java.util.Set;

/**
 * Entry point for loading API definitions: hands them to every registered
 * {@link ApiDefinitionChangeObserver}.
 *
 */
public final class WebApiDefinitionManager {

    public static void loadApiDefinitions(Set<ApiDefinition> definitions) {
        // Each call to ServiceLoader.load makes fresh observer instances. With no provider
        // registered, the definitions are dropped without notice.
        for (ApiDefinitionChangeObserver observer : ServiceLoader.load(ApiDefinitionChangeObserver.class)) {
            observer.onChange(definitions);
        }
    }

    private WebApiDefinitionManager() {}
}
