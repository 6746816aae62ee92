/*
 * Packs ten composable restart calls into one class so that each can be stored as a two-argument
 * callback. Every constructor fills the same six untyped slots and two int flag fields, and sets
 * index to either a fixed value or a caller-supplied one. Later, invoke switches on index and
 * casts each slot back to the type that branch's target expects. Which argument lands in which
 * slot differs per constructor, so a constructor and its branch must agree on the mapping or
 * invoke throws a ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueriesSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACardsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LabelUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.Paddings;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchBarUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourcesScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.service.SearchBarViewHandler;
import com.amazon.aws.console.mobile.nahual_aws.components.CardHealthComponent;
import com.amazon.aws.console.mobile.nahual_aws.components.LabelComponent;
import com.amazon.aws.console.mobile.nahual_aws.components.LabelStyle;
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent;
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter;

import java.time.LocalDateTime;
import java.util.List;

import r2.v0;

public final class AlarmUiComposeLambda implements xs.p_2 {
    // Selects which composable this instance restarts.
    public final int index;
    /**
     * These slots have no fixed meaning. For example, primary holds a view model in case 0, a
     * keyword list in case 1 and a shape in case 8, so read the matching constructor to learn what
     * a slot holds.
     */
    public final Object primary;
    public final Object context;
    public final Object secondary;
    public final Object tertiary;
    public final Object text;
    public final Object items;
    /**
     * Both flag fields are handed to the target on every invoke. Cases 0 to 7 pass changedFlags
     * unchanged; only case 8 and the default alter it first.
     */
    public final int changedFlags;
    public final int changedBits;

    /**
     * Builds the case 8 call. The argument order differs from the slot order: modifier goes to
     * context and content to secondary, and case 8 reads them back in its own parameter order.
     */
    public AlarmUiComposeLambda(g3.r_2 modifier, n3.q0_2 shape, n2.l0_2 colors, n2.m0 elevation, d1.y_2 border, xs.q_2 content, int changedFlags, int changedBits) {
        this.index = 8;
        this.context = modifier;
        this.primary = shape;
        this.text = colors;
        this.tertiary = elevation;
        this.items = border;
        this.secondary = content;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    /**
     * Builds the search bar case (index 6). Here host goes to text and modifier to context, so
     * case 6 reads text as xd.a_2 rather than a String.
     */
    public AlarmUiComposeLambda(SearchBarComponent component, xd.a_2 host, SearchBarViewHandler handler, xs.l onChange, SearchFilter filter, g3.r_2 modifier, int changedFlags, int changedBits) {
        this.index = 6;
        this.primary = component;
        this.text = host;
        this.secondary = handler;
        this.tertiary = onChange;
        this.items = filter;
        this.context = modifier;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    /**
     * Builds the summary widget case (index 2). The two counts are only cast to Integer, not
     * unboxed, so a null count passes through case 2 as null.
     */
    public AlarmUiComposeLambda(CloudWatchSummaryConfig cloudWatchSummaryConfig, g3.r_2 modifier, Integer alarmCount, Integer highUrgencyAlarmCount, String title, xs.l onTap, int changedFlags, int changedBits) {
        this.index = 2;
        this.primary = cloudWatchSummaryConfig;
        this.context = modifier;
        this.secondary = alarmCount;
        this.tertiary = highUrgencyAlarmCount;
        this.text = title;
        this.items = onTap;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    /**
     * Builds the date-time picker call that the default branch runs for index 9. A generic
     * constructor given any index above 8 would also reach that branch and cast primary to v0.
     */
    public AlarmUiComposeLambda(v0 mutableState, LocalDateTime pickedDateTime, v0 showTimePicker, String formattedDateTime, String label, xs.l onDateTimeSelected, int changedFlags, int changedBits) {
        this.index = 9;
        this.primary = mutableState;
        this.context = pickedDateTime;
        this.secondary = showTimePicker;
        this.text = formattedDateTime;
        this.tertiary = label;
        this.items = onDateTimeSelected;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    /**
     * Generic constructor for cases whose text slot holds a String, such as 0 and 5. The value
     * must name a case whose casts fit the arguments; for example, value 5 expects primary to be a
     * LabelComponent, context an xd.a_2, secondary a LabelStyle and items a Paddings.
     */
    public AlarmUiComposeLambda(Object primary, Object context, String text, Object secondary, Object tertiary, Object items, int changedFlags, int changedBits, int value) {
        this.index = value;
        this.primary = primary;
        this.context = context;
        this.text = text;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.items = items;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    public AlarmUiComposeLambda(String text, ResourceFilter filter, String secondaryText, xs.l onChange, g3.r_2 modifier, ResourcesViewModel viewModel, int changedFlags, int changedBits) {
        this.index = 7;
        this.text = text;
        this.primary = filter;
        this.secondary = secondaryText;
        this.tertiary = onChange;
        this.context = modifier;
        this.items = viewModel;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    /**
     * Builds the queries selection case (index 1). Dimensions is stored in items and
     * dimensionKeywords in primary, and case 1 passes items before primary so the order is
     * restored.
     */
    public AlarmUiComposeLambda(List dimensions, List dimensionKeywords, xs.l trackContainerWidth, xs.a_2 onSelectKeyword, g3.r_2 modifier, xs.p_2 onNotify, int changedFlags, int changedBits) {
        this.index = 1;
        this.items = dimensions;
        this.primary = dimensionKeywords;
        this.text = trackContainerWidth;
        this.secondary = onSelectKeyword;
        this.context = modifier;
        this.tertiary = onNotify;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    /**
     * Shared by the two card cases. Value 4 passes data on as vh.a_2, while value 3 casts it to
     * CardHealthComponent, so with value 3 the data object must also be a CardHealthComponent or
     * invoke throws.
     */
    public AlarmUiComposeLambda(vh.a_2 data, g3.r_2 modifier, xs.p_2 drawBottomBorder, xs.l notification, xs.p_2 onNegativeFeedback, xs.q_2 content, int changedFlags, int changedBits, int value) {
        this.index = value;
        this.primary = data;
        this.context = modifier;
        this.text = drawBottomBorder;
        this.tertiary = notification;
        this.items = onNegativeFeedback;
        this.secondary = content;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Every branch casts composer to r2.l and unboxes flags with intValue, so a null flags
        // argument throws a NullPointerException before any target runs.
        switch (this.index) {
            case 0:
                return CloudWatchAlarmPageKt.recomposeAlarmPage((CloudWatchAlarmViewModel) this.primary, (g3.r_2) this.context, (String) this.text, (xs.q_2) this.secondary, (s3.b_2) this.tertiary, (List) this.items, this.changedFlags, this.changedBits, (r2.l) composer, ((Integer) flags).intValue());
            case 1:
                return QueriesSelectionScreenKt.recomposeQueriesSelection((List) this.items, (List) this.primary, (xs.l) this.text, (xs.a_2) this.secondary, (g3.r_2) this.context, (xs.p_2) this.tertiary, this.changedFlags, this.changedBits, (r2.l) composer, ((Integer) flags).intValue());
            case 2:
                return CloudWatchSummaryWidgetKt.summaryContentWrapper((CloudWatchSummaryConfig) this.primary, (g3.r_2) this.context, (Integer) this.secondary, (Integer) this.tertiary, (String) this.text, (xs.l) this.items, this.changedFlags, this.changedBits, (r2.l) composer, ((Integer) flags).intValue());
            case 3:
                return ACMACardsKt.recomposeCardHealth((CardHealthComponent) this.primary, (g3.r_2) this.context, (xs.p_2) this.text, (xs.l) this.tertiary, (xs.p_2) this.items, (xs.q_2) this.secondary, this.changedFlags, this.changedBits, (r2.l) composer, ((Integer) flags).intValue());
            case 4:
                return ACMACardsKt.recomposeCard((vh.a_2) this.primary, (g3.r_2) this.context, (xs.p_2) this.text, (xs.l) this.tertiary, (xs.p_2) this.items, (xs.q_2) this.secondary, this.changedFlags, this.changedBits, (r2.l) composer, ((Integer) flags).intValue());
            case 5:
                return LabelUIKt.recomposeLabel((LabelComponent) this.primary, (xd.a_2) this.context, (String) this.text, (LabelStyle) this.secondary, (b5.k_2) this.tertiary, (Paddings) this.items, this.changedFlags, this.changedBits, (r2.l) composer, ((Integer) flags).intValue());
            case 6:
                return SearchBarUIKt.recomposeSearchBar((SearchBarComponent) this.primary, (xd.a_2) this.text, (SearchBarViewHandler) this.secondary, (xs.l) this.tertiary, (SearchFilter) this.items, (g3.r_2) this.context, this.changedFlags, this.changedBits, (r2.l) composer, ((Integer) flags).intValue());
            case 7:
                return ResourcesScreenKt.recomposeResourcesScreen((String) this.text, (ResourceFilter) this.primary, (String) this.secondary, (xs.l) this.tertiary, (g3.r_2) this.context, (ResourcesViewModel) this.items, this.changedFlags, this.changedBits, (r2.l) composer, ((Integer) flags).intValue());
            case 8:
                // Unlike cases 0 to 7, this branch calls its target directly and returns is.z_2.a
                // instead of the target's result. It sets the lowest bit of changedFlags before
                // calling r2.p_2.D: with changedFlags 6 the value given is 7, and with 7 it stays
                // 7.
                n2.t_2.e((g3.r_2) this.context, (n3.q0_2) this.primary, (n2.l0_2) this.text, (n2.m0) this.tertiary, (d1.y_2) this.items, (xs.q_2) this.secondary, (r2.l) composer, r2.p_2.D(this.changedFlags | 1), this.changedBits);
                return is.z_2.a;
            default:
                // Reached by index 9 and by any index not matched above. It applies the same
                // changedFlags | 1 step as case 8.
                pg.m_2.j((v0) this.primary, (LocalDateTime) this.context, (v0) this.secondary, (String) this.text, (String) this.tertiary, (xs.l) this.items, (r2.l) composer, r2.p_2.D(this.changedFlags | 1), this.changedBits);
                return is.z_2.a;
        }
    }

}
