// Stand-in for the crash SDK's entry point (the SDK is not available here).
package com.amazon.device.crashmanager;

import android.app.Application;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the crash SDK's entry point (the SDK is not available here), with the members the
 * app calls: setUpCrashDetection installs an uncaught-exception handler that gathers the details
 * of every appended collector, hands the crash to the app's handler and then to the handler that
 * was installed before.
 */
public final class CrashDetectionHelper {
    private static final String TAG = "CrashDetection";
    private static volatile CrashDetectionHelper instance;

    private final List<CrashDetailsCollectable> collectors = new CopyOnWriteArrayList<>();

    private CrashDetectionHelper() {
    }

    public static synchronized CrashDetectionHelper setUpCrashDetection(String appId, String deviceId,
            Thread.UncaughtExceptionHandler appHandler, Application application, boolean sdkFlag1,
            boolean sdkFlag2, boolean sdkFlag3) {
        // The ids, the application and the three flags configure the real SDK; this stand-in has no use for them.
        CrashDetectionHelper helper = new CrashDetectionHelper();
        instance = helper;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e(TAG, "crash " + helper.collectDetails(throwable), throwable);
            if (appHandler != null) {
                appHandler.uncaughtException(thread, throwable);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        return helper;
    }

    /** The helper set up last; setUpCrashDetection has to run first. */
    public static CrashDetectionHelper getInstance() {
        CrashDetectionHelper helper = instance;
        if (helper == null) {
            throw new IllegalStateException("setUpCrashDetection has not been called");
        }
        return helper;
    }

    public void appendCrashDetailsCollector(CrashDetailsCollectable collector) {
        collectors.add(collector);
    }

    /** The attributes of every collector, in the order they were appended; a failing one is skipped. */
    public Map<String, String> collectDetails(Throwable throwable) {
        Map<String, String> details = new LinkedHashMap<>();
        for (CrashDetailsCollectable collector : collectors) {
            try {
                details.putAll(collector.collect(throwable));
            } catch (RuntimeException e) {
                Log.w(TAG, "crash details collector failed", e);
            }
        }
        return details;
    }
}
