// Stand-in for com.wenming.library LogReport (JitPack only, not served here): there is no crash-log server, so upload sends nothing.
package com.wenming.library;

import android.content.Context;

public class LogReport {

    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    /** No log server is set up for this app here: nothing is collected or sent. */
    public void upload(Context context) {
    }
}
