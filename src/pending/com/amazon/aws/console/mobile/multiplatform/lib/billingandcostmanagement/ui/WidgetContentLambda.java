/*
 * Gathers sixteen two-argument composable bodies behind one class and picks one by kind. Each
 * captures two objects, first and second, plus two ints, changed and defaults. invoke casts first
 * and second to the types its branch expects, casts its own arguments to a composer and an int,
 * and calls the chosen renderer with the ints passed straight through. The default branch alone
 * differs: it checks only that the int is present and gives the renderer r2.p_2.D(changed | 1),
 * with defaults last. Of the three constructors, two fix kind at 11 and 0 and take typed
 * parameters, and the third accepts any kind with untyped values.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums.LogLevel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeScreenWidgetModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeWidgetColumn;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAHomeScreenWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticGridUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticSectionedGridUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SeparatorUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TextFieldUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TextViewUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerCommonUiKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui.RecentResourcesWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ErrorPageUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorPage;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent;

import java.util.List;

import app.ui.components2.StatisticComponentViews;

import miroza.ext.ChartEventListener;

public final class WidgetContentLambda implements xs.Function2 {
    public final int kind;
    /**
     * The real type depends on kind: a String for kind 11, a g3.Modifier for kinds 1 to 3 and 13,
     * or a dispatcher for kinds 5, 6 and the default.
     */
    public final Object second;
    /**
     * The real type depends on kind: for example, a List for kinds 0, 4 and 11, or a component for
     * kinds 5, 6, 8, 9 and the default.
     */
    public final Object first;
    /**
     * Passed as the third argument to kinds 1 to 14 and the second to kind 0. The default ORs in
     * the low bit before giving it to r2.p_2.D, so 4 becomes 5 and 7 stays 7.
     */
    public final int changed;
    /**
     * Passed unchanged to every renderer. In kind 0 it comes after onSelect, not right after
     * changed.
     */
    public final int defaults;

    /**
     * Builds kind 11, storing text as second and items as first. That branch passes the string
     * before the list, the reverse of the storage order.
     */
    public WidgetContentLambda(int changed, int defaults, String text, List items) {
        kind = 11;
        second = text;
        this.first = items;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Dispatch relies on the constructor having stored matching types. A wrong pairing, such
        // as kind 7 with a non-DividerStyle first, fails with ClassCastException here rather than
        // at construction.
        switch (kind) {
            case 0:
                {
                    List items = (List) this.first;
                    xs.Function1 onSelect = (xs.Function1) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    // The argument order differs from the other branches: changed comes before
                    // onSelect, and defaults after it.
                    return BillsPageScreenKt.billsSectionTabsWrapper(items, changed, onSelect, defaults, composer, intValue);
                }
            case 1:
                {
                    LogLevel logLevel = (LogLevel) this.first;
                    g3.Modifier modifier = (g3.Modifier) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return LogsInsightsRowKt.updateLogLevelIcon(logLevel, modifier, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    HomeWidgetColumn column = (HomeWidgetColumn) this.first;
                    g3.Modifier modifier = (g3.Modifier) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return ACMAHomeScreenWidgetKt.renderHomeWidgetContent(column, modifier, changed, defaults, composer, intValue);
                }
            case 3:
                {
                    HomeScreenWidgetModel model = (HomeScreenWidgetModel) this.first;
                    g3.Modifier modifier = (g3.Modifier) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return ACMAHomeScreenWidgetKt.renderHomeScreenWidget(model, modifier, changed, defaults, composer, intValue);
                }
            case 4:
                {
                    List items = (List) this.first;
                    // The value is cast but never unboxed, so a null second reaches renderGridView
                    // as null instead of throwing here.
                    Integer integer = (Integer) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return RowStatisticGridUIKt.renderGridView(items, integer, changed, defaults, composer, intValue);
                }
            case 5:
                {
                    RowStatisticGridComponent component = (RowStatisticGridComponent) this.first;
                    com.amazon.aws.miroza.ActionDispatchKt dispatcher = (com.amazon.aws.miroza.ActionDispatchKt) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return RowStatisticGridUIKt.renderRowStatisticGrid(component, dispatcher, changed, defaults, composer, intValue);
                }
            case 6:
                {
                    RowStatisticSectionedGridComponent component = (RowStatisticSectionedGridComponent) this.first;
                    com.amazon.aws.miroza.ActionDispatchKt dispatcher = (com.amazon.aws.miroza.ActionDispatchKt) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return RowStatisticSectionedGridUIKt.RowStatisticSectionedGridUIUpdate(component, dispatcher, changed, defaults, composer, intValue);
                }
            case 7:
                {
                    DividerStyle style = (DividerStyle) this.first;
                    SeparatorComponent component = (SeparatorComponent) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    // Here second holds the component and first the style, the reverse of kinds 5,
                    // 6, 8 and 9, where the component sits in first.
                    return SeparatorUIKt.restartSeparatorUI(style, component, changed, defaults, composer, intValue);
                }
            case 8:
                {
                    TextFieldComponent component = (TextFieldComponent) this.first;
                    ChartEventListener listener = (ChartEventListener) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return TextFieldUIKt.renderTextField(component, listener, changed, defaults, composer, intValue);
                }
            case 9:
                {
                    TextViewComponent component = (TextViewComponent) this.first;
                    ChartEventListener listener = (ChartEventListener) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return TextViewUIKt.textViewUIAt(component, listener, changed, defaults, composer, intValue);
                }
            case 10:
                {
                    String text = (String) this.first;
                    // Both captured values are strings, so swapping first and second at
                    // construction would not fail the casts; errorText would just receive them in
                    // the other order.
                    String s = (String) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return CostExplorerCommonUiKt.errorText(text, s, changed, defaults, composer, intValue);
                }
            case 11:
                {
                    String s = (String) second;
                    List items = (List) this.first;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return BillieCostChartComponentKt.costChartSeriesContent(s, items, changed, defaults, composer, intValue);
                }
            case 12:
                {
                    g3.Modifier modifier = (g3.Modifier) this.first;
                    // The modifier is in first here, unlike kinds 1 to 3 and 13, where the
                    // modifier is in second.
                    s3.b_2 brush = (s3.b_2) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return ChatComponentsKt.chatLinearGradient2(modifier, brush, changed, defaults, composer, intValue);
                }
            case 13:
                {
                    ACMAColors.ExtendedColorScheme colorScheme = (ACMAColors.ExtendedColorScheme) this.first;
                    g3.Modifier modifier = (g3.Modifier) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return RecentResourcesWidgetKt.serviceIconFallbackComposable(colorScheme, modifier, changed, defaults, composer, intValue);
                }
            case 14:
                {
                    ErrorPage errorPage = (ErrorPage) this.first;
                    // onRetry is only passed on here; invoke never calls it itself.
                    xs.Function0 onRetry = (xs.Function0) second;
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return ErrorPageUIKt.ErrorPageUIUpdate(errorPage, onRetry, changed, defaults, composer, intValue);
                }
            // Reached by kind 15 and by any other value not matched above, including negatives.
            default:
                {
                    StatisticComponent component = (StatisticComponent) this.first;
                    com.amazon.aws.miroza.ActionDispatchKt dispatcher = (com.amazon.aws.miroza.ActionDispatchKt) second;
                    r2.Composer composer = (r2.Composer) o;
                    ((Integer) o1).getClass();
                    // The line above still throws on a null second argument but ignores its value.
                    // The renderer takes the composer before the int built from changed, and
                    // defaults comes last instead of before the composer.
                    StatisticComponentViews.renderStatistic(component, dispatcher, composer, r2.p_2.D(changed | 1), defaults);
                    return is.Unit.a;
                }
        }
    }

    /**
     * General constructor: takes any kind and stores first and second as given. The caller must
     * pair them with the types that kind's branch casts to.
     */
    public WidgetContentLambda(Object first, Object second, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 0, the tabs wrapper, and keeps onSelect in second to match that branch's cast.
     */
    public WidgetContentLambda(List first, int changed, xs.Function1 onSelect, int defaults) {
        kind = 0;
        this.first = first;
        this.changed = changed;
        second = onSelect;
        this.defaults = defaults;
    }
}
