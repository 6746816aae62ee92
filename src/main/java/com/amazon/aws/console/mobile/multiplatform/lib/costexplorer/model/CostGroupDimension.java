/*
 * Enumerates the dimensions a Cost Explorer result can be grouped by, each with the string sent to
 * the API and the Strings key of its label. getEntries yields them in declaration order with NONE
 * first, so a list built from it starts with that option.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Dimensions available in the Cost Explorer GetCostAndUsage `Group By` dropdown.
 * The API value string is the exact `Dimension` the request sends; [getDisplayName]
 * provides the Strings resource key whose value is the localized human-readable label.
 */
public enum CostGroupDimension {
    /**
     * NONE carries the API string NONE like any other entry, and the enum gives it no special
     * handling.
     */
    NONE("NONE", Strings.COST_EXPLORER_GROUP_NONE),
    SERVICE("SERVICE", Strings.COST_EXPLORER_GROUP_SERVICE),
    LINKED_ACCOUNT("LINKED_ACCOUNT", Strings.COST_EXPLORER_GROUP_LINKED_ACCOUNT),
    REGION("REGION", Strings.COST_EXPLORER_GROUP_REGION),
    INSTANCE_TYPE("INSTANCE_TYPE", Strings.COST_EXPLORER_GROUP_INSTANCE_TYPE),
    USAGE_TYPE("USAGE_TYPE", Strings.COST_EXPLORER_GROUP_USAGE_TYPE),
    /**
     * This is the only entry whose constant name differs from its API value: RESOURCE sends
     * RESOURCE_ID, so requests must use getApiValue and not name().
     */
    RESOURCE("RESOURCE_ID", Strings.COST_EXPLORER_GROUP_RESOURCE),
    COST_CATEGORY("COST_CATEGORY", Strings.COST_EXPLORER_GROUP_COST_CATEGORY),
    TAG("TAG", Strings.COST_EXPLORER_GROUP_TAG),
    AZ("AZ", Strings.COST_EXPLORER_GROUP_AZ),
    PLATFORM("PLATFORM", Strings.COST_EXPLORER_GROUP_PLATFORM),
    PURCHASE_TYPE("PURCHASE_TYPE", Strings.COST_EXPLORER_GROUP_PURCHASE_TYPE),
    TENANCY("TENANCY", Strings.COST_EXPLORER_GROUP_TENANCY),
    DATABASE_ENGINE("DATABASE_ENGINE", Strings.COST_EXPLORER_GROUP_DATABASE_ENGINE),
    BILLING_ENTITY("BILLING_ENTITY", Strings.COST_EXPLORER_GROUP_BILLING_ENTITY),
    LEGAL_ENTITY_NAME("LEGAL_ENTITY_NAME", Strings.COST_EXPLORER_GROUP_LEGAL_ENTITY),
    RECORD_TYPE("RECORD_TYPE", Strings.COST_EXPLORER_GROUP_RECORD_TYPE),
    /**
     * Uses the GROUP label key, while CostFilterDimension.PAYER_ACCOUNT uses the FILTER one.
     */
    PAYER_ACCOUNT("PAYER_ACCOUNT", Strings.COST_EXPLORER_GROUP_PAYER_ACCOUNT);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String apiValue;
    private final Strings displayName;

    CostGroupDimension(String apiValue, Strings displayName) {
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
