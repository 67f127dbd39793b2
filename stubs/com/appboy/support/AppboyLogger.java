// Stand-in for the marketing SDK's logger: keeps the log level that the app sets.
package com.appboy.support;

public final class AppboyLogger {
    private static volatile int logLevel = android.util.Log.INFO;

    private AppboyLogger() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
