// Stand-in for the SafeDK class Logger: logging does nothing.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
    }
}
