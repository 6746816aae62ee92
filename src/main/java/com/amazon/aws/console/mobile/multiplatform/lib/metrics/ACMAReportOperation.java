/*
 * Names operations recorded in metrics. Each constant is declared with a label string, but the
 * constructor keeps it in no field.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ACMAReportOperation {
    PAGINATE_SERVICE_PAGE("Paginate"),
    REFRESH_DEVICE_SECRET("Refresh device secret"),
    SUBSCRIBE_TO_NOTIFICATION_CONFIGURATION("Subscribe to a notification configuration"),
    UNAUTHENTICATED_USER_FORCE_LOGIN("Unauthenticated user force login"),
    DEEP_LINK_FROM_IN_APP_BROWSER("Deep Link from In App Browser");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The label argument is not stored, so code reading these constants has only their name and
     * ordinal.
     */
    private ACMAReportOperation(String str) {
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
