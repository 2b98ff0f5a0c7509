/*
 * Turns an API definition's predicate items into servlet request predicates, which are stored in
 * the inherited matcher list. Only path predicate items are converted. Their match strategy
 * selects ant, regex or exact matching through the route matcher factory. Items of any other type,
 * items with a blank pattern and items whose matcher fails to build add no predicate.
 */
package com.alibaba.csp.sentinel.webflow.api;

import com.alibaba.csp.sentinel.log.RecordLog;
import com.alibaba.csp.sentinel.util.StringUtil;
import com.alibaba.csp.sentinel.util.function.Predicate;
import com.alibaba.csp.sentinel.webflow.route.WebRouteMatchers;

import javax.servlet.http.HttpServletRequest;

/**
 * Web API matcher based on Servlet.
 *
 */
public class WebParamApiMatcher extends AbstractCommonApiMatcher<HttpServletRequest> {

    public WebParamApiMatcher(ApiDefinition apiDefinition) {
        super(apiDefinition);
    }

    @Override
    protected void initializeMatchers() {
        // A null predicate item collection leaves the matcher list unchanged.
        if (apiDefinition.getPredicateItems() != null) {
            for (ApiPredicateItem item : apiDefinition.getPredicateItems()) {
                Predicate<HttpServletRequest> predicate = fromApiPredicate(item);
                // Null means the item could not be turned into a predicate, and skipping it keeps
                // nulls out of the matcher list.
                if (predicate != null) {
                    matchers.add(predicate);
                }
            }
        }
    }

    private Predicate<HttpServletRequest> fromApiPredicate(ApiPredicateItem item) {

        // Every other item type falls through to null and is dropped by the caller.
        if (item instanceof WebApiPathPredicateItem) {
            return fromApiPathPredicate((WebApiPathPredicateItem)item);
        }
        // Unknown api predicate type.
        return null;
    }

    private Predicate<HttpServletRequest> fromApiPathPredicate(WebApiPathPredicateItem item) {
        String pattern = item.getPattern();
        // A blank pattern yields no predicate, so the route matchers' not-blank assertion is never
        // reached.
        if (StringUtil.isBlank(pattern)) {
            return null;
        }
        try {
            // 1: ant path (prefix), 2: regex, otherwise exact match
            switch (item.getMatchStrategy()) {
                case 1:
                    return WebRouteMatchers.antPath(pattern);
                case 2:
                    return WebRouteMatchers.regexPath(pattern);
                default:
                    return WebRouteMatchers.exactPath(pattern);
            }
        } catch (Exception ex) {
            // An invalid regex such as "[a" makes Pattern.compile throw. The error is logged and
            // null is returned, so one bad item does not stop the remaining items from loading.
            RecordLog.error("Failed to create route matcher for API group pattern: " + item.toString(), ex);
            return null;
        }
    }
}
