/*
 * Wraps android.util.Log so each message is tagged with the calling file's name and prefixed with
 * the caller's method and line. Output happens only when isDebuggable() or the flag set by init()
 * is true. isDebuggable() returns false, so nothing is logged until init(true) is called. Each
 * level method fills the shared static caller fields from a fresh stack trace and then formats
 * from them. The methods are synchronized on the class, so another thread cannot overwrite one
 * call's fields before they are read.
 */
package com.telberia.library.utils;

import android.util.Log;

/**
 * Log 打印工具类
 */

public class AcLogUtil {

    /**
     * Stays false until init() is called.
     */
    private static boolean show;

    private AcLogUtil() {
    }

    static String methodName;
    static int lineNumber;
    static String className;

    private static String createLog(String log) {
        // Produces text such as "onCreate(Main.java:42)message", with no space before the message.
        return methodName + "(" + className + ":" + lineNumber + ")" + log;
    }

    private static void getMethodNames(StackTraceElement[] sElements) {
        // Index 0 is the AcLogUtil level method that created the Throwable; index 1 is the code
        // that called it.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static synchronized void e(String message) {
        if (!isDebuggable() && !show)
            return;
        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        Log.e(className, createLog(message));
    }

    public static void init(boolean show) {
        AcLogUtil.show = show;
    }

    public static synchronized void i(String message) {
        if (!isDebuggable() && !show)
            return;
        getMethodNames(new Throwable().getStackTrace());
        Log.i(className, createLog(message));
    }

    public static synchronized void d(String message) {
        if (!isDebuggable() && !show)
            return;
        getMethodNames(new Throwable().getStackTrace());
        Log.d(className, createLog(message));
    }

    public static synchronized void v(String message) {
        if (!isDebuggable() && !show)
            return;
        getMethodNames(new Throwable().getStackTrace());
        Log.v(className, createLog(message));
    }

    public static synchronized void w(String message) {
        if (!isDebuggable() && !show)
            return;
        getMethodNames(new Throwable().getStackTrace());
        Log.w(className, createLog(message));
    }

    public static synchronized void wtf(String message) {
        if (!isDebuggable() && !show)
            return;
        getMethodNames(new Throwable().getStackTrace());
        Log.wtf(className, createLog(message));
    }

    public static boolean isDebuggable() {
        return false;
    }
}
