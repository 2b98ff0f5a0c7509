/*
 * Reads request items from a request of type T by name: the path, remote address, headers, URL
 * parameters, cookies, body values and path values.
 */
package com.alibaba.csp.sentinel.webflow.param;

public interface RequestItemParser<T> {

    String getPath(T request);

    String getRemoteAddress(T request);

    String getHeader(T request, String key);

    String getUrlParam(T request, String paramName);

    String getCookieValue(T request, String cookieName);

    String getBodyValue(T request, String bodyName);

    String getPathValue(T request, String name);
}
