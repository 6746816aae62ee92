/*
 * Supplies one dependency of the dashboard home screen, chosen by variant. Variants 0 to 10 each
 * resolve one class through MiscUtils.get, using the scope that KoinAccess.koinScope returns for
 * the screen and passing null for both remaining arguments. Variants 11 and 12, and any other
 * value, return the screen itself. Nothing is cached here, so every invoke repeats both the scope
 * fetch and the lookup.
 */
package dashboard.home;

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver;
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository;
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen;

import app.cookies.IdentityResolver;
import hh.ServiceEventStore;
import acma.AuthSessionManager;
import app.util2.MiscUtils;
import app.config.AwsConsoleUrls;
import app.signin3.SignInViewModel;
import ru.MirozaJson;
import sj.KoinAccess;
import app.region2.RegionProvider;
import xs.VoidAction;
import app.featureflags.FeatureFlagsFetcher;

public final class RecentCardServiceLookup implements VoidAction {
    public final DashboardHomeScreen screen;
    /**
     * Chooses which class is resolved; every value outside 0 to 10 falls through to returning the
     * screen.
     */
    public final int variant;

    public RecentCardServiceLookup(DashboardHomeScreen dashboardHomeScreen, int i) {
        this.variant = i;
        this.screen = dashboardHomeScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MiscUtils.get(RecentResourceManager.class, KoinAccess.koinScope(this.screen), null, null);
            case 1:
                return MiscUtils.get(ResourceMetadataResolver.class, KoinAccess.koinScope(this.screen), null, null);
            case 2:
                return MiscUtils.get(AwsConsoleUrls.class, KoinAccess.koinScope(this.screen), null, null);
            case 3:
                return MiscUtils.get(IdentityResolver.class, KoinAccess.koinScope(this.screen), null, null);
            case 4:
                return MiscUtils.get(SignInViewModel.class, KoinAccess.koinScope(this.screen), null, null);
            case 5:
                return MiscUtils.get(AuthSessionManager.class, KoinAccess.koinScope(this.screen), null, null);
            case 6:
                return MiscUtils.get(RegionProvider.class, KoinAccess.koinScope(this.screen), null, null);
            case 7:
                return MiscUtils.get(ServiceEventStore.class, KoinAccess.koinScope(this.screen), null, null);
            case 8:
                return MiscUtils.get(MirozaJson.class, KoinAccess.koinScope(this.screen), null, null);
            case 9:
                return MiscUtils.get(ServiceCatalogRepository.class, KoinAccess.koinScope(this.screen), null, null);
            case 10:
                return MiscUtils.get(FeatureFlagsFetcher.class, KoinAccess.koinScope(this.screen), null, null);
            case 11:
                // Cases 11 and 12 behave the same as the default branch, returning the stored
                // screen instead of a resolved object.
                return this.screen;
            case 12:
                return this.screen;
            default:
                return this.screen;
        }
    }
}
