/*
 * Packs the arguments for one of three calls into a shared set of generic fields, so one class can
 * stand for an expandable row, a chart metric view or a support case field. Each constructor
 * writes every field and fixes the selector. invoke then casts the fields back to the types its
 * target takes and appends the two call arguments. Which field carries which parameter differs per
 * constructor, so a constructor and its switch branch must be edited together.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;

import java.util.List;

// Holds the arguments of one of three composables; each constructor fixes the selector that invoke() dispatches on.
public final class ComposableFactory implements xs.p_2 {
    /**
     * Set to 0, 1 or 2 by whichever constructor ran. Value 2 is handled by the default branch.
     */
    public final int selector;
    /**
     * The seven Object slots hold different parameters for each selector. For selector 2, first
     * holds definition and is passed on without a cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * The three booleans also change meaning per selector: for example, flagB is isSelected for 0,
     * isEmpty for 1 and compact for 2.
     */
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    /**
     * Holds the last content argument: border for 0, onLegendToggle for 1 and onRetry for 2.
     * Branch 0 casts it to j1.u1_2 and branch 1 to xs.a_2.
     */
    public final Object callback;
    /**
     * Every constructor copies these three ints in, and each branch passes them unchanged after
     * the eleven content arguments.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    /**
     * Fills the slots in the order branch 0 reads them back: enabled goes to flagA, and
     * onArmVisibilityChanged goes to fourth.
     */
    public ComposableFactory(xs.q_2 headerSlot, xs.p_2 headerWidgetSlot,
            xs.p_2 trailingContentSlot, boolean enabled, xs.l onArmVisibilityChanged,
            boolean isSelected, g3.r_2 collapsedRowModifier, g3.r_2 expandedContentModifier,
            n2.l0_2 rowPadding, boolean tapAnywhereToExpand, j1.u1_2 border,
            int changedFlags, int defaultFlags, int extraFlags) {
        this.selector = 0;
        this.first = headerSlot;
        this.second = headerWidgetSlot;
        this.third = trailingContentSlot;
        this.flagA = enabled;
        this.fourth = onArmVisibilityChanged;
        this.flagB = isSelected;
        this.fifth = collapsedRowModifier;
        this.sixth = expandedContentModifier;
        this.seventh = rowPadding;
        this.flagC = tapAnywhereToExpand;
        this.callback = border;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * renderedHeight, rangeStart and rangeEnd stay boxed and are cast back without unboxing, so a
     * null here reaches the target as null.
     */
    public ComposableFactory(String metricLabel, String statisticLabel,
            List dataPoints, Float renderedHeight, boolean hasError,
            boolean isEmpty, cu.d0_2 yAxisFormatter, Long rangeStart, Long rangeEnd,
            boolean isCachedData, xs.a_2 onLegendToggle,
            int changedFlags, int defaultFlags, int extraFlags) {
        this.selector = 1;
        this.first = metricLabel;
        this.second = statisticLabel;
        this.third = dataPoints;
        this.fourth = renderedHeight;
        this.flagA = hasError;
        this.flagB = isEmpty;
        this.fifth = yAxisFormatter;
        this.sixth = rangeStart;
        this.seventh = rangeEnd;
        this.flagC = isCachedData;
        this.callback = onLegendToggle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * enabled goes into flagA and definition into first; branch 2 passes them as the first and
     * second arguments.
     */
    public ComposableFactory(boolean enabled, Object definition, String value,
            List suggestions, xs.l onSuggestionSelected, xs.l onValueChange,
            boolean compact, xs.l onFocusChanged, boolean showValidationErrors,
            String validationError, xs.l onRetry,
            int changedFlags, int defaultFlags, int extraFlags) {
        this.selector = 2;
        this.flagA = enabled;
        this.first = definition;
        this.second = value;
        this.third = suggestions;
        this.fourth = onSuggestionSelected;
        this.fifth = onValueChange;
        this.flagB = compact;
        this.sixth = onFocusChanged;
        this.flagC = showValidationErrors;
        this.seventh = validationError;
        this.callback = onRetry;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Field casts always match what the same constructor stored, because selector and fields
        // are final and set together. Only the call arguments can fail: a null second argument
        // throws NullPointerException when unboxed.
        switch (selector) {
            case 0:
                return ACMAExpandableRowKt.ACMAExpandableRowComposable(
                        (xs.q_2) first, (xs.p_2) second, (xs.p_2) third,
                        flagA, (xs.l) fourth,
                        flagB, (g3.r_2) fifth, (g3.r_2) sixth, (n2.l0_2) seventh,
                        flagC, (j1.u1_2) callback, changedFlags,
                        defaultFlags, extraFlags, (r2.l) o1, ((Integer) o2).intValue());

            case 1:
                return ComposeChartMetricUIKt.recomposeChartMetricUI(
                        (String) first, (String) second, (List) third, (Float) fourth, flagA, flagB,
                        (cu.d0_2) fifth, (Long) sixth, (Long) seventh, flagC,
                        (xs.a_2) callback, changedFlags, defaultFlags, extraFlags,
                        (r2.l) o1, ((Integer) o2).intValue());

            default:
                return SupportCaseComponentKt.supportCaseFieldComposable(
                        flagA, first, (String) second, (java.util.List) third,
                        (xs.l) fourth, (xs.l) fifth, flagB,
                        (xs.l) sixth, flagC, (String) seventh,
                        (xs.l) callback, changedFlags,
                        defaultFlags, extraFlags, (r2.l) o1, ((Integer) o2).intValue());
        }
    }
}
