/*
 * Matches a servlet request's path, resolved through the route servlet utilities, against an
 * ant-style pattern using Spring's AntPathMatcher.
 */
package com.alibaba.csp.sentinel.webflow.route;

import com.alibaba.csp.sentinel.util.AssertUtil;
import com.alibaba.csp.sentinel.util.function.Predicate;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;

/**
 * Route path matcher using ant path patterns.
 *
 */
public class WebPrefixRoutePathMatcher implements Predicate<HttpServletRequest> {

    private final String pattern;
    private final PathMatcher pathMatcher;
    /**
     * Computed once in the constructor. A pattern without wildcards, such as "/api/users", gives
     * false, and a matcher built from it then rejects every request.
     */
    private final boolean canMatch;

    public WebPrefixRoutePathMatcher(String pattern) {
        AssertUtil.assertNotBlank(pattern, "pattern cannot be blank");
        this.pattern = pattern;
        this.pathMatcher = new AntPathMatcher();
        this.canMatch = pathMatcher.isPattern(pattern);
    }

    @Override
    public boolean test(HttpServletRequest request) {
        if (!canMatch) {
            return false;
        }
        String path = WebServletUtils.getPath(request);
        return pathMatcher.match(pattern, path);
    }

    public String getPattern() {
        return pattern;
    }
}
