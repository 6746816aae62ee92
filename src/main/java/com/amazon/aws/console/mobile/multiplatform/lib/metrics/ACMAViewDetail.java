/*
 * Maps six view-detail constants to fixed strings returned by getViewDetail. The strings vary in
 * style: ACTION_BUTTONS yields "actionButtons" while TIMEOUT yields "Timeout". getEntries returns
 * a list built once from values().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ACMAViewDetail {

    ACTION_BUTTONS("actionButtons"),
    GENERIC_ERROR("Generic error"),
    LOADED_ACTIONS("loaded async components"),
    NO_NETWORK("No network"),
    PERMISSION_ERROR("Permissions error"),
    TIMEOUT("Timeout");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String viewDetail;

    ACMAViewDetail(String viewDetail) {
        this.viewDetail = viewDetail;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getViewDetail() {
        return this.viewDetail;
    }
}
