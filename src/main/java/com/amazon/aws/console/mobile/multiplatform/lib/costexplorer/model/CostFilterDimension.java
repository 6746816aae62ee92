/*
 * Enumerates the dimensions a Cost Explorer filter can use, pairing each constant with the exact
 * string sent to the API and the Strings key of its label. Callers read getApiValue for requests
 * and getDisplayName for UI text, and getEntries yields every constant in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Dimensions offered for Cost Explorer filters. Each entry carries the API value sent in
 * requests and the Strings resource key of its display label.
 */
public enum CostFilterDimension {
    SERVICE("SERVICE", Strings.COST_EXPLORER_GROUP_SERVICE),
    LINKED_ACCOUNT("LINKED_ACCOUNT", Strings.COST_EXPLORER_GROUP_LINKED_ACCOUNT),
    REGION("REGION", Strings.COST_EXPLORER_GROUP_REGION),
    INSTANCE_TYPE("INSTANCE_TYPE", Strings.COST_EXPLORER_GROUP_INSTANCE_TYPE),
    USAGE_TYPE("USAGE_TYPE", Strings.COST_EXPLORER_GROUP_USAGE_TYPE),
    /**
     * Unlike most entries, this label key comes from the FILTER group of Strings rather than the
     * GROUP group.
     */
    USAGE_TYPE_GROUP("USAGE_TYPE_GROUP", Strings.COST_EXPLORER_FILTER_USAGE_TYPE_GROUP),
    RECORD_TYPE("RECORD_TYPE", Strings.COST_EXPLORER_GROUP_RECORD_TYPE),
    AZ("AZ", Strings.COST_EXPLORER_GROUP_AZ),
    PLATFORM("PLATFORM", Strings.COST_EXPLORER_GROUP_PLATFORM),
    PURCHASE_TYPE("PURCHASE_TYPE", Strings.COST_EXPLORER_GROUP_PURCHASE_TYPE),
    TENANCY("TENANCY", Strings.COST_EXPLORER_GROUP_TENANCY),
    DATABASE_ENGINE("DATABASE_ENGINE", Strings.COST_EXPLORER_GROUP_DATABASE_ENGINE),
    LEGAL_ENTITY_NAME("LEGAL_ENTITY_NAME", Strings.COST_EXPLORER_GROUP_LEGAL_ENTITY),
    BILLING_ENTITY("BILLING_ENTITY", Strings.COST_EXPLORER_GROUP_BILLING_ENTITY),
    /**
     * Also uses a FILTER label key, while the same constant in CostGroupDimension uses a GROUP
     * key.
     */
    PAYER_ACCOUNT("PAYER_ACCOUNT", Strings.COST_EXPLORER_FILTER_PAYER_ACCOUNT);

    /**
     * Built once from values() at class initialization, so every getEntries call returns the same
     * list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String apiValue;
    private final Strings displayName;

    CostFilterDimension(String apiValue, Strings displayName) {
        this.apiValue = apiValue;
        this.displayName = displayName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getApiValue() {
        return apiValue;
    }

    public final Strings getDisplayName() {
        return displayName;
    }
}
