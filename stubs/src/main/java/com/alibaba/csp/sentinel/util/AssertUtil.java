// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.util;

public final class AssertUtil {

    public static void assertNotBlank(String value, String message) {
        if (StringUtil.isBlank(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    private AssertUtil() {}
}
