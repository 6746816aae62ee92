/*
 * Composable content for the dashboard screen, in two variants. Variant 0 wraps a variant-1
 * instance in the app's theme. Variant 1 works out the dashboard name and the current region,
 * writes them into the view model's dashboard state with an initial-load trigger, and then shows
 * the dashboard screen with a new web view and the configured user agent.
 */
package app.cloudwatch.dashboard;

import android.os.BaseBundle;

import com.amazon.aws.console.mobile.ui.cloudwatch.dashboard.CloudWatchDashboardScreen;
import com.amazon.aws.console.mobile.webview.ACMAWebView;

import app.config.AwsConsoleUrls;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import app.time.RefreshTrigger;
import app.util.ThemeWrapperKt;

import is.Lazy;
import is.Unit;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function2;

public final class DashboardScreenContent implements Function2 {
    public final int variant;
    public final CloudWatchDashboardScreen screen;

    public DashboardScreenContent(CloudWatchDashboardScreen cloudWatchDashboardScreen, int i10) {
        this.variant = i10;
        this.screen = cloudWatchDashboardScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        switch (variant) {
            case 0: {
                boolean shouldRun = (iIntValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(iIntValue & 1, shouldRun)) {
                    ThemeWrapperKt.ThemeWrapper(z2.d_2.d(1993503177, new DashboardScreenContent(this.screen, 1), composerImpl), composerImpl, 6);
                } else {
                    // When the group is not run, skipToGroupEnd keeps the composer's position in
                    // step with the previous pass.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (iIntValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(iIntValue & 1, shouldRun)) {
                    CloudWatchDashboardScreen cloudWatchDashboardScreen = this.screen;
                    BaseBundle baseBundle = cloudWatchDashboardScreen.F;
                    String string;
                    // The name is taken from the bundle in F when that bundle exists and holds a
                    // non-null dashboardName. Otherwise it comes from the arguments returned by
                    // viewModelProvider, whose fromBundle requires that key.
                    if (baseBundle == null || (string = baseBundle.getString("dashboardName")) == null) {
                        string = ((CloudWatchDashboardScreenArgs) cloudWatchDashboardScreen.viewModelProvider.getValue()).dashboardName;
                    }
                    CloudWatchDashboardViewModel viewModel = cloudWatchDashboardScreen.getViewModel();
                    viewModel.getClass();
                    String strId = ((RegionManager) (RegionProvider) ((Lazy) viewModel.accountState).getValue()).currentRegionOrDefault().getId();
                    tt.h1_2 dashboardState = viewModel.dashboardState;
                    Object value;
                    // Mask 12 keeps the current start and end, while the name, region and trigger
                    // are replaced; INITIAL_LOAD marks this as the first load.
                    do {
                        value = dashboardState.getValue();
                    } while (!dashboardState.j(value, DashboardState.copy$default((DashboardState) value, string, strId, null, null, RefreshTrigger.INITIAL_LOAD, 12)));
                    // Nothing in this branch is remembered, so each pass that runs writes the
                    // state again and builds a fresh ACMAWebView.
                    CloudWatchScreensKt.CloudWatchDashboardsScreen(new ACMAWebView(cloudWatchDashboardScreen.W(), null, 14, 0),
                            ((AwsConsoleUrls) ((Lazy) cloudWatchDashboardScreen.settings).getValue()).userAgent,
                            cloudWatchDashboardScreen.getViewModel(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
