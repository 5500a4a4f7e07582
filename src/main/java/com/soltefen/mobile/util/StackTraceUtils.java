/*
 * Inspects the current thread's stack or a throwable's trace: it counts or finds frames whose
 * class or method name contains a given substring, detects JUnit through the org.junit. prefix,
 * and renders traces as text.
 */
package com.soltefen.mobile.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {


    public static final String JUNIT_PACKAGE_PREFIX = "org.junit.";

    public static int countStackFramesByClass(String testClass) {
        final StackTraceElement[] stackFrames = Thread.currentThread().getStackTrace();
        int testFrames = 0;
        for (StackTraceElement frame : stackFrames) {
            String className = frame.getClassName();
            // This is a substring match, so "Foo" counts both com.x.FooTest and com.x.Foo$1;
            // frames of this utility and of getStackTrace are counted too if they match.
            if (className.contains(testClass)) {
                testFrames++;
            }
        }
        return testFrames;
    }

    public static String stackTraceToString(Throwable throwable) {
          final StringWriter sw = new StringWriter();
          throwable.printStackTrace(new PrintWriter(sw));
          final String stackTrace = sw.toString();
          // Drops the first line, the throwable's own description, and keeps the "at" lines; with
          // no newline, indexOf gives -1, so the whole text is returned.
          return stackTrace.substring(stackTrace.indexOf("\n") + 1);
    }

    public static String formatStackTrace(StackTraceElement[] stackTrace) {

        final StringBuilder stringBuilder = new StringBuilder();

        // Every element, the last one included, is followed by a newline, and an empty array gives
        // an empty string.
        for (StackTraceElement traceElement : stackTrace ) {
            stringBuilder.append(traceElement.toString());
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }

    public static boolean isRunningUnderJUnit() {
        return containsStackClass(JUNIT_PACKAGE_PREFIX);
    }

    public static boolean hasStackFrame(String testClass, String testMethod) {
        final StackTraceElement[] stackFrames = Thread.currentThread().getStackTrace();
        for (StackTraceElement frame : stackFrames) {
            String className = frame.getClassName();
            // Both names must match on the same frame, not on two different ones.
            if (className.contains(testClass) && frame.getMethodName().contains(testMethod)) {
                return true;
            }
        }
        return false;
    }

    public static int countStackFramesByMethod(String testMethod) {
        final StackTraceElement[] stackFrames = Thread.currentThread().getStackTrace();
        int testFrames = 0;
        for (StackTraceElement frame : stackFrames) {
            String className = frame.getMethodName();
            if (className.contains(testMethod)) {
                testFrames++;
            }
        }
        return testFrames;
    }

    public static boolean containsStackClass(String clazz) {
        for (StackTraceElement traceElement : Thread.currentThread().getStackTrace()) {
            if ( traceElement.getClassName().contains(clazz)) {
                return true;
            }
        }
        return false;
    }
}
