// Stand-in for the crash SDK's collector interface (the SDK is not available here).
package com.amazon.device.crashmanager;

import java.util.Map;

/**
 * Stand-in for the crash SDK's collector interface (the SDK is not available here): gives the
 * attributes attached to a crash report for the throwable that caused it.
 */
public interface CrashDetailsCollectable {
    Map<String, String> collect(Throwable throwable);
}
