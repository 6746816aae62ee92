/*
 * Static navigation helpers. Three static Lazy fields resolve Context, Json and
 * NavigationViewModel from the Koin container returned by KoinHolder.get() on first read.
 * getDeepLinkExtras pulls the nested deep-link bundle out of an Intent.
 */
package navigation;

import android.content.Intent;
import android.os.Bundle;

import android.content.Context;

import app.navigation.NavigationViewModel;
import app.util.KoinHolder;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.json.Json;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class NavigationHolder implements KoinComponent {
    public static final Object deepLinkLazy$delegate;
    public static final Object deepLinkStateLazy$delegate;
    public static final Object deepLinkFlagLazy$delegate;

    static {
        final NavigationHolder navigationHolder = new NavigationHolder();
        // The lambda runs on the first getValue, not when the class loads, so the container from
        // KoinHolder.get() only has to be available by then.
        deepLinkLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinHolder.get().get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
        deepLinkStateLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinHolder.get().get(JvmClassMappingKt.getKotlinClass(Json.class), null, null));
        deepLinkFlagLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinHolder.get().get(JvmClassMappingKt.getKotlinClass(NavigationViewModel.class), null, null));
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.get();
    }

    /**
     * Returns the Bundle stored under the key NavController uses for deep-link extras, or null
     * when the intent has no extras or nothing under that key. The intent itself must not be null.
     */
    public static final Bundle getDeepLinkExtras(final Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            return extras.getBundle("android-support-nav:controller:deepLinkExtras");
        }
        return null;
    }
}
