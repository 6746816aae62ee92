package app.push;

import app.util.KoinHolder;

import analytics.EventRecorder;
import analytics.MetricParameter;

import app.analytics2.AnalyticsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

// Goes through the push providers in order: an enabled provider is used right away, disabled
// providers are kept aside, and an unsupported provider is remembered as the fallback.
public final class PushProviderManager implements KoinComponent {
    /**
     * Null until a provider has been selected; describeState reports a missing provider while it
     * stays null.
     */
    public PushProvider activeProvider;
    public PushProvider fallbackProvider;
    public final Object telemetry;
    /**
     * Sorted copy of the given list; the iterator and any reset walk it in this order.
     */
    public final List providers;
    public ListIterator providerIterator;
    /**
     * Disabled providers seen so far, each at most once, oldest first; only taken when the
     * iterator is exhausted.
     */
    public final ArrayList pendingProviders;

    public PushProviderManager(List list) {
        telemetry = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(EventRecorder.class), null, null));
        providers = CollectionsKt.sortedWith(list, (a, b) -> ((PushProvider) a).state.compareTo(((PushProvider) b).state));
        providerIterator = providers.listIterator();
        pendingProviders = new ArrayList<>();
    }

    /**
     * Returns the provider to use now, or null to keep walking. Once the iterator has no more
     * entries, a pending disabled provider wins over the unsupported fallback.
     */
    public final PushProvider selectProvider(PushProvider pushProvider) {
        if (pushProvider.state == ProviderState.ENABLED) {
            return pushProvider;
        }
        if (pushProvider.state == ProviderState.DISABLED) {
            // Remember the disabled provider
            if (!pendingProviders.contains(pushProvider)) {
                pendingProviders.add(pushProvider);
            }

            // If a provider is disabled, we'll continue processing until we have no available providers to test
            // and switch to an available disabled provider.
            return !providerIterator.hasNext() ? (PushProvider) pendingProviders.remove(0) : null;
        } else {
            // Keep the unsupported provider as the fallback
            fallbackProvider = pushProvider;
            // A fallback is returned only when nothing is pending, so a disabled provider is
            // preferred over an unsupported one.
            return !providerIterator.hasNext()
                    ? (pendingProviders.isEmpty() ? fallbackProvider : (PushProvider) pendingProviders.remove(0))
                    : null;
        }
    }

    /**
     * Recurses once per provider that selectProvider rejects, so the depth grows with the number
     * of providers.
     */
    public final void advanceProvider() {
        PushProvider pushProvider = providerIterator.hasNext()
                ? (PushProvider) providerIterator.next()
                : null;
        // Provider discovery
        if (pushProvider == null) {
            // Check if there are disabled providers
            if (!pendingProviders.isEmpty()) {
                // Re-offering the first pending provider removes it from the list when it is
                // selected, because the iterator is already exhausted.
                PushProvider firstAvailableDisabledProvider = selectProvider((PushProvider) pendingProviders.get(0));
                if (firstAvailableDisabledProvider != null) {
                    activeProvider = firstAvailableDisabledProvider;
                }
            } else {
                // With nothing pending this may be null if no unsupported provider was seen.
                activeProvider = fallbackProvider;
            }
            pushProvider = null;
        }

        if (pushProvider != null) {
            // Update the provider state before processing
            pushProvider.refreshState();
            PushProvider selectedProvider = selectProvider(pushProvider);

            if (selectedProvider == null) {
                // activeProvider is left as set by the deeper call, since selectedProvider is null
                // here.
                advanceProvider();
            }

            if (selectedProvider != null) {
                activeProvider = selectedProvider;
            }
        }
    }

    public final String describeState() {
        PushProvider pushProvider = activeProvider;
        if (pushProvider != null) {
            // Lower-cased with the root locale so the text does not change with the device
            // language.
            return ("[FCM:0] " + pushProvider.state.name()).toLowerCase(Locale.ROOT);
        }
        return "[Missing Push Provider]";
    }

    /**
     * The reset on UNSUPPORTED clears activeProvider before recursing, so the recursive call
     * starts again from the first provider.
     */
    public final void retryProvider() {
        try {
            PushProvider pushProvider = activeProvider;
            if (pushProvider == null) {
                // Advance to the next provider; it is checked on a later call
                advanceProvider();
                pushProvider = null;
            }

            if (pushProvider != null) {
                pushProvider.refreshState(); // Retrieve the latest state

                boolean isDisabledProvider = pushProvider.state == ProviderState.DISABLED;
                boolean isUnsupportedProvider = pushProvider.state == ProviderState.UNSUPPORTED;

                // Advance to the next provider if the current provider is disabled
                if (isDisabledProvider) {
                    // Guard keeps pendingProviders free of duplicates, matching selectProvider.
                    if (!pendingProviders.contains(pushProvider)) {
                        pendingProviders.add(pushProvider);
                    }

                    // Save provider and advance
                    advanceProvider();
                } else if (isUnsupportedProvider) {
                    // Reset and retry when state is unsupported
                    activeProvider = null;
                    // A fresh iterator and empty pending list restart the walk from the top of the
                    // sorted list.
                    providerIterator = providers.listIterator();
                    pendingProviders.clear();
                    retryProvider();
                }
            }
        } catch (Exception ex) {
            // Any failure during the check is reported as an event and a fatal exception instead
            // of being thrown to the caller.
            EventRecorder ar = (EventRecorder) ((Lazy) this.telemetry).getValue();
            MetricParameter mp = new MetricParameter("pn_get_provider_state_f", 0, 2, ex.getMessage());
            ((AnalyticsManager) ar).recordMessage(mp);
            ((AnalyticsManager) ((EventRecorder) ((Lazy) this.telemetry).getValue())).recordFatalException(ex);
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getDefaultKoin();
    }
}
