// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.util;

public final class StringUtil {

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    private StringUtil() {}
}
