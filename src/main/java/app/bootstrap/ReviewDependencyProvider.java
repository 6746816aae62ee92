/*
 * Resolves one InAppRatingFragment dependency from the root scope of the global Koin holder,
 * picking the type by the index given at construction. It is used as the initializer of a
 * synchronized Lazy, so each field's lookup runs once.
 */
package app.bootstrap;

import app.cookies.IdentityResolver;
import app.rating.RatingPrompter;
import app.region2.RegionProvider;
import app.util.KoinHolder;
import app.util2.MiscUtils;
import analytics.EventRecorder;
import analytics.MetricsListener;

import kotlin.jvm.functions.Function0;

public final class ReviewDependencyProvider implements Function0 {
    /**
     * 0 is MetricsListener, 1 RatingPrompter, 2 EventRecorder and 3 IdentityResolver. Any other
     * value, for example 4, yields RegionProvider.
     */
    public final int index;
    public final InAppRatingFragment fragment;

    public ReviewDependencyProvider(InAppRatingFragment inAppRatingFragment, int index) {
        this.index = index;
        this.fragment = inAppRatingFragment;
    }

    @Override
    public final Object invoke() {
        // The scope registry is fetched anew on each call; caching is left to the Lazy that wraps
        // this provider.
        switch (this.index) {
            case 0:
                return MiscUtils.resolveWithType(MetricsListener.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
            case 1:
                return MiscUtils.resolveWithType(RatingPrompter.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
            case 2:
                return MiscUtils.resolveWithType(EventRecorder.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
            case 3:
                return MiscUtils.resolveWithType(IdentityResolver.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
            default:
                return MiscUtils.resolveWithType(RegionProvider.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
        }
    }
}
