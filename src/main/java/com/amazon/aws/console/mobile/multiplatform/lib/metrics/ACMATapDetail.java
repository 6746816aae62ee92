/*
 * Labels for tap targets and states recorded in metrics, such as bill sections and tabs, expand
 * and collapse, playback state and error screens, read through getTapDetail. getEntries lists them
 * in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ACMATapDetail {
    BILLS("Bills"),
    BILLS_TAB_SERVICES("Charges by service"),
    BILLS_TAB_ACCOUNTS("Charges by account"),
    BILLS_TAB_INVOICES("Invoices"),
    BILLS_TAB_SAVINGS("Savings"),
    BILLS_TAB_TAXES("Taxes"),
    CLOSE("Close"),
    COLLAPSED("Collapsed"),
    CREDITS("Credits"),
    EXPANDED("Expanded"),
    MORE("More"),
    /**
     * Unlike the others, this label is a camel-case identifier rather than readable text, so code
     * matching labels must use it exactly as written.
     */
    NOTIFICATION_ACTION_TIME("notificationActionTakeToEventOccurrenceTimeAgo"),
    NO_NETWORK("No network"),
    PAUSED("Paused"),
    PAYMENTS("Payments"),
    /**
     * The label is plural "Permissions error" while the constant name is singular.
     */
    PERMISSION_ERROR("Permissions error"),
    PLAYING("Playing"),
    PURCHASE_ORDERS("Purchase Orders"),
    REQUEST_TAP("Request tap"),
    SUBMIT("Submit");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String tapDetail;

    private ACMATapDetail(String str) {
        this.tapDetail = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getTapDetail() {
        return this.tapDetail;
    }
}
