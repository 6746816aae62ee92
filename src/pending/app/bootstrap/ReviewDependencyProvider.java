package app.bootstrap;

import app.cookies.IdentityResolver;
import app.rating.RatingPrompter;
import app.region2.RegionProvider;
import app.util2.MiscUtils;
import analytics.EventRecorder;
import analytics.MetricsListener;

/**
 * Resolves the rating fragment's dependencies from the fragment's scope. The index must match the
 * order used in InAppRatingFragment's constructor; any index above 3 gives RegionProvider.
 */
public final class ReviewDependencyProvider implements xs.a_2 {
    public final int index;
    public final InAppRatingFragment fragment;

    public ReviewDependencyProvider(InAppRatingFragment inAppRatingFragment, int i) {
        this.index = i;
        this.fragment = inAppRatingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return MiscUtils.resolve(MetricsListener.class, sj.c.b(this.fragment), null, null);
            case 1:
                return MiscUtils.resolve(RatingPrompter.class, sj.c.b(this.fragment), null, null);
            case 2:
                return MiscUtils.resolve(EventRecorder.class, sj.c.b(this.fragment), null, null);
            case 3:
                return MiscUtils.resolve(IdentityResolver.class, sj.c.b(this.fragment), null, null);
            default:
                return MiscUtils.resolve(RegionProvider.class, sj.c.b(this.fragment), null, null);
        }
    }
}
