/*
 * Captures the arguments of one of twenty-six numbered UI calls, or a default one, so the call can
 * be replayed later with a Composer and an int flag value. The constructor fixes `branch` and
 * spreads the captured objects over four untyped slots; `invoke` switches on `branch`, casts each
 * slot back to the type that target expects and makes the call. Both stored ints travel with the
 * captured objects. Cases 0 to 21 forward the caller's flag value and return the target's own
 * result. Case 22 onward discard that value, adjust one stored int and return Unit.INSTANCE.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SpendHighlight;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.dashboard.viewModel.DashboardViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.CloudWatchLogEventsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.Localized;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACardsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAMenuSelectorKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.MultiSelectUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SelectableUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TimeFrameSelectionComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TooltipUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.IconPosition;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmChartData;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlertDialogKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.PageUIKt;
import com.amazon.aws.console.mobile.miroza_aws.components.CardCatalogComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardEventMessageComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;

import app.ui.components.b0_2;
import app.ui.components.q2_2;
import app.ui.components.w4_2;

import app.util.SectionComposables;

import java.util.List;

import app.composable.TooltipState;

import app.ui.components2.ComponentUiKt;
import app.ui.components2.ZeroDisplayMode;

import app.lazy.layout.ItemSource;
import app.compose.IdentityScreenComposables;
import r2.Composer;
import app.signin3.IdentityListViewModel;
import app.list.FormState;
import app.list.ListItem;
import miroza.ext.ChartEventListener;

/**
 * Implementing xs.Function2 lets an instance be passed wherever a two-argument function is
 * expected. Every field is final, so one instance always replays the same captured call and can be
 * invoked repeatedly.
 */
public final class BillingScreenContentLambda implements xs.Function2 {
    // Selects which composable this lambda re-invokes.
    public final int branch;
    /**
     * Holds a g3.Modifier for most branches. Cases 16 and 21 read it as xs.Function0, 18 and 25 as
     * xs.Function2, 20 as g5.y_2, 22 as z2.c and 23 as gq.SectionState.
     */
    public final Object modifier;
    /**
     * component, data and handler are untyped slots whose contents depend on the constructor
     * overload used. A branch paired with a constructor that put different types there fails only
     * later, with a ClassCastException when invoke runs.
     */
    public final Object component;
    public final Object data;
    public final Object handler;
    /**
     * Forwarded unchanged by cases 0 to 21. Cases 22, 24, 25 and the default OR it with 1 before
     * the call. Case 23 passes it as an ordinary int argument.
     */
    public final int changed;
    /**
     * Forwarded unchanged everywhere except case 23, which is the one case where this value, not
     * changed, is OR'd with 1.
     */
    public final int changedMask;

    /**
     * Fixes branch at 23. The section content goes to data, the string to component and the state
     * to modifier, matching the casts in case 23.
     */
    public BillingScreenContentLambda(sv.SectionContent sectionContent, String str, int i10, ui.markdown.SectionStyle sectionStyle, gq.SectionState sectionState, int i2) {
        this.branch = 23;
        this.data = sectionContent;
        this.component = str;
        this.changed = i10;
        this.handler = sectionStyle;
        this.modifier = sectionState;
        this.changedMask = i2;
    }

    /**
     * Takes branch from the last int. The first object goes to component, the second to data and
     * the function to handler. This is the layout that cases such as 1, 5 and 7 to 11 read.
     */
    public BillingScreenContentLambda(Object obj, g3.Modifier modifier, Object obj2, is.Function function, int i10, int i2, int i3) {
        this.branch = i3;
        this.component = obj;
        this.modifier = modifier;
        this.data = obj2;
        this.handler = function;
        this.changed = i10;
        this.changedMask = i2;
    }

    /**
     * Fills the same slots as the previous overload; only the parameter order differs, so the
     * Modifier can be passed third.
     */
    public BillingScreenContentLambda(Object obj, Object obj2, g3.Modifier modifier, is.Function function, int i10, int i2, int i3) {
        this.branch = i3;
        this.component = obj;
        this.data = obj2;
        this.modifier = modifier;
        this.handler = function;
        this.changed = i10;
        this.changedMask = i2;
    }

