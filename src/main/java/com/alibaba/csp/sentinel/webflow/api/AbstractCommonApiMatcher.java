package com.alibaba.csp.sentinel.webflow.api;

import com.alibaba.csp.sentinel.util.function.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * Base API matcher: a request matches the API when any of its matchers accepts it.
 *
 */
public abstract class AbstractCommonApiMatcher<T> implements Predicate<T> {

    protected final ApiDefinition apiDefinition;
    protected final List<Predicate<T>> matchers = new ArrayList<>();

    protected AbstractCommonApiMatcher(ApiDefinition apiDefinition) {
        this.apiDefinition = apiDefinition;
        // Called from the base constructor, before any subclass constructor body runs, so subclass
        // fields are still unset here. initializeMatchers may rely only on apiDefinition.
        initializeMatchers();
    }

    /**
     * Fill {@link #matchers} from the API definition.
     */
    protected abstract void initializeMatchers();

    @Override
    public boolean test(T request) {
        // An empty list matches nothing. The loop stops at the first matcher that accepts.
        for (Predicate<T> matcher : matchers) {
            if (matcher.test(request)) {
                return true;
            }
        }
        return false;
    }

    public String getApiName() {
        return apiDefinition.getApiName();
    }

    public ApiDefinition getApiDefinition() {
        return apiDefinition;
    }
}
