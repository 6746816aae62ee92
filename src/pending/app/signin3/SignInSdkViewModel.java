package app.signin3;

import android.content.Context;

import androidx.compose.runtime.d_2;
import androidx.lifecycle.o1_2;

import app.biometrics.BiometricStatus;

import app.util.KoinHolder;

import is.Lazy;
import is.LazyKt;
import is.LazyThreadSafetyMode;

import ow.Koin;

import pw.KoinComponent;

import r2.v0;

/**
 * Holds onboarding and biometric state for the sign-in SDK screen; its services come lazily from
 * Koin.
 */
public final class SignInSdkViewModel extends o1_2 implements KoinComponent {
    public static final LabelActionSwitchMap Companion = new LabelActionSwitchMap();
    /**
     * Synchronized lazy values resolve each service once, even when several threads read them.
     */
    public final Object sessionLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorFactory(this, 27));
    // State to hold the onboarding state (initialized as UNINITIALIZED)
    public final v0 onboardingState = d_2.j(OnboardingState.UNINITIALIZED);
    // State to hold the biometric status (initialized as Uninitialized)
    public final v0 biometricStatus = d_2.j(BiometricStatus.Uninitialized);
    // Lazy initialization for Context
    public final Object contextLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorFactory(this, 28));
    /**
     * Resolved only on first use.
     */
    public final Object preferencesLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorFactory(this, 29));

    // Function to check if the SDK should be used
    public final boolean useSignInSdk() {
        // Retrieve Context from lazy initialization
        Context context = (Context) ((Lazy) contextLazy).getValue();
        // Ensure the context is not null
        context.getClass();
        // Get SharedPreferences using the application context
        context.getApplicationContext().getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0);
        // Return true if the "use_signin_sdk_key" is set to true, false by default
        return context.getApplicationContext()
                .getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
                .getBoolean("use_signin_sdk_key", false);
    }

    // Override function to provide the Koin instance for dependency injection
    @java.lang.Override
    public final Koin getKoin() {
        return KoinHolder.getDefaultKoin();
    }
}
