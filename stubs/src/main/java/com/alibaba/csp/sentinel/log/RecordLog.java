// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class RecordLog {

    private static final Logger LOGGER = Logger.getLogger(RecordLog.class.getName());

    public static void error(String message, Throwable e) {
        LOGGER.log(Level.SEVERE, message, e);
    }

    private RecordLog() {}
}
