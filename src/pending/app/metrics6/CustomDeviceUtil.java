/*
 * Process-wide singleton holding device details and account helper references, with a one-time
 * initialize step.
 */
package app.metrics6;

import android.util.Log;

import com.amazon.device.crashmanager.metrics.MAPChildProfileVerifier;
import com.amazon.device.crashmanager.metrics.MAPOAuthProvider;
import com.amazon.device.crashmanager.metrics.MAPUserControlVerifier;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomDeviceUtil {
    public static final CustomDeviceUtil instance;
    public AtomicBoolean initialized;
    public String deviceModel;
    public String deviceName;
    public MAPOAuthProvider oauthProvider;
    public MAPChildProfileVerifier childProfileVerifier;
    public MAPUserControlVerifier userControlVerifier;

    static {
        CustomDeviceUtil util = new CustomDeviceUtil();
        // The flag starts false, so the first initialize call is the one that sets it.
        util.initialized = new AtomicBoolean(false);
        instance = util;
    }

    public final synchronized void initialize() {
        // Only the first call flips the flag and logs; with the method also synchronized, every
        // later call does nothing.
        if (this.initialized.compareAndSet(false, true)) {
            Log.i("a", "Initializing CustomDeviceUtil");
        }
    }
}
