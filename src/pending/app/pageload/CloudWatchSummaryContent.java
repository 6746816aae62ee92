/*
 * Two-argument callback that checks a flag on the composer and, when the check passes, builds zero
 * padding and two content blocks from the stored fields, then passes them with the container color
 * to x6_2.a. All seven fields are set once in the constructor. Both blocks receive the same action
 * view model and sheet state objects. The summary block also receives the services view model,
 * navigator holder, context and coroutine scope. When the check fails, it calls W on the composer
 * and builds nothing.
 */
package app.pageload;

import android.content.Context;

import app.bootstrap.ConsoleActionViewModel;

import app.di.NotificationsNavigatorHolder;

import app.notifications.ui.ComposableLambda;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryScreenLambda;

import app.util.g1_2;

import j1.k0_2;

import app.composable.e8_2;
import app.composable.x6_2;

public final class CloudWatchSummaryContent implements xs.p_2 {
    public final long containerColor;
    public final ConsoleActionViewModel actionViewModel;
    public final e8_2 sheetState;
    public final ServicesViewModel servicesViewModel;
    public final NotificationsNavigatorHolder navigatorHolder;
    public final Context context;
    public final qt.x_2 coroutineScope;

    public CloudWatchSummaryContent(long containerColor, ConsoleActionViewModel actionViewModel, e8_2 sheetState, ServicesViewModel servicesViewModel, NotificationsNavigatorHolder navigatorHolder, Context context, qt.x_2 coroutineScope) {
        this.containerColor = containerColor;
        this.actionViewModel = actionViewModel;
        this.sheetState = sheetState;
        this.servicesViewModel = servicesViewModel;
        this.navigatorHolder = navigatorHolder;
        this.context = context;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        int intValue = (Integer) obj2;
        // Only the low two bits count. A value of 2 gives shouldCompose false and changedFlag 0,
        // while 3 gives true and 1. Both values go to T, whose result picks the branch.
        boolean shouldCompose = (intValue & 3) != 2;
        int changedFlag = intValue & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changedFlag, shouldCompose)) {
            float zeroDP = g1_2.b(composerImpl, R.dimen.zeroDP);
            float zeroDP2 = g1_2.b(composerImpl, R.dimen.zeroDP);
            float zeroDP3 = g1_2.b(composerImpl, R.dimen.zeroDP);
            float zeroDP4 = g1_2.b(composerImpl, R.dimen.zeroDP);
            // All four sides read the same zeroDP resource, so the order of the arguments to k0_2
            // doesn't change the padding.
            k0_2 paddingValues = new k0_2(zeroDP, zeroDP3, zeroDP2, zeroDP4);
            ConsoleActionViewModel actionViewModel = this.actionViewModel;
            e8_2 sheetState = this.sheetState;
            z2.c sheetContent = z2.d_2.d(1047539294, new ComposableLambda(15, actionViewModel, sheetState), composerImpl);
            // This block takes the same actionViewModel and sheetState locals as the block above,
            // so both share one sheet state object.
            z2.c summaryContent = z2.d_2.d(-1693023001, new CloudWatchSummaryScreenLambda(this.servicesViewModel, actionViewModel, this.navigatorHolder, this.context, this.coroutineScope, sheetState, 2), composerImpl);
            x6_2.a(null, null, null, sheetContent, null, 0, this.containerColor, 0L, paddingValues, summaryContent, composerImpl, 805309440, 183);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
}
