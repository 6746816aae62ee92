/*
 * Lazy-initializer function for ServicesFragment, where kind picks what invoke returns. Kind 0
 * gives the fragment's own page component. Every other kind injects one dependency through
 * MiscUtils.inject, with sj.c.b(owner) as the second argument.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface;
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface;

import analytics.EventRecorder;
import analytics.MetricsListener;
import app.config.AwsConsoleUrls;
import app.consent.ScopedConsentChecker;
import app.cookies.IdentityResolver;
import app.events.ServiceEventStore;
import app.region2.RegionProvider;
import app.text2.StringPair;
import app.util2.MiscUtils;

import kotlin.jvm.functions.Function0;

/** Lazy providers for ServicesFragment dependencies */
public final class ServiceProvider implements Function0 {
    public final ServicesFragment owner;
    public final int kind;

    public ServiceProvider(ServicesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The kinds map as follows: 1 consent checker, 2 event store, 3 layout fetcher, 4 data
        // fetcher, 5 ru.d_2, 6 identity resolver, 7 region provider, 8 console URLs, 9 metrics
        // listener and 10 event recorder. Any other value, such as 11 or -1, falls through to
        // StringPair.
        switch(kind) {
            // Kind 0 reads from the fragment itself and resolves nothing through inject.
            case 0: return owner.getPageComponent();
            case 1: return MiscUtils.inject(ScopedConsentChecker.class, sj.c.b(owner), null, null);
            case 2: return MiscUtils.inject(ServiceEventStore.class, sj.c.b(this.owner), null, null);
            case 3: return MiscUtils.inject(LayoutFetcherInterface.class, sj.c.b(owner), null, null);
            case 4: return MiscUtils.inject(DataFetcherInterface.class, sj.c.b(owner), null, null);
            case 5: return MiscUtils.inject(ru.d_2.class, sj.c.b(owner), null, null);
            case 6: return MiscUtils.inject(IdentityResolver.class, sj.c.b(owner), null, null);
            case 7: return MiscUtils.inject(RegionProvider.class, sj.c.b(owner), null, null);
            case 8: return MiscUtils.inject(AwsConsoleUrls.class, sj.c.b(owner), null, null);
            case 9: return MiscUtils.inject(MetricsListener.class, sj.c.b(owner), null, null);
            case 10: return MiscUtils.inject(EventRecorder.class, sj.c.b(owner), null, null);
            default: return MiscUtils.inject(StringPair.class, sj.c.b(owner), null, null);
        }
    }
}
