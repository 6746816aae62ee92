/*
 * Supplies values for FeedTabFragment, with kind picking which. Kinds 0 and 1 both return
 * fragment.V(). Kinds 2, 3 and 4 pass DeepLinkResolver, RegionProvider and EventRecorder
 * respectively to m.a_2.e, together with sj.c.b applied to the fragment, and return the result.
 * Any other kind, including every kind above 4, does the same with FeatureFlagsFetcher.
 */
package app.feed2;

import analytics.EventRecorder;

import app.deeplink.resolver.DeepLinkResolver;
import app.featureflags.FeatureFlagsFetcher;
import app.region2.RegionProvider;

import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment;

public final class FeedFactories implements xs.a_2 {
    public final FeedTabFragment fragment;
    public final int kind;

    public FeedFactories(FeedTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.V();
            case 1:
                return this.fragment.V();
            case 2:
                return m.a_2.e(DeepLinkResolver.class,
                        sj.c.b(this.fragment), null, null);
            case 3:
                return m.a_2.e(RegionProvider.class,
                        sj.c.b(this.fragment), null, null);
            case 4:
                return m.a_2.e(EventRecorder.class,
                        sj.c.b(this.fragment), null, null);
            default:
                return m.a_2.e(FeatureFlagsFetcher.class,
                        sj.c.b(this.fragment), null, null);

        }
    }
}
