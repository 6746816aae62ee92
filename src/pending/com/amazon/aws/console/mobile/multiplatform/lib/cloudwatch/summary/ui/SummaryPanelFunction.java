/*
 * Packs three different composable bodies into one Function2. Each constructor stores nine
 * captured values in shared untyped fields and fixes kind to 0, 1 or 2. invoke takes a Composer
 * and a boxed Integer of change flags, casts the fields back by kind, and forwards everything to
 * CloudWatchSummaryWidgetKt.panelContent, CustomTimeRangeSelectorView_androidKt.selectorContent or
 * SearchBarWithChipsUIKt.searchBarContent, returning that call's result. Which field a value lands
 * in depends on the constructor, so the casts in invoke must mirror the assignments exactly.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomTimeRangeSelectorView_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchBarWithChipsUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent;

import g3.r_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import focus.m_2;

import r2.v0;

import miroza.ext.a_2;

public final class SummaryPanelFunction implements Function2 {
    // Selects which lambda body runs; the other fields hold its captured values.
    public final int kind;
    /**
     * Holds the ExtendedColorScheme for kinds 0 and 2, and the CustomTimeRangeSelectionState for
     * kind 1.
     */
    public final Object schemeOrState;
    /**
     * Holds the r_2 for kind 0, the Function0 for kind 1 and the SearchBarComponent for kind 2.
     */
    public final Object modifierOrAction;
    /**
     * Holds the Function1 for kinds 0 and 1, and the m_2 for kind 2.
     */
    public final Object callbackOrFocus;
    /**
     * Holds the c5.c for kind 0, the first v0 for kind 1 and the a_2 for kind 2.
     */
    public final Object viewStateOrHandler;
    /**
     * The only typed capture; every kind passes it through unchanged to its target.
     */
    public final boolean flag;
    /**
     * Holds the CloudWatchSummaryConfig for kind 0, the second v0 for kind 1 and the List for kind
     * 2.
     */
    public final Object configOrItems;
    /**
     * Holds the Integer count for kind 0 and a v0 for kinds 1 and 2.
     */
    public final Object countOrState;
    /**
     * Holds the Integer otherCount for kind 0 and a v0 for kinds 1 and 2.
     */
    public final Object otherCountOrState;
    /**
     * Holds the String label for kind 0 and the last v0 for kinds 1 and 2.
     */
    public final Object labelOrState;

    /**
     * Kind 0 capture; count, otherCount and label are reference types, so a null here is stored
     * and later handed to panelContent as null.
     */
    public SummaryPanelFunction(r_2 modifier, boolean flag, ACMAColors.ExtendedColorScheme extendedColorScheme, Function1 function1, c5.c viewState, CloudWatchSummaryConfig cloudWatchSummaryConfig, Integer count, Integer otherCount, String label) {
        this.kind = 0;
        this.modifierOrAction = modifier;
        this.flag = flag;
        this.schemeOrState = extendedColorScheme;
        this.callbackOrFocus = function1;
        this.viewStateOrHandler = viewState;
        this.configOrItems = cloudWatchSummaryConfig;
        this.countOrState = count;
        this.otherCountOrState = otherCount;
        this.labelOrState = label;
    }

    /**
     * Kind 1 capture; the parameter order differs from the field order, since the selection state
     * goes into schemeOrState and the second to fifth v0 values fill configOrItems through
     * labelOrState.
     */
    public SummaryPanelFunction(Function0 action, Function1 function1, CustomTimeRangeSelectionState customTimeRangeSelectionState, v0 state, boolean flag, v0 secondState, v0 thirdState, v0 fourthState, v0 fifthState) {
        this.kind = 1;
        this.modifierOrAction = action;
        this.callbackOrFocus = function1;
        this.schemeOrState = customTimeRangeSelectionState;
        this.viewStateOrHandler = state;
        this.flag = flag;
        this.configOrItems = secondState;
        this.countOrState = thirdState;
        this.otherCountOrState = fourthState;
        this.labelOrState = fifthState;
    }

    /**
     * Kind 2 capture; the search bar component goes into modifierOrAction and the m_2 into
     * callbackOrFocus, so kind 2 reuses the same slots as the other kinds with different types.
     */
    public SummaryPanelFunction(ACMAColors.ExtendedColorScheme extendedColorScheme, SearchBarComponent searchBarComponent, m_2 focusRequester, a_2 handler, boolean flag, List list, v0 state, v0 secondState, v0 thirdState) {
        this.kind = 2;
        this.schemeOrState = extendedColorScheme;
        this.modifierOrAction = searchBarComponent;
        this.callbackOrFocus = focusRequester;
        this.viewStateOrHandler = handler;
        this.flag = flag;
        this.configOrItems = list;
        this.countOrState = state;
        this.otherCountOrState = secondState;
        this.labelOrState = thirdState;
    }

    /**
     * obj must be the Composer and obj2 a non-null Integer, since unboxing null throws
     * NullPointerException and a wrong field type fails its cast with ClassCastException. kind is
     * final and set only by the constructors, so the default branch is reached only for kind 2.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    r_2 modifier = (r_2) this.modifierOrAction;
                    ACMAColors.ExtendedColorScheme extendedColorScheme = (ACMAColors.ExtendedColorScheme) this.schemeOrState;
                    Function1 function1 = (Function1) this.callbackOrFocus;
                    c5.c viewState = (c5.c) this.viewStateOrHandler;
                    CloudWatchSummaryConfig cloudWatchSummaryConfig = (CloudWatchSummaryConfig) this.configOrItems;
                    Integer count = (Integer) this.countOrState;
                    Integer otherCount = (Integer) this.otherCountOrState;
                    String label = (String) this.labelOrState;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Arguments go out in the kind 0 constructor's parameter order, with the
                    // unboxed change flags last.
                    return CloudWatchSummaryWidgetKt.panelContent(modifier, this.flag, extendedColorScheme, function1, viewState, cloudWatchSummaryConfig, count, otherCount, label, composer, changed);
                }
            case 1:
                {
                    Function0 action = (Function0) this.modifierOrAction;
                    Function1 function1 = (Function1) this.callbackOrFocus;
                    CustomTimeRangeSelectionState customTimeRangeSelectionState = (CustomTimeRangeSelectionState) this.schemeOrState;
                    v0 state = (v0) this.viewStateOrHandler;
                    v0 secondState = (v0) this.configOrItems;
                    v0 thirdState = (v0) this.countOrState;
                    v0 fourthState = (v0) this.otherCountOrState;
                    v0 fifthState = (v0) this.labelOrState;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Arguments go out in the kind 1 constructor's parameter order, so the
                    // selection state comes third even though it was read from schemeOrState.
                    return CustomTimeRangeSelectorView_androidKt.selectorContent(action, function1, customTimeRangeSelectionState, state, this.flag, secondState, thirdState, fourthState, fifthState, composer, changed);
                }
            default:
                {
                    ACMAColors.ExtendedColorScheme extendedColorScheme = (ACMAColors.ExtendedColorScheme) this.schemeOrState;
                    SearchBarComponent searchBarComponent = (SearchBarComponent) this.modifierOrAction;
                    m_2 focusRequester = (m_2) this.callbackOrFocus;
                    a_2 handler = (a_2) this.viewStateOrHandler;
                    List list = (List) this.configOrItems;
                    v0 state = (v0) this.countOrState;
                    v0 secondState = (v0) this.otherCountOrState;
                    v0 thirdState = (v0) this.labelOrState;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Arguments go out in the kind 2 constructor's parameter order, with the list
                    // between the flag and the three v0 values.
                    return SearchBarWithChipsUIKt.searchBarContent(extendedColorScheme, searchBarComponent, focusRequester, handler, this.flag, list, state, secondState, thirdState, composer, changed);
                }
        }
    }
}
