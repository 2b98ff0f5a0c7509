/*
 * Checks the exact, ant and regex path predicates against mock requests under the context path
 * "/app". The requests show that matching uses the path within the application, not the full URI.
 */
package com.alibaba.csp.sentinel.webflow.route;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WebRouteMatchersTest {

    /**
     * URI is "/app" plus the servlet path, as for a request routed under that context.
     */
    private static MockHttpServletRequest request(String servletPath) {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/app" + servletPath);
        request.setContextPath("/app");
        request.setServletPath(servletPath);
        return request;
    }

    @Test
    public void exactAntAndRegexPathsAcceptTheirPathOnly() {
        assertTrue(WebRouteMatchers.exactPath("/login").test(request("/login")));
        assertFalse(WebRouteMatchers.exactPath("/login").test(request("/login/x")));
        assertTrue(WebRouteMatchers.antPath("/users/**").test(request("/users/1/orders")));
        assertFalse(WebRouteMatchers.antPath("/users/**").test(request("/orders/1")));
        assertTrue(WebRouteMatchers.regexPath("/static/.*\\.js").test(request("/static/app.js")));
        assertFalse(WebRouteMatchers.regexPath("/static/.*\\.js").test(request("/static/app.css")));
        // An ant matcher only matches wildcard patterns.
        assertFalse(WebRouteMatchers.antPath("/login").test(request("/login")));
    }

    @Test
    public void blankServletPathMatchesUriLessContextPath() {
        // No servlet path is set, so the predicate falls back to the URI with "/app" removed:
        // "/api/x" matches and the full URI does not.
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/app/api/x");
        request.setContextPath("/app");
        assertTrue(WebRouteMatchers.exactPath("/api/x").test(request));
        assertFalse(WebRouteMatchers.exactPath("/app/api/x").test(request));
    }
}
