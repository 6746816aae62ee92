/*
 * Stores the arguments for one of two composable content calls and replays them when invoked with
 * a Composer and a boxed int. The first constructor sets kind 0 and later calls
 * BillsSectionCardsKt.chargeLineItemContent; the second sets kind 1 and later calls
 * RedesignedEntryHeaderKt.redesignedEntryHeaderContent. The fields first and breakdown hold
 * different types for each kind, so invoke casts them back according to kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeBreakdown;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedEntryHeaderKt;

import g3.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BillsCardContent implements Function2 {
    public final int kind;
    public final Object first;
    public final String header;
    public final boolean selected;
    public final Object breakdown;
    public final Function0 onClick;
    public final String subtitle;
    public final boolean enabled;
    public final int index;
    public final int count;

    /**
     * Arguments are stored by position, not by parameter name: the boolean goes to selected, the
     * ChargeBreakdown to breakdown, the Function0 to onClick, the second String to subtitle, and
     * the last two ints to index and count.
     */
    public BillsCardContent(ChargeLineItem chargeLineItem, String accountName, boolean hasMultipleAccounts, ChargeBreakdown hidePrefix, Function0 statusSuffix, String isLast, boolean isExpanded, int itemIndex, int i) {
        this.kind = 0;
        this.first = chargeLineItem;
        this.header = accountName;
        this.selected = hasMultipleAccounts;
        this.breakdown = hidePrefix;
        this.onClick = statusSuffix;
        this.subtitle = isLast;
        this.enabled = isExpanded;
        this.index = itemIndex;
        this.count = i;
    }

    /**
     * For kind 1, first holds a Function0 and breakdown holds an r_2; invoke casts them back to
     * those types, so other values would fail with a ClassCastException.
     */
    public BillsCardContent(String accountName, Function0 model, String showCostAndUsage, boolean hasMultipleAccounts, boolean behaviors, Function0 showDivider, r_2 itemIndex, int i, int i2) {
        this.kind = 1;
        this.header = accountName;
        this.onClick = model;
        this.subtitle = showCostAndUsage;
        this.selected = hasMultipleAccounts;
        this.enabled = behaviors;
        this.first = showDivider;
        this.breakdown = itemIndex;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any kind other than 0 takes the header path; because kind is final, only the two
        // constructors decide which path runs.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                // p1 must be a boxed Integer; it is unboxed and passed with the Composer as the
                // last two arguments.
                int intValue = ((Integer) p1).intValue();
                return BillsSectionCardsKt.chargeLineItemContent((ChargeLineItem) this.first, this.header, this.selected, (ChargeBreakdown) this.breakdown, this.onClick, this.subtitle, this.enabled, this.index, this.count, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                return RedesignedEntryHeaderKt.redesignedEntryHeaderContent(this.header, this.onClick, this.subtitle, this.selected, this.enabled, (Function0) this.first, (r_2) this.breakdown, this.index, this.count, composer, intValue);
            }
        }
    }
}
