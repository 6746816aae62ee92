package navigation;

import android.content.Intent;
import android.os.Bundle;

import analytics.DependencyProvider;

import is.LazyThreadSafetyMode;

import ow.Koin;

import pw.KoinComponent;

/**
 * Holds three lazily created values, each built on first use by a DependencyProvider keyed 27, 28
 * or 29 and shared process-wide.
 */
public final class NavigationHolder implements KoinComponent {
    public static final Object deepLinkLazy$delegate;
    public static final Object deepLinkStateLazy$delegate;
    public static final Object deepLinkFlagLazy$delegate;

    static {
        final NavigationHolder navigationHolder = new NavigationHolder();
        // SYNCHRONIZED means concurrent first reads build the value once and all callers see that
        // same instance.
        deepLinkLazy$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(navigationHolder, 27));
        deepLinkStateLazy$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(navigationHolder, 28));
        deepLinkFlagLazy$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(navigationHolder, 29));
    }

    @Override
    public final Koin getKoin() {
        return fm.nc.a();
    }

    /**
     * Returns null when the intent has no extras or no bundle under the navigation deep-link key;
     * callers must handle null.
     */
    public static final Bundle getDeepLinkExtras(final Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            return extras.getBundle("android-support-nav:controller:deepLinkExtras");
        }
        return null;
    }
}
