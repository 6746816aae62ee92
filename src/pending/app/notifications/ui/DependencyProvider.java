/*
 * A lazy supplier bound to a ConfigurationDetailsFragment, whose variant picks what invoke
 * returns. Variants 0 and 1 both return fragment.V(). Variants 2 to 7 each resolve one type from
 * the fragment's Koin scope through MiscUtils.resolve, with null for the two trailing arguments.
 * Any other value resolves FeatureFlagsFetcher. Nothing is cached here, so each invoke asks again.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment;

import analytics.EventRecorder;

import analytics.MetricsListener;

import app.consent.ScopedConsentChecker;

import app.cookies.IdentityResolver;

import app.featureflags.FeatureFlagsFetcher;

import app.navigation.NavigationViewModel;

import app.region2.RegionProvider;

import app.util2.MiscUtils;

import di.KoinAccess;

import kotlin.jvm.functions.Function0;

public final class DependencyProvider implements Function0 {
    // Selects which dependency this instance resolves for the fragment.
    public final int variant;
    public final ConfigurationDetailsFragment fragment;

    public DependencyProvider(ConfigurationDetailsFragment configurationDetailsFragment, int i) {
        this.variant = i;
        this.fragment = configurationDetailsFragment;
    }

    @Override
    public final Object invoke() {
        ConfigurationDetailsFragment configurationDetailsFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 make the same call, so callers get the same behavior from
                // either index.
                return configurationDetailsFragment.V();
            case 1:
                return configurationDetailsFragment.V();
            case 2:
                // The scope is looked up from the fragment on every call, so the fragment must be
                // usable with KoinAccess.scopeOf at that point.
                return MiscUtils.resolve(MetricsListener.class, KoinAccess.scopeOf(configurationDetailsFragment), null, null);
            case 3:
                return MiscUtils.resolve(RegionProvider.class, KoinAccess.scopeOf(configurationDetailsFragment), null, null);
            case 4:
                return MiscUtils.resolve(EventRecorder.class, KoinAccess.scopeOf(configurationDetailsFragment), null, null);
            case 5:
                return MiscUtils.resolve(IdentityResolver.class, KoinAccess.scopeOf(configurationDetailsFragment), null, null);
            case 6:
                return MiscUtils.resolve(NavigationViewModel.class, KoinAccess.scopeOf(configurationDetailsFragment), null, null);
            case 7:
                return MiscUtils.resolve(ScopedConsentChecker.class, KoinAccess.scopeOf(configurationDetailsFragment), null, null);
            // Any variant above 7, or any negative value, lands here.
            default:
                return MiscUtils.resolve(FeatureFlagsFetcher.class, KoinAccess.scopeOf(configurationDetailsFragment), null, null);
        }
    }
}
