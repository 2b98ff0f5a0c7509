package com.alibaba.csp.sentinel.webflow.route;

import com.alibaba.csp.sentinel.util.function.Predicate;

import javax.servlet.http.HttpServletRequest;

/**
 * Factory methods for creating common request matchers like for Servlet.
 *
 */
public final class WebRouteMatchers {

    /**
     * Create matcher that matches all paths.
     *
     * @return path matcher matching all paths
     */
    public static Predicate<HttpServletRequest> all() {
        // Accepts every request.
        return new Predicate<HttpServletRequest>() {
            @Override
            public boolean test(HttpServletRequest requestContext) {
                return true;
            }
        };
    }

    /**
     * Create matcher by ant path pattern.
     *
     * @param pathPattern ant path pattern
     * @return route path matcher using ant path patterns
     */
    public static Predicate<HttpServletRequest> antPath(String pathPattern) {
        // Non-wildcard patterns never match through this matcher; use exactPath for a literal
        // path.
        return new WebPrefixRoutePathMatcher(pathPattern);
    }

    /**
     * Create matcher by exact match.
     *
     * @param path the path to match exactly
     * @return path matcher matching the exact path
     */
    public static Predicate<HttpServletRequest> exactPath(final String path) {
        // Compares with the path from WebServletUtils, case-sensitively, with no trailing-slash
        // normalization.
        return new Predicate<HttpServletRequest>() {
            @Override
            public boolean test(HttpServletRequest request) {
                // Calling equals on the request path would throw if getPath returned null.
                return WebServletUtils.getPath(request).equals(path);
            }
        };
    }

    /**
     * Create matcher by regex pattern.
     *
     * @param pathPattern regex pattern
     * @return route path matcher using regex patterns
     */
    public static Predicate<HttpServletRequest> regexPath(String pathPattern) {
        return new WebRegexRoutePathMatcher(pathPattern);
    }

    private WebRouteMatchers() {}
}
