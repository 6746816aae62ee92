/*
 * Two-argument composable lambdas that draw a row of tabs with i3_2.a; the selected tab is the one
 * whose position equals tabSelector.i(). Kind 0 draws one tab per ConfigurationsTabHolder.tabs
 * entry with a ScreenTab label. Any other kind draws one tab per TimeRange entry, giving each a
 * test tag, a remembered focus flag and colors chosen from selection and focus. In both kinds,
 * each tab's click is a cached LaunchNavigationAction built from the shared coroutineScope, the
 * selector and the tab's position.
 */
package app.notifications.ui;

import app.ui.theme.ThemeColors;

import com.amazon.aws.console.mobile.core.objects.ScreenTab;
import com.amazon.aws.console.mobile.model.cost.TimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmsComposeLambda;

import app.ui.actions.ComposeLambdaDispatcher;

import cost.CostSwitchMaps;
import app.cost.CostUtils;

import app.ui.components.i3_2;

import java.time.format.DateTimeFormatter;
import java.util.Iterator;

import statelambdas.StateReadLambda;

public final class ScreenTabsContent implements xs.p_2 {
    public final int kind;
    public final wk.p_2 tabSelector;
    public final qt.x_2 coroutineScope;

    public ScreenTabsContent(wk.p_2 tabSelector, qt.x_2 coroutineScope, int i) {
        this.kind = i;
        this.tabSelector = tabSelector;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        is.z_2 unit = is.z_2.a;
        r2.e_2 empty = r2.k_2.a;
        qt.x_2 coroutineScope = this.coroutineScope;
        wk.p_2 tabSelector = this.tabSelector;
        switch (i) {
            case 0: {
                r2.l composer = (r2.l) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i1 = intValue & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(i1, changed)) {
                    // i3 counts positions from 0 to match tabSelector.i(); the i3 < 0 check is
                    // reached only after int overflow, where js.o_2.o() is called and null is
                    // thrown.
                    Iterator iterator = ConfigurationsTabHolder.tabs.iterator();
                    int i3 = 0;
                    while (iterator.hasNext()) {
                        Object obj3 = iterator.next();
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            js.o_2.o();
                            throw null;
                        }
                        ScreenTab screenTab = (ScreenTab) obj3;
                        boolean selected = tabSelector.i() == i3;
                        long selectedColor = ThemeColors.tabSelected;
                        // Unselected color is textSecondary when g() of the e2.c0.a value is true
                        // and textTertiary when false; selected tabs get tabSelected.
                        long unselectedColor = !((e2.b0_2) composerImpl.k(e2.c0.a)).g() ? ThemeColors.textTertiary : ThemeColors.textSecondary;
                        // The checks are joined with | rather than ||, so i, g and e all run for
                        // every tab. A change in any of the three, or an empty slot, rebuilds the
                        // action for position i3 with kind 0.
                        boolean i5 = composerImpl.i(coroutineScope) | composerImpl.g(tabSelector) | composerImpl.e(i3);
                        Object Q = composerImpl.Q();
                        if (i5 || Q == empty) {
                            Q = new LaunchNavigationAction(coroutineScope, tabSelector, i3, 0);
                            composerImpl.n0(Q);
                        }
                        // The label is a ComposeLambdaDispatcher of kind 1 over the ScreenTab.
                        i3_2.a(selected, (xs.a_2) Q, null, false, z2.d_2.d(-437790317, new ComposeLambdaDispatcher(1, screenTab), composerImpl), selectedColor, unselectedColor,
                                composerImpl, 24576, 108);
                        i3 = i4;
                    }
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default: {
                r2.l composer2 = (r2.l) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i1 = intValue & 1;
                r2.o_2 composerImpl = (r2.o_2) composer2;
                if (composerImpl.T(i1, changed)) {
                    Iterator iterator = TimeRange.getEntries().iterator();
                    int i6 = 0;
                    while (iterator.hasNext()) {
                        Object obj4 = iterator.next();
                        int i7 = i6 + 1;
                        if (i6 < 0) {
                            js.o_2.o();
                            throw null;
                        }
                        TimeRange timeRange = (TimeRange) obj4;
                        DateTimeFormatter formatter = CostUtils.monthDayFormatter;
                        timeRange.getClass();
                        String testTag;
                        // Only the TimeRange values that CostSwitchMaps maps to 1 and 2 get the
                        // daily and monthly tags; any other value falls to the default branch.
                        switch (CostSwitchMaps.$SwitchMap$com$amazon$aws$console$mobile$model$cost$TimeRange[timeRange.ordinal()]) {
                            case 1:
                                testTag = "cost_explorer_daily_tab";
                                break;
                            case 2:
                                testTag = "cost_explorer_monthly_tab";
                                break;
                            default:
                                testTag = "";
                                break;
                        }
                        // Each tab's focus flag starts false and, since it is only created when
                        // the slot is empty, it survives recompositions; StateReadLambda kind 5
                        // below receives it.
                        Object Q2 = composerImpl.Q();
                        if (Q2 == empty) {
                            Q2 = androidx.compose.runtime.d_2.j(Boolean.FALSE);
                            composerImpl.n0(Q2);
                        }
                        // Whether this tab currently has focus
                        r2.v0 focusState = (r2.v0) Q2;
                        boolean selected;
                        if (tabSelector.i() == i6) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        long contentColor;
                        // Content color: selected and focused gives accent, unselected and focused
                        // gives textMuted, and unfocused tabs get textPrimary or textMuted by g().
                        // For example, a selected, unfocused tab with g() true gets textPrimary.
                        if (selected && (Boolean) focusState.getValue()) {
                            composerImpl.c0(-1337400761);
                            composerImpl.q(false);
                            contentColor = ThemeColors.accent;
                        } else if (!selected && (Boolean) focusState.getValue()) {
                            composerImpl.c0(-1337399097);
                            composerImpl.q(false);
                            contentColor = ThemeColors.textMuted;
                        } else {
                            composerImpl.c0(-1337398026);
                            contentColor = ((e2.b0_2) composerImpl.k(e2.c0.a)).g() ? ThemeColors.textPrimary : ThemeColors.textMuted;
                            composerImpl.q(false);
                        }
                        // Only a focused, unselected tab gets the highlight background; every
                        // other case uses n3.s_2.g.
                        long backgroundColor = !selected && ((Boolean) focusState.getValue()).booleanValue() ? ThemeColors.highlight : n3.s_2.g;
                        long tabColor;
                        // tabColor: focused tabs get highlight when selected and onHighlight
                        // otherwise. Unfocused selected tabs get accent, and other unfocused tabs
                        // get textTertiary or textSecondary by g(). The value fills both color
                        // arguments of i3_2.a.
                        if ((Boolean) focusState.getValue()) {
                            composerImpl.c0(-1337390812);
                            composerImpl.q(false);
                            tabColor = selected ? ThemeColors.highlight : ThemeColors.onHighlight;
                        } else {
                            composerImpl.c0(-1337388819);
                            if (selected) {
                                composerImpl.c0(-1337388377);
                                composerImpl.q(false);
                                tabColor = ThemeColors.accent;
                            } else {
                                composerImpl.c0(-1337387920);
                                tabColor = ((e2.b0_2) composerImpl.k(e2.c0.a)).g() ? ThemeColors.textTertiary : ThemeColors.textSecondary;
                                composerImpl.q(false);
                            }
                            composerImpl.q(false);
                        }
                        // The test tag goes onto the modifier through g4.h0_2.z before d1.p_2.q;
                        // the focus callback and background are added next.
                        g3.r_2 taggedModifier = d1.p_2.q(g4.h0_2.z(g3.o_2.b, testTag), 3);
                        // Cached only on the empty check, because focusState is never replaced
                        // once created.
                        Object Q3 = composerImpl.Q();
                        if (Q3 == empty) {
                            Q3 = new StateReadLambda(5, focusState);
                            composerImpl.n0(Q3);
                        }
                        g3.r_2 tabModifier = d1.p_2.f(l3.d_2.t(taggedModifier, (xs.l) Q3), backgroundColor, n3.y_2.b);
                        // Same caching as in kind 0, but LaunchNavigationAction is built with kind
                        // 2.
                        boolean i9 = composerImpl.i(coroutineScope) | composerImpl.g(tabSelector) | composerImpl.e(i6);
                        Object Q4 = composerImpl.Q();
                        if (i9 || Q4 == empty) {
                            Q4 = new LaunchNavigationAction(coroutineScope, tabSelector, i6, 2);
                            composerImpl.n0(Q4);
                        }
                        i3_2.a(selected, (xs.a_2) Q4, tabModifier, false,
                                z2.d_2.d(-118912378, new AlarmsComposeLambda(6, contentColor, timeRange), composerImpl),
                                tabColor, tabColor, composerImpl, 24576, 104);
                        i6 = i7;
                    }
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