    /**
     * Here the function lands in data and the second object in handler. That is the layout cases
     * 12 and 15 expect: a Function1 in data and a List or an array in handler.
     */
    public BillingScreenContentLambda(g3.Modifier modifier, Object obj, is.Function function, Object obj2, int i10, int i2, int i3) {
        this.branch = i3;
        this.modifier = modifier;
        this.component = obj;
        this.data = function;
        this.handler = obj2;
        this.changed = i10;
        this.changedMask = i2;
    }

    /**
     * The only overload that can put a non-Modifier value into modifier. Branches 16, 18, 20, 21,
     * 22 and 25 need that, because they read that slot as a function, g5.y_2 or z2.c.
     */
    public BillingScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i10, int i2, int i3) {
        this.branch = i3;
        this.component = obj;
        this.data = obj2;
        this.handler = obj3;
        this.modifier = obj4;
        this.changed = i10;
        this.changedMask = i2;
    }

    /**
     * Fixes branch at 3. The List goes to data and the string to component, which is the reverse
     * of the parameter order; case 3 reads them back the same way.
     */
    public BillingScreenContentLambda(List list, String str, xs.Function1 function1, g3.Modifier modifier, int i10, int i2) {
        this.branch = 3;
        this.data = list;
        this.component = str;
        this.handler = function1;
        this.modifier = modifier;
        this.changed = i10;
        this.changedMask = i2;
    }

    /**
     * Fixes branch at 0. The SpendHighlight is stored in handler and the second string in data, so
     * case 0 reads them from those fields and not in parameter order.
     */
    public BillingScreenContentLambda(String str, SpendHighlight spendHighlight, String str2, g3.Modifier modifier, int i10, int i2) {
        this.branch = 0;
        this.component = str;
        this.handler = spendHighlight;
        this.data = str2;
        this.modifier = modifier;
        this.changed = i10;
        this.changedMask = i2;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts the first argument to Composer and the second to Number. Passing
        // anything else throws a ClassCastException before the target is called.
        int i2 = this.branch;
        Object modifier = this.modifier;
        switch (i2) {
            // Passes changed and changedMask through untouched and appends the caller's flag value
            // last. Cases 1 to 21 keep this shape and vary only the target and the argument order.
            case 0:
                String str = (String) this.component;
                SpendHighlight spendHighlight = (SpendHighlight) this.handler;
                String str2 = (String) this.data;
                int i3 = this.changed;
                int i4 = this.changedMask;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                return BillingAndCostManagementScreenKt.spendCellContent(str, spendHighlight, str2, (g3.Modifier) modifier, i3, i4, composer, intValue);
            // The Modifier goes third in this call, after the view model, so argument order
            // follows the target's signature rather than the field order.
            case 1:
                xs.Function1 function1 = (xs.Function1) this.component;
                BillingAndCostManagementViewModel billingAndCostManagementViewModel = (BillingAndCostManagementViewModel) this.data;
                xs.Function0 voidAction = (xs.Function0) this.handler;
                int i5 = this.changed;
                int i6 = this.changedMask;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return BillingAndCostManagementScreenKt.billingScreenContent(function1, billingAndCostManagementViewModel, (g3.Modifier) modifier, voidAction, i5, i6, composer2, intValue2);
            // Two strings and an action are captured here. A null in either string slot passes the
            // cast and reaches the target as null.
            case 2:
                String str3 = (String) this.component;
                String str4 = (String) this.data;
                xs.Function0 voidAction2 = (xs.Function0) this.handler;
                int i7 = this.changed;
                int i10 = this.changedMask;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                return BillsPageScreenKt.selectorFieldWrapper(str3, str4, voidAction2, (g3.Modifier) modifier, i7, i10, composer3, intValue3);
            // Pairs with the branch-3 constructor, which is why the List is read from data and the
            // string from component.
            case 3:
                List list = (List) this.data;
                String str5 = (String) this.component;
                xs.Function1 function12 = (xs.Function1) this.handler;
                int i11 = this.changed;
                int i12 = this.changedMask;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                return BillsPageScreenKt.payerDropdownWrapper(list, str5, function12, (g3.Modifier) modifier, i11, i12, composer4, intValue4);
            // The two Function1 callbacks come from data and handler in that order. Swapping them
            // in the constructor would not fail any cast, because both are cast to xs.Function1,
            // but it would hand the target the wrong callback.
            case 4:
                BillingAndCostManagementViewModel billingAndCostManagementViewModel2 = (BillingAndCostManagementViewModel) this.component;
                xs.Function1 function13 = (xs.Function1) this.data;
                xs.Function1 function14 = (xs.Function1) this.handler;
                int i13 = this.changed;
                int i14 = this.changedMask;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                return BillsPageScreenKt.billsPageContentWrapper(billingAndCostManagementViewModel2, function13, function14, (g3.Modifier) modifier, i13, i14, composer5, intValue5);
            // Here handler holds an xs.Function3 slot rather than a callback, and it is passed
            // after the Modifier.
            case 5:
                LogEventsViewModel logEventsViewModel = (LogEventsViewModel) this.component;
                LogEventsRequest logEventsRequest = (LogEventsRequest) this.data;
                xs.Function3 composableSlot = (xs.Function3) this.handler;
                int i15 = this.changed;
                int i16 = this.changedMask;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                return CloudWatchLogEventsKt.cloudWatchLogEventsComposable(logEventsViewModel, logEventsRequest, (g3.Modifier) modifier, composableSlot, i15, i16, composer6, intValue6);
            case 6:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.component;
                CloudWatchSummaryConfig cloudWatchSummaryConfig = (CloudWatchSummaryConfig) this.data;
                xs.Function1 function15 = (xs.Function1) this.handler;
                int i17 = this.changed;
                int i18 = this.changedMask;
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                return CloudWatchSummaryWidgetKt.cloudWatchSummaryWidget(dashboardViewModel, cloudWatchSummaryConfig, (g3.Modifier) modifier, function15, i17, i18, composer7, intValue7);
            // Cases 7 to 11 share one layout: a component object, an xs.Function2 in data and an
            // xs.Function1 in handler. Only the component type and the target method differ.
            case 7:
                CardCatalogComponent cardCatalogComponent = (CardCatalogComponent) this.component;
                xs.Function2 function2 = (xs.Function2) this.data;
                xs.Function1 function16 = (xs.Function1) this.handler;
                int i19 = this.changed;
                int i20 = this.changedMask;
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                return ACMACardsKt.renderCatalogCardContent(cardCatalogComponent, (g3.Modifier) modifier, function2, function16, i19, i20, composer8, intValue8);
            case 8:
                CardIconComponent cardIconComponent = (CardIconComponent) this.component;
                xs.Function2 function22 = (xs.Function2) this.data;
                xs.Function1 function17 = (xs.Function1) this.handler;
                int i21 = this.changed;
                int i22 = this.changedMask;
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                return ACMACardsKt.renderIconCardContent(cardIconComponent, (g3.Modifier) modifier, function22, function17, i21, i22, composer9, intValue9);
            case 9:
                HighlightCardComponent highlightCardComponent = (HighlightCardComponent) this.component;
                xs.Function2 function23 = (xs.Function2) this.data;
                xs.Function1 function18 = (xs.Function1) this.handler;
                int i23 = this.changed;
                int i24 = this.changedMask;
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                return ACMACardsKt.renderHighlightCardContent(highlightCardComponent, (g3.Modifier) modifier, function23, function18, i23, i24, composer10, intValue10);
            case 10:
                CardEventMessageComponent cardEventMessageComponent = (CardEventMessageComponent) this.component;
                xs.Function2 function24 = (xs.Function2) this.data;
                xs.Function1 function19 = (xs.Function1) this.handler;
                int i25 = this.changed;
                int i26 = this.changedMask;
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                return ACMACardsKt.renderEventMessageCardContent(cardEventMessageComponent, (g3.Modifier) modifier, function24, function19, i25, i26, composer11, intValue11);
            case 11:
                ListItem listItem = (ListItem) this.component;
                xs.Function2 function25 = (xs.Function2) this.data;
                xs.Function1 function110 = (xs.Function1) this.handler;
                int i27 = this.changed;
                int i28 = this.changedMask;
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                return ACMACardsKt.renderStandardCardContent(listItem, (g3.Modifier) modifier, function25, function110, i27, i28, composer12, intValue12);
            // For this target the Modifier goes first in the call, ahead of the captured objects.
            case 12:
                Localized localized = (Localized) this.component;
                xs.Function1 function111 = (xs.Function1) this.data;
                List list2 = (List) this.handler;
                int i29 = this.changed;
                int i30 = this.changedMask;
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                return ACMAMenuSelectorKt.invokeAcmaMenuSelector((g3.Modifier) modifier, localized, function111, list2, i29, i30, composer13, intValue13);
            case 13:
                // Cases 13 and 14 both cast data to ChartEventListener and differ only in the
                // component type and the target.
                MultiSelectableComponent multiSelectableComponent = (MultiSelectableComponent) this.component;
                ChartEventListener chartEventListener = (ChartEventListener) this.data;
                xs.Function1 function112 = (xs.Function1) this.handler;
                int i31 = this.changed;
                int i32 = this.changedMask;
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                return MultiSelectUIKt.updateMultiSelectUIWithAction(multiSelectableComponent, chartEventListener, (g3.Modifier) modifier, function112, i31, i32, composer14, intValue14);
            case 14:
                SelectableComponent selectableComponent = (SelectableComponent) this.component;
                ChartEventListener chartEventListener2 = (ChartEventListener) this.data;
                xs.Function1 function113 = (xs.Function1) this.handler;
                int i33 = this.changed;
                int i34 = this.changedMask;
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                return SelectableUIKt.renderSelectable(selectableComponent, chartEventListener2, (g3.Modifier) modifier, function113, i33, i34, composer15, intValue15);
            // The options arrive as a TimeFrameSelection array from handler, not as a List.
            case 15:
                TimeFrameSelection timeFrameSelection = (TimeFrameSelection) this.component;
                xs.Function1 function114 = (xs.Function1) this.data;
                TimeFrameSelection[] timeFrameSelectionArr = (TimeFrameSelection[]) this.handler;
                int i35 = this.changed;
                int i36 = this.changedMask;
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Number) obj2).intValue();
                return TimeFrameSelectionComponentKt.timeFrameSelectionComponentUpdate((g3.Modifier) modifier, timeFrameSelection, function114, timeFrameSelectionArr, i35, i36, composer16, intValue16);
            case 16:
                // No Modifier is passed here. The modifier slot carries the Function0 action, so
                // the target receives exactly the four captured objects plus the two ints.
                ListItem listItem2 = (ListItem) this.component;
                ChartEventListener chartEventListener3 = (ChartEventListener) this.data;
                TooltipState tooltipState = (TooltipState) this.handler;
                xs.Function0 voidAction3 = (xs.Function0) this.modifier;
                int i37 = this.changed;
                int i38 = this.changedMask;
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Number) obj2).intValue();
                return TooltipUIKt.invokeTooltipUI(listItem2, chartEventListener3, tooltipState, voidAction3, i37, i38, composer17, intValue17);
            case 17:
                // The Modifier leads this call as well, followed by the title string, an
                // xs.Function2 and the icon position.
                String str6 = (String) this.component;
                xs.Function2 function25Var = (xs.Function2) this.data;
                IconPosition iconPosition = (IconPosition) this.handler;
                int i39 = this.changed;
                int i40 = this.changedMask;
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Number) obj2).intValue();
                return ChatComponentsKt.expandableSection3((g3.Modifier) modifier, str6, function25Var, iconPosition, i39, i40, composer18, intValue18);
            case 18:
                // Both function slots hold xs.Function2 values; modifier is reused for the second
                // one, so this target gets no Modifier.
                String str7 = (String) this.component;
                String str8 = (String) this.data;
                xs.Function2 function26 = (xs.Function2) this.handler;
                xs.Function2 function27 = (xs.Function2) this.modifier;
                int i41 = this.changed;
                int i42 = this.changedMask;
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Number) obj2).intValue();
                return SupportCaseComponentKt.supportCaseRowComposable(str7, str8, function26, function27, i41, i42, composer19, intValue19);
            case 19:
                // The xs.Function1 from handler is passed before the Modifier.
                AlarmChartData alarmChartData = (AlarmChartData) this.component;
                CWMetricAlarm cWMetricAlarm = (CWMetricAlarm) this.data;
                xs.Function1 function115 = (xs.Function1) this.handler;
                int i43 = this.changed;
                int i44 = this.changedMask;
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Number) obj2).intValue();
                return AlarmsScreenUIKt.callAlarmChartCard(alarmChartData, cWMetricAlarm, function115, (g3.Modifier) modifier, i43, i44, composer20, intValue20);
            // The modifier slot is cast to g5.y_2 rather than g3.Modifier, so an instance for this
            // branch must carry that type as its fourth object.
            case 20:
                List list3 = (List) this.component;
                xs.Function2 function28 = (xs.Function2) this.data;
                xs.Function0 voidAction4 = (xs.Function0) this.handler;
                int i45 = this.changed;
                int i46 = this.changedMask;
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Number) obj2).intValue();
                return AlertDialogKt.modalActionAlertDialogRecompose(list3, function28, voidAction4, (g5.y_2) modifier, i45, i46, composer21, intValue21);
            case 21:
                // The modifier slot again holds a Function0 action; the form state, listener and
                // item source fill the other three slots.
                FormState formState = (FormState) this.component;
                ChartEventListener chartEventListener4 = (ChartEventListener) this.data;
                ItemSource itemSource = (ItemSource) this.handler;
                xs.Function0 voidAction5 = (xs.Function0) this.modifier;
                int i47 = this.changed;
                int i48 = this.changedMask;
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Number) obj2).intValue();
                return PageUIKt.renderPageUI(formState, chartEventListener4, itemSource, voidAction5, i47, i48, composer22, intValue22);
            // From here on the flag argument is cast but not used. changed is OR'd with 1, so 6
            // becomes 7 while 7 stays 7, and passed through r2.p_2.D. changedMask follows it
            // unchanged. The case returns Unit.INSTANCE, not the callee's result.
            case 22:
                b0_2 containerSpec = (b0_2) this.component;
                w4_2 containerOptions = (w4_2) this.data;
                q2_2 containerParams = (q2_2) this.handler;
                z2.c content = (z2.c) this.modifier;
                Composer composer23 = (Composer) obj;
                ((Number) obj2).intValue();
                e2.e0_2.e(containerSpec, containerOptions, containerParams, content, composer23, r2.p_2.D(this.changed | 1), this.changedMask);
                return is.Unit.INSTANCE;
            // Unlike its neighbours, this case passes changed as an ordinary argument between the
            // string and the style. changedMask is the one OR'd with 1, and it goes last with no
            // trailing int after it.
            case 23:
                sv.SectionContent sectionContent = (sv.SectionContent) this.data;
                String str9 = (String) this.component;
                ui.markdown.SectionStyle sectionStyle = (ui.markdown.SectionStyle) this.handler;
                int i49 = this.changed;
                gq.SectionState sectionState = (gq.SectionState) this.modifier;
                Composer composer24 = (Composer) obj;
                ((Number) obj2).intValue();
                SectionComposables.showSection(sectionContent, str9, i49, sectionStyle, sectionState, composer24, r2.p_2.D(this.changedMask | 1));
                return is.Unit.INSTANCE;
            case 24:
                String str10 = (String) this.component;
                String str11 = (String) this.data;
                ZeroDisplayMode zeroDisplayMode = (ZeroDisplayMode) this.handler;
                // The Modifier is read from its own slot here, not from the local taken before the
                // switch, but both refer to the same field.
                g3.Modifier modifier3 = (g3.Modifier) this.modifier;
                int i50 = this.changed;
                int i51 = this.changedMask;
                Composer composer25 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same rule as case 22, using local copies: changed with bit 0 set, then
                // changedMask unchanged.
                ComponentUiKt.renderStatisticValue(str10, str11, zeroDisplayMode, modifier3, composer25, r2.p_2.D(i50 | 1), i51);
                return is.Unit.INSTANCE;
            case 25:
                String str12 = (String) this.component;
                // The string, the view model and both xs.Function2 values fill all four slots, so
                // no Modifier reaches this target.
                IdentityListViewModel identityListViewModel = (IdentityListViewModel) this.data;
                xs.Function2 function29 = (xs.Function2) this.handler;
                xs.Function2 function210 = (xs.Function2) this.modifier;
                Composer composer26 = (Composer) obj;
                ((Number) obj2).intValue();
                IdentityScreenComposables.ShowIconTextButton(str12, identityListViewModel, function29, function210, composer26, r2.p_2.D(this.changed | 1), this.changedMask);
                return is.Unit.INSTANCE;
            // Catches every branch value not listed above, including negatives and anything above
            // 25. It reads data as g5.y_2 and handler as z2.c, so an unmatched branch number
            // throws a ClassCastException unless those slots hold those types or null.
            default:
                xs.Function0 voidAction6 = (xs.Function0) this.component;
                g3.Modifier modifier4 = (g3.Modifier) this.modifier;
                g5.y_2 properties = (g5.y_2) this.data;
                z2.c content2 = (z2.c) this.handler;
                Composer composer27 = (Composer) obj;
                ((Number) obj2).intValue();
                n2.i_2.d(voidAction6, modifier4, properties, content2, composer27, r2.p_2.D(this.changed | 1), this.changedMask);
                return is.Unit.INSTANCE;
        }
    }
}
