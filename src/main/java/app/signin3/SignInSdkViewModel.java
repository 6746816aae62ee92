package app.signin3;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import com.amazon.aws.fennoria.biometrics.BiometricsState;

import app.util.KoinHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import analytics.EventRecorder;
import acma.AuthSessionManager;

import androidx.compose.runtime.MutableState;

/**
 * Holds onboarding and biometric state for the sign-in SDK screen; its services come lazily from
 * Koin.
 */
public final class SignInSdkViewModel extends ViewModel implements KoinComponent {
    public static final LabelActionSwitchMap Companion = new LabelActionSwitchMap();
    /**
     * Synchronized lazy values resolve each service once, even when several threads read them.
     */
    public final Object sessionLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventRecorder.class), null, null));
    // State to hold the onboarding state (initialized as UNINITIALIZED)
    public final MutableState onboardingState = SnapshotStateKt.mutableStateOf(OnboardingState.UNINITIALIZED, SnapshotStateKt.structuralEqualityPolicy());
    // State to hold the biometric status (initialized as Uninitialized)
    public final MutableState biometricStatus = SnapshotStateKt.mutableStateOf(BiometricsState.Uninitialized, SnapshotStateKt.structuralEqualityPolicy());
    // Lazy initialization for Context
    public final Object contextLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null));
    /**
     * Resolved only on first use.
     */
    public final Object authSessionLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthSessionManager.class), null, null));

    // Function to check if the SDK should be used
    public final boolean useSignInSdk() {
        // Retrieve Context from lazy initialization
        Context context = (Context) ((Lazy) contextLazy).getValue();
        // Ensure the context is not null
        context.getClass();
        // Get SharedPreferences using the application context
        context.getApplicationContext().getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE);
        // Return true if the "use_signin_sdk_key" is set to true, false by default
        return context.getApplicationContext()
                .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
                .getBoolean("use_signin_sdk_key", false);
    }

    // Override function to provide the Koin instance for dependency injection
    @java.lang.Override
    public final Koin getKoin() {
        return KoinHolder.getDefaultKoin();
    }
}
