/*
 * Function0 supplier whose id chooses what to return for a CostExplorerV2Fragment. Ids 0 to 2 all
 * return fragment.V(). Ids 3 to 6 resolve a MetricsListener, EventRecorder, IdentityResolver or
 * RegionProvider through MiscUtils.resolveWithType, passing c.b(fragment) and two nulls. Any other
 * id resolves a FeatureFlagsFetcher the same way.
 */
package app.cost;

import analytics.EventRecorder;
import analytics.MetricsListener;
import app.cookies.IdentityResolver;
import app.featureflags.FeatureFlagsFetcher;
import app.region2.RegionProvider;
import app.util2.MiscUtils;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;
import sj.c;
import xs.Function0;

public final class CostExplorerProvider implements Function0 {
    public final int id;
    public final CostExplorerV2Fragment fragment;

    public CostExplorerProvider(CostExplorerV2Fragment costExplorerV2Fragment, int i) {
        this.id = i;
        this.fragment = costExplorerV2Fragment;
    }

    @Override // xs.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.fragment.V();
            case 1:
                return this.fragment.V();
            case 2:
                return this.fragment.V();
            case 3:
                // The lookup runs on every invoke; this class keeps no reference to the result.
                return MiscUtils.resolveWithType(MetricsListener.class, c.b(this.fragment), null, null);
            case 4:
                return MiscUtils.resolveWithType(EventRecorder.class, c.b(this.fragment), null, null);
            case 5:
                return MiscUtils.resolveWithType(IdentityResolver.class, c.b(this.fragment), null, null);
            case 6:
                return MiscUtils.resolveWithType(RegionProvider.class, c.b(this.fragment), null, null);
            // Any id outside 0 to 6, including a negative one, falls through to the
            // FeatureFlagsFetcher lookup.
            default:
                return MiscUtils.resolveWithType(FeatureFlagsFetcher.class, c.b(this.fragment), null, null);
        }
    }
}
