/*
 * Matches a servlet request's path against a regular expression that is compiled once in the
 * constructor.
 */
package com.alibaba.csp.sentinel.webflow.route;

import com.alibaba.csp.sentinel.util.AssertUtil;
import com.alibaba.csp.sentinel.util.function.Predicate;

import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * Route path matcher based on regex pattern.
 *
 */
public class WebRegexRoutePathMatcher implements Predicate<HttpServletRequest> {

    private final String pattern;
    private final Pattern regex;

    public WebRegexRoutePathMatcher(String pattern) {
        AssertUtil.assertNotBlank(pattern, "pattern cannot be blank");
        this.pattern = pattern;
        // Compiling here makes an invalid expression throw at construction instead of on each
        // request.
        this.regex = Pattern.compile(pattern);
    }

    @Override
    public boolean test(HttpServletRequest request) {
        String path = WebServletUtils.getPath(request);
        // matches() requires the whole path to match: "/api/.*" accepts "/api/x" but not
        // "/v1/api/x".
        return regex.matcher(path).matches();
    }

    public String getPattern() {
        return pattern;
    }
}
