/*
 * A single Function1 class serves as three BillingApi parse callbacks, picked by classId: 0 and 1
 * map to their own parseAs helpers, and any other value maps to the third. The argument is cast to
 * String, so a non-String input throws ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network;

import xs.Function1;

public final class BillingApiInvoker implements Function1 {
    public final int classId;
    public final BillingApi api;

    public BillingApiInvoker(BillingApi billingApi, int i) {
        this.classId = i;
        this.api = billingApi;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return BillingApi.fetchBillingData$lambda$8$lambda$5$parseAs(this.api, (String) obj);
            case 1:
                return BillingApi.fetchBillingData$lambda$8$lambda$7$parseAs(this.api, (String) obj);
            default:
                return BillingApi.fetchBillingData$lambda$8$lambda$6$parseAs(this.api, (String) obj);
        }
    }
}
