/*
 * Puts nine no-argument callbacks behind one object. The constructor stores a kind and a captured
 * v0 value, and invoke passes that value to the one static helper that kind picks, returning
 * whatever the helper returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import r2.v0;

public final class BillingScreenAccessorLambda implements xs.Function0 {
    public final int kind;
    public final v0 state;

    public BillingScreenAccessorLambda(int kind, v0 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go to billing screen helpers, 2 to 6 go to bills page helpers, and 7 goes
        // to a section card helper. Any other value, including negatives, reaches the default.
        switch (kind) {
            case 0:
                return BillingAndCostManagementScreenKt.moreButtonClose$lambda$14$lambda$13(state);
            case 1:
                return BillingAndCostManagementScreenKt.moreButtonOpen$lambda$12$lambda$11(state);
            case 2:
                return BillsPageScreenKt.billHighestCostSectionEntry$lambda$10$lambda$9(state);
            case 3:
                return BillsPageScreenKt.highestCostSectionAlt$lambda$8$lambda$7(state);
            case 4:
                return BillsPageScreenKt.highestCostSectionEntry$lambda$6$lambda$5(state);
            case 5:
                return BillsPageScreenKt.highestCostCardAlt$lambda$4$lambda$3(state);
            case 6:
                return BillsPageScreenKt.highestCostCardEntry$lambda$2$lambda$1(state);
            case 7:
                return BillsSectionCardsKt.noBudgetsVisible$lambda$18$lambda$17(state);
            default:
                return BillsSectionCardsKt.delayErrorVisible$lambda$16$lambda$15(state);
        }
    }
}
