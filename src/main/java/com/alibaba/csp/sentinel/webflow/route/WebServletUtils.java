package com.alibaba.csp.sentinel.webflow.route;

import com.alibaba.csp.sentinel.util.StringUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * Servlet-based request utilities for route matching.
 *
 */
final class WebServletUtils {

    /**
     * <p>Get path of the given request.</p>
     *
     * @param request the HTTP servlet request
     * @return the path of the request
     */
    static String getPath(HttpServletRequest request) {
        String path = request.getServletPath();
        if (StringUtil.isBlank(path)) {
            // When the servlet path is blank, the context path is removed from the URI instead.
            // For example, URI "/app/api/x" with context "/app" gives "/api/x".
            path = request.getRequestURI().substring(request.getContextPath().length());
        }
        return path;
    }

    private WebServletUtils() {}
}
