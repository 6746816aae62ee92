/*
 * Names the API calls that metric events are tagged with, each mapped to a lowercase hyphenated
 * key read through getKey. The calls span cost explorer queries, bills and invoice requests, an
 * Amazon Q chat and a feed card count. getEntries returns the constants in declaration order from
 * a list built once at class load.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ACMAAPIKey {
    AMAZON_Q_CHAT("amazon-q-chat"),
    COST_EXPLORER_GET_COST_AND_USAGE("cost-explorer-get-cost-and-usage"),
    COST_EXPLORER_GET_COST_FORECAST("cost-explorer-get-cost-forecast"),
    COST_EXPLORER_GET_COST_AND_USAGE_WITH_RESOURCES("cost-explorer-get-cost-and-usage-with-resources"),
    COST_EXPLORER_GET_PREFERENCES_INTERNAL("cost-explorer-get-preferences-internal"),
    COST_EXPLORER_GET_TOP_RESOURCE_IDS("cost-explorer-get-top-resource-ids"),
    COST_EXPLORER_GET_TAGS("cost-explorer-get-tags"),
    COST_EXPLORER_GET_DIMENSION_VALUES("cost-explorer-get-dimension-values"),
    COST_EXPLORER_GET_COST_CATEGORIES("cost-explorer-get-cost-categories"),
    BILLS_GET_BILLS("bills-get-bills"),
    BILLS_GET_BILLS_FOR_LINKED_ACCOUNT("bills-get-bills-for-linked-account"),
    BILLS_GET_BILLING_DATA("bills-get-billing-data"),
    BILLS_LIST_INVOICE_SUMMARIES("bills-list-invoice-summaries"),
    BILLS_SEARCH_FINANCIAL_RECORDS("bills-search-financial-records"),
    BILLS_GET_ACCOUNT_INFORMATION("bills-get-account-information"),
    BILLS_GET_INVOICE_PDF("bills-get-invoice-pdf"),
    /**
     * The feed entry names a received-cards event, not an API request.
     */
    FEED_CARDS_RECEIVED("feed-cards-received");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant at construction; no two constants share a key, so a key string maps
     * back to exactly one constant.
     */
    private final String key;

    private ACMAAPIKey(String str) {
        this.key = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
