/*
 * Opens a private SharedPreferences store under a fixed name and returns its string values, with
 * each read holding a per-instance lock.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {

    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;

    public final SharedPreferences prefs;

    public final ReentrantLock lock = new ReentrantLock();

    public SignInPrefs(Context context) {
        // The file name is fixed, so every instance reads the same store.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is absent, and the finally block releases the lock even if the
     * read throws.
     */
    public final String getString(String key) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
