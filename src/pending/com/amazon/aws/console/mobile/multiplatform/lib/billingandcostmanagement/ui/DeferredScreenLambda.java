/*
 * Captures a flag and two values for a no-argument invoke that runs one of two actions. Case 0
 * handles a charge line item click with a ChargeLineItem and an r2.v0. Case 1 runs a focus action
 * for the Logs Insights screen with an l3.m_2 and a LogsInsightsViewModel. Each constructor fixes
 * its caseId, so item and viewModel always hold the types the matching branch casts them to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;

public final class DeferredScreenLambda implements xs.a_2 {
    // selects which action invoke() runs
    public final int caseId;
    public final boolean flag;
    public final Object item;
    public final Object viewModel;

    /**
     * Sets caseId 1. Here item is the l3.m_2 and viewModel is the LogsInsightsViewModel.
     */
    public DeferredScreenLambda(l3.m_2 focusRequester, boolean z, LogsInsightsViewModel logsInsightsViewModel) {
        this.caseId = 1;
        this.item = focusRequester;
        this.flag = z;
        this.viewModel = logsInsightsViewModel;
    }

    /**
     * Sets caseId 0. Here the field named viewModel holds the r2.v0, not a view model.
     */
    public DeferredScreenLambda(boolean z, ChargeLineItem chargeLineItem, r2.v0 mutableBooleanState) {
        this.caseId = 0;
        this.flag = z;
        this.item = chargeLineItem;
        this.viewModel = mutableBooleanState;
    }

    @Override // xs.a_2
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Returns the result of onChargeLineItemClick, which receives the flag, the item
                // and the r2.v0 in that order.
                return BillsSectionCardsKt.onChargeLineItemClick(this.flag, (ChargeLineItem) this.item, (r2.v0) this.viewModel);
            default:
                // Every caseId other than 0 lands here, and only the first constructor sets such a
                // value.
                return LogsInsightsMainScreenKt.logsInsightsFocusAction((l3.m_2) this.item, this.flag, (LogsInsightsViewModel) this.viewModel);
        }
    }
}
