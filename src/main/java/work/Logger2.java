/*
 * Level-filtered wrapper around android.util.Log with a lazily created process-wide instance at
 * DEBUG level.
 */
package work;

import android.util.Log;

public final class Logger2 {

    /**
     * A call is written only when its level is at least this one; with DEBUG, debug and every
     * higher level pass.
     */
    public final int level;

    public static final Object lock = new Object();

    public static volatile Logger2 instance;

    public Logger2(int level) {
        this.level = level;
    }

    public static Logger2 getInstance() {
        // The lock makes the first creation happen once, even when several threads call at the
        // same time.
        synchronized (lock) {
            if (instance == null) {
                instance = new Logger2(Log.DEBUG);
            }
            return instance;
        }
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) Log.d(tag, message);
    }

    public void info(String tag, String message) {
        if (level <= Log.INFO) Log.i(tag, message);
    }

    public void warning(String tag, String message) {
        if (level <= Log.WARN) Log.w(tag, message);
    }

    public void error(String tag, String message) {
        if (level <= Log.ERROR) Log.e(tag, message);
    }

    public void errorWithCause(String tag, String message, Throwable throwable) {
        if (level <= Log.ERROR) Log.e(tag, message, throwable);
    }

    // Prefixes the tag with "WM-" and keeps the result within 23 characters.
    public static String createTag(String tag) {
        String resultTag = "WM-" + tag;
        int maxLength = 23;
        int tagLength = resultTag.length();
        // Example: tag "Scheduler" gives "WM-Scheduler", 12 characters, kept whole; a 30-character
        // result is cut to its first 23.
        return tagLength < maxLength ? resultTag : resultTag.substring(0, maxLength);
    }

}
