/*
 * Function1 that routes a String argument to one of two InvoicingApi parse helpers by classId: 0
 * selects the listInvoiceSummaries helper, and any other value selects the getInvoicePdf one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network;

import xs.Function1;

public final class InvoicingApiInvoker implements Function1 {
    public final int classId;
    public final InvoicingApi api;

    public InvoicingApiInvoker(InvoicingApi invoicingApi, int i) {
        this.classId = i;
        this.api = invoicingApi;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return InvoicingApi.listInvoiceSummaries$lambda$0$lambda$5$parseAs(this.api, (String) obj);
            default:
                return InvoicingApi.getInvoicePdf$lambda$17$lambda$9$parseAs(this.api, (String) obj);
        }
    }
}
