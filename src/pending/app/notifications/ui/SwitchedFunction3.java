/*
 * Gathers six unrelated three-argument callbacks behind one Function3, each reading two held
 * objects and a boolean set at construction. Id 0 emits actions built from
 * ConfigurationsMenuAction, ids 1 and 2 forward to related-logs and logs-insights helpers, id 3
 * turns a stroke value into a modifier, id 4 measures and places one child, and any other id
 * builds a modifier from scroller state. The two generic constructors differ only in argument
 * order, while the other two fix ids 3 and 2.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.RelatedLogsSettingsBottomSheetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import app.ui.components.j4;
import app.ui.components.v3_2;

import app.altano.d3_2;
import app.altano.h2;
import app.altano.v2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.composable.oa_2;
import app.composable.s3_2;

import r2.o2_2;

public final class SwitchedFunction3 implements Function3 {
    public final int id;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public SwitchedFunction3(Object first, boolean flag, Object second, int id) {
        this.id = id;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public SwitchedFunction3(boolean flag, Object first, Object second, int id) {
        this.id = id;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes id 3; interactionSource becomes first and colors becomes second, the reverse of the
     * parameter order.
     */
    public SwitchedFunction3(e2.q0_2 colors, h1.k_2 interactionSource, boolean flag) {
        this.id = 3;
        v3_2 firstDefaults = v3_2.a;
        v3_2 secondDefaults = v3_2.a;
        this.flag = flag;
        this.first = interactionSource;
        this.second = colors;
    }

    /**
     * Fixes id 2, with the painter as first and the view model as second.
     */
    public SwitchedFunction3(s3.b_2 painter, LogsInsightsViewModel viewModel, boolean flag) {
        this.id = 2;
        this.first = painter;
        this.second = viewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int id = this.id;
        r2.e_2 composerEmpty = r2.k_2.a;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                ConfigurationsCenterScreen configurationsCenterScreen = (ConfigurationsCenterScreen) first;
                r2.v0 mutableBooleanState = (r2.v0) second;
                r2.l composer = (r2.l) arg2;
                int intValue = (Integer) arg3;
                r2.o_2 composerImpl = (r2.o_2) composer;
                // Uses mask 17 rather than 3: emits only when T passes, e.g. flags 16 gives (16 &
                // 17) == 16 and so false, while 0 or 17 gives true; arg1 is not read.
                if (composerImpl.T(intValue & 1, (intValue & 17) != 16)) {
                    boolean screenChanged = composerImpl.i(configurationsCenterScreen);
                    // The first action is reused from Q unless i reports the screen changed or the
                    // slot holds r2.k_2.a, in which case it is rebuilt and stored with n0.
                    Object firstAction = composerImpl.Q();
                    if (screenChanged || firstAction == composerEmpty) {
                        firstAction = new ConfigurationsMenuAction(configurationsCenterScreen, mutableBooleanState, 0);
                        composerImpl.n0(firstAction);
                    }
                    e2.n_2.b((Function0) firstAction, null, false, null, DeleteIdentityContinuation.firstActionIcon, composerImpl, 196608, 30);
                    // Both paths open a group with c0 under a different key and close it with
                    // q(false), so each path opens and closes exactly one group; only the flag
                    // path adds the second action.
                    if (flag) {
                        composerImpl.c0(-1441730856);
                        boolean screenChanged2 = composerImpl.i(configurationsCenterScreen);
                        Object secondAction = composerImpl.Q();
                        if (screenChanged2 || secondAction == composerEmpty) {
                            // Both actions share the held boolean state and differ only in the
                            // index 0 or 1 passed to ConfigurationsMenuAction.
                            secondAction = new ConfigurationsMenuAction(configurationsCenterScreen, mutableBooleanState, 1);
                            composerImpl.n0(secondAction);
                        }
                        e2.n_2.b((Function0) secondAction, null, false, null, DeleteIdentityContinuation.secondActionIcon, composerImpl, 196608, 30);
                        composerImpl.q(false);
                        return Unit.INSTANCE;
                    }
                    composerImpl.c0(-1440887098);
                    composerImpl.q(false);
                    return Unit.INSTANCE;
                }
                composerImpl.W();
                return Unit.INSTANCE;
            case 1:
                Function2 function2 = (Function2) first;
                Function0 voidAction = (Function0) second;
                j1.z_2 scaffold2 = (j1.z_2) arg1;
                r2.l composer2 = (r2.l) arg2;
                int intValue2 = (Integer) arg3;
                // arg1 is cast to j1.z_2 and passed through with the held flag, function and
                // action; the helper's result is returned as is.
                return RelatedLogsSettingsBottomSheetKt.relatedLogsSettingsColumnContent(flag, function2, voidAction, scaffold2, composer2, intValue2);
            case 2:
                s3.b_2 painter = (s3.b_2) first;
                LogsInsightsViewModel logsInsightsViewModel = (LogsInsightsViewModel) second;
                j1.g2 scope = (j1.g2) arg1;
                r2.l composer3 = (r2.l) arg2;
                int intValue3 = (Integer) arg3;
                return LogsInsightsMainScreenKt.generateSummaryButtonLabel(painter, logsInsightsViewModel, flag, scope, composer3, intValue3);
            case 3:
                h1.k_2 stateOwner = (h1.k_2) first;
                e2.q0_2 colors = (e2.q0_2) second;
                float borderWidth = v3_2.e;
                float otherBorderWidth = v3_2.d;
                r2.l composer4 = (r2.l) arg2;
                r2.o_2 composerImpl3 = (r2.o_2) composer4;
                // c0 here and the q(false) before return bracket this branch, which returns the
                // modifier instead of Unit; arg1 and arg3 are not read.
                composerImpl3.c0(1398930845);
                // The stroke comes from e2.e0_2.k with the flag, both held objects and the two
                // v3_2 widths; its value is read at once, and its field a becomes the width passed
                // to b1.w1_2 together with the stroke itself.
                d1.y_2 borderStroke = (d1.y_2) e2.e0_2.k(flag, stateOwner, colors, borderWidth, otherBorderWidth, composerImpl3, 0).getValue();
                float tokenWidth = j4.a;
                float strokeWidth = borderStroke.a;
                g3.r_2 modifier2 = k3.g_2.f(g3.o_2.b, new b1.w1_2(strokeWidth, borderStroke, 4));
                composerImpl3.q(false);
                return modifier2;
            case 4:
                r2.u0_2 mutableIntState = (r2.u0_2) first;
                r2.u0_2 mutableIntState2 = (r2.u0_2) second;
                d4.v0 layoutScope = (d4.v0) arg1;
                d4.s0_2 measureScope = (d4.s0_2) arg2;
                c5.a_2 constraints = (c5.a_2) arg3;
                float baseSize = s3_2.a;
                // Width and height each combine one of the two held int states with the incoming
                // constraints value.
                int width = c5.b_2.g(mutableIntState.getIntValue(), constraints.a);
                int height = c5.b_2.f(mutableIntState2.getIntValue(), constraints.a);
                // With flag set, the two values after constraints.a are both width; without it
                // they are j and h of the incoming constraints, followed by 0, height and 4. For
                // example width 120 with flag true gives (constraints.a, 120, 120, 0, height, 4).
                long childConstraints = c5.a_2.a(constraints.a, flag ? width : c5.a_2.j(constraints.a), !flag ? c5.a_2.h(constraints.a) : width, 0, height, 4);
                // The child is measured once with those constraints, and the layout takes the
                // child's a and b as its own size, placing it through c2.n_2.
                d4.l1_2 placeable = measureScope.J(childConstraints);
                int placeableWidth = placeable.a;
                int placeableHeight = placeable.b;
                c2.n_2 placement = new c2.n_2(placeable, 11);
                return layoutScope.v0(placeableWidth, placeableHeight, js.t_2.a, placement);
            default:
                s1.j1_2 scrollerPosition = (s1.j1_2) first;
                // The orientation is read from the position's f field; its value is cast to h2
                // both for reverse and again for v2_2.b.
                o2_2 orientationState = scrollerPosition.f;
                h1.k_2 stateOwner2 = (h1.k_2) second;
                r2.l composer5 = (r2.l) arg2;
                r2.o_2 composerImpl4 = (r2.o_2) composer5;
                composerImpl4.c0(-2137546592);
                boolean isRtl = composerImpl4.k(g4.h1_2.n) == c5.m_2.Rtl;
                // Vertical orientation always gives reverse true; horizontal gives true for
                // left-to-right and false for right-to-left.
                boolean reverse = ((h2) orientationState.getValue()) == h2.Vertical || !isRtl;
                // The offset callback is rebuilt when g reports scrollerPosition as changed, and
                // otherwise reused from Q.
                boolean positionChanged = composerImpl4.g(scrollerPosition);
                Object offsetCallback = composerImpl4.Q();
                if (positionChanged || offsetCallback == composerEmpty) {
                    offsetCallback = new oa_2(21, scrollerPosition);
                    composerImpl4.n0(offsetCallback);
                }
                r2.v0 updatedCallback = androidx.compose.runtime.d_2.k((Function1) offsetCallback, composerImpl4);
                // The scrollable state is created only once, when the slot holds r2.k_2.a, and
                // reaches the callback through updatedCallback rather than capturing
                // offsetCallback directly.
                Object rememberedState = composerImpl4.Q();
                if (rememberedState == composerEmpty) {
                    IndexedFunction1 deltaFunction = new IndexedFunction1(20, updatedCallback);
                    f1.d0_2 scrollableState = new f1.d0_2(deltaFunction);
                    composerImpl4.n0(scrollableState);
                    rememberedState = scrollableState;
                }
                d3_2 scrollState = (d3_2) rememberedState;
                // Uses | rather than || so both g checks run on every call; the config is rebuilt
                // when either the state or the position changed.
                boolean inputsChanged = composerImpl4.g(scrollState) | composerImpl4.g(scrollerPosition);
                Object scrollConfig = composerImpl4.Q();
                if (inputsChanged || scrollConfig == composerEmpty) {
                    scrollConfig = new s1.i1_2(scrollState, scrollerPosition);
                    composerImpl4.n0(scrollConfig);
                }
                // scrolling is only enabled while there is a range to scroll
                g3.r_2 result = v2_2.b((s1.i1_2) scrollConfig, (h2) orientationState.getValue(), flag && scrollerPosition.b.getFloatValue() != 0.0F, reverse, stateOwner2);
                composerImpl4.q(false);
                return result;
        }
    }
}
