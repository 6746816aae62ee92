/*
 * Stores one captured value and a case index at construction; each invoke call hands that value
 * plus its three arguments to one of two static functions chosen by the index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import j1.g2;

public final class DeleteRequestContinuation implements xs.q_2 {

    public final Object target;
    /**
     * 0 routes to billingButtonLabel; every other value, negative ones included, falls to the
     * default branch.
     */
    public final int caseIndex;

    public DeleteRequestContinuation(final int caseIndex, final Object target) {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // caseIndex selects which composable this instance renders
        switch (this.caseIndex) {
            case 0: {
                return BillingAndCostManagementScreenKt.billingButtonLabel((String) this.target, (g2) o, (r2.l) o2, (int) o3);
            }
            default: {
                return BillsSectionCardsKt.billsSectionContentWrapper((xs.p_2) this.target, (j1.z_2) o, (r2.l) o2, (int) o3);
            }
        }
    }
}
