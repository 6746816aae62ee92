/*
 * Wraps one of five empty-section helpers in BillsPageScreenKt as a function that takes a composer
 * and an integer. The captured UI state, section and primary integer are forwarded unchanged, and
 * code chooses the helper.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState;

import r2.Composer;
import xs.Function2;

public final class BillsEmptySectionLambda implements Function2 {
    public final int code;
    public final BillSummaryUiState base;
    public final BillsSection extra;
    public final int primary;

    public BillsEmptySectionLambda(BillSummaryUiState uiState, BillsSection section, int primary, int code) {
        this.code = code;
        this.base = uiState;
        this.extra = section;
        this.primary = primary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException when the second argument is null, and the cast
        // throws if it is not an Integer.
        int intValue = (Integer) changedArg;
        // Codes 0 to 3 map to the wrapper, recomposer, alt and delegate variants. Any other code,
        // including a negative one, runs billsEmptySectionStateFirst.
        switch (this.code) {
            case 0:
                return BillsPageScreenKt.billsEmptySectionStateWrapper(this.base, this.extra, this.primary, composer, intValue);
            case 1:
                return BillsPageScreenKt.billsEmptySectionStateRecomposer(this.base, this.extra, this.primary, composer, intValue);
            case 2:
                return BillsPageScreenKt.billsEmptySectionStateAlt(this.base, this.extra, this.primary, composer, intValue);
            case 3:
                return BillsPageScreenKt.billsEmptySectionStateDelegate(this.base, this.extra, this.primary, composer, intValue);
            default:
                return BillsPageScreenKt.billsEmptySectionStateFirst(this.base, this.extra, this.primary, composer, intValue);
        }
    }
}
