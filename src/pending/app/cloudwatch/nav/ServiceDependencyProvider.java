/*
 * Lazy dependency provider for a ServicesFragment, where a fixed index chooses what invoke
 * returns. Index 0 gives the fragment's host; indices 1 to 7 give a typed service resolved through
 * KoinAccess. Any other index resolves KmpConsoleStateHolder.
 */
package app.cloudwatch.nav;

import injection.KoinAccess;

import app.consent.ScopedConsentChecker;

import com.amazon.aws.miroza.MirozaRenderer;

import analytics.EventRecorder;

import console.perf.ServiceEventStore;

import app.cookies.IdentityResolver;

import app.region2.RegionProvider;

import app.text2.StringPair;

import app.obnodor.ui.KmpConsoleStateHolder;

import app.util2.MiscUtils;

import functions.VoidAction;

public final class ServiceDependencyProvider implements VoidAction {
    public final int index;

    public final ServicesFragment owner;

    public ServiceDependencyProvider(ServicesFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // invoke stores nothing, so each call resolves again. Because index is fixed at
        // construction, one instance always yields the same kind of object.
        switch (this.index) {
            case 0:
                return owner.requireHost();
            case 1:
                // Each typed case passes the fragment to KoinAccess.resolve and null for both
                // trailing arguments of resolveWithType.
                return MiscUtils.resolveWithType(ScopedConsentChecker.class, KoinAccess.resolve(owner), null, null);
            case 2:
                return MiscUtils.resolveWithType(MirozaRenderer.class, KoinAccess.resolve(owner), null, null);
            case 3:
                return MiscUtils.resolveWithType(EventRecorder.class, KoinAccess.resolve(owner), null, null);
            case 4:
                return MiscUtils.resolveWithType(ServiceEventStore.class, KoinAccess.resolve(owner), null, null);
            case 5:
                return MiscUtils.resolveWithType(IdentityResolver.class, KoinAccess.resolve(owner), null, null);
            case 6:
                return MiscUtils.resolveWithType(RegionProvider.class, KoinAccess.resolve(owner), null, null);
            case 7:
                return MiscUtils.resolveWithType(StringPair.class, KoinAccess.resolve(owner), null, null);
            // Covers index 8 and any out-of-range value, negative ones included, rather than
            // failing.
            default:
                return MiscUtils.resolveWithType(KmpConsoleStateHolder.class, KoinAccess.resolve(owner), null, null);
        }
    }
}
