/*
 * Supplies two composable bodies for the dashboard home screen, chosen by a fixed variant: 0
 * renders the cost section from the dashboard view model, and any other value renders the cost
 * error toggle. The second body keeps a host state, a coroutine scope and a listener across
 * recompositions. It stores that listener on the screen and feeds the cost view model's error
 * state into the toggle.
 */
package dashboard.home;

import app.cost.MultiCaseFunction;

import app.ui.components2.ComponentUiKt;

import app.ui.components2.MessageLevel;

import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.composable.e8_2;

public final class DashboardHomeContent implements Function2 {
    // Selects which composable body this instance runs.
    public final int variant;
    public final DashboardHomeScreen screen;

    public DashboardHomeContent(DashboardHomeScreen dashboardHomeScreen, int variant) {
        this.variant = variant;
        this.screen = dashboardHomeScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        r2.l composer = (r2.l) composerArg;
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0: {
                // Example: changed = 2 gives 2 & 3 = 2, so notSkippable is false, while changed =
                // 0 or 3 leaves it true; together with bit 0 this decides between rendering and
                // the W call below.
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(forceFlag, notSkippable)) {
                    CostSection.renderCostSection(this.screen.getDashboardViewModel(), composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(forceFlag, notSkippable)) {
                    Object rememberedValue = composerImpl.Q();
                    r2.e_2 empty = r2.k_2.a;
                    // A new host state is made only when the slot holds the empty sentinel, so
                    // later passes reuse the same instance.
                    if (rememberedValue == empty) {
                        rememberedValue = new e8_2();
                        composerImpl.n0(rememberedValue);
                    }
                    e8_2 hostState = (e8_2) rememberedValue;
                    Object rememberedValue2 = composerImpl.Q();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = r2.p_2.o(composerImpl);
                        composerImpl.n0(rememberedValue2);
                    }
                    qt.x_2 coroutineScope = (qt.x_2) rememberedValue2;
                    boolean scopeChanged = composerImpl.i(coroutineScope);
                    DashboardHomeScreen dashboardHomeScreen = this.screen;
                    boolean changedAny = scopeChanged | composerImpl.i(dashboardHomeScreen);
                    Object rememberedValue3 = composerImpl.Q();
                    // The listener is rebuilt on the first pass or when the scope or the screen
                    // differs from the last pass; otherwise the remembered one is reused.
                    if (changedAny || rememberedValue3 == empty) {
                        rememberedValue3 = new MultiCaseFunction(coroutineScope, hostState, dashboardHomeScreen, 2);
                        composerImpl.n0(rememberedValue3);
                    }
                    // Assigned on every run of this body, so the screen holds the listener from
                    // the latest composition.
                    dashboardHomeScreen.pendingListener = (xs.l) rememberedValue3;
                    boolean booleanValue = (Boolean) androidx.compose.runtime.d_2.b(dashboardHomeScreen.getCostViewModel().errorState, composerImpl).getValue();
                    ComponentUiKt.renderToggleContent(hostState, MessageLevel.ERROR, booleanValue, composerImpl, 54, 0);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
