/*
 * Five bills tabs, each tied at construction to one ACMATapDetail constant that getAnalyticsDetail
 * returns; getEntries lists them in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapDetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum BillsSection {
    SERVICES(ACMATapDetail.BILLS_TAB_SERVICES),
    ACCOUNTS(ACMATapDetail.BILLS_TAB_ACCOUNTS),
    INVOICES(ACMATapDetail.BILLS_TAB_INVOICES),
    SAVINGS(ACMATapDetail.BILLS_TAB_SAVINGS),
    TAXES(ACMATapDetail.BILLS_TAB_TAXES);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant, so a new section must pass its own ACMATapDetail to the constructor.
     */
    private final ACMATapDetail analyticsDetail;

    BillsSection(ACMATapDetail analyticsDetail) {
        this.analyticsDetail = analyticsDetail;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final ACMATapDetail getAnalyticsDetail() {
        return this.analyticsDetail;
    }
}
