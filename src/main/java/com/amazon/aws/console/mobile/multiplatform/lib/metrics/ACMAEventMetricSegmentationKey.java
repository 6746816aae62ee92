/*
 * Names the segmentation dimensions attached to metric events, each mapped to a readable label
 * through getKey. Dimensions cover API calls and their responses, charts, views and taps, regions
 * and services, report operations, errors, and feed card details. getEntries returns them in
 * declaration order from a list built once at class load, and no two constants share a label.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ACMAEventMetricSegmentationKey {
    ALARM_STATE("Alarm state"),
    API_DETAIL("Api detail"),
    API_EXTRA_DETAIL("Api extra detail"),
    API_KEY("Api key"),
    API_RESPONSE_CODE("Api response code"),
    CHART_TYPE("Chart type"),
    CHART_LAYOUT("Chart layout"),
    EXTENSION("Extension"),
    FEATURE("Feature"),
    HAS_MORE("Has more"),
    IDENTITY_TYPE("Identity type"),
    LATENCY("Latency"),
    LEGEND_ITEM_COUNT("Legend item count"),
    METRIC_NAME("Metric name"),
    METRICS_COUNT("Metrics count"),
    NAMESPACE("Namespace"),
    NEW_METRICS("New metrics"),
    PAGE_STATE("Page state"),
    PAGES_LOADED("Pages loaded"),
    RESOURCE_TYPE("Resource type"),
    RESPONSE_TYPE("Response type"),
    SELECTED_REGION("Selected region"),
    SERVICE("Service"),
    TAP_DETAIL("Tap detail"),
    TAP_NAME("Tap name"),
    TIME_RANGE("Time range"),
    TOTAL_ITEMS("Total items"),
    TOTAL_METRICS("Total metrics"),
    UNIQUE_NAMESPACES("Unique namespaces"),
    VIEW_DETAIL("View detail"),
    VIEW_NAME("View name"),
    VIEW_TYPE("View type"),
    PAGE_TYPE("Page type"),
    LOG_STREAM_MODE("Log stream mode"),
    FILTER_TYPE("Filter type"),
    SERVICE_TYPE("Service type"),
    /**
     * The label reads "Account filtered" although the constant is ACCOUNT_SELECTED; code comparing
     * label text must use the label.
     */
    ACCOUNT_SELECTED("Account filtered"),
    REPORT_OPERATION("Report operation"),
    OPERATION_STATUS("Operation status"),
    PREPROMPT("Preprompt"),
    INTERACTION_COMPONENT_TYPES("Interaction component types"),
    COST_MODAL_SOURCE("Cost modal source"),
    ERROR_NAME("Error name"),
    ERROR_CODE("Error code"),
    ERROR_MESSAGE("Error message"),
    /**
     * Feed card constants drop the feed prefix in their labels, for example FEED_CARD_ID maps to
     * "Card id".
     */
    FEED_CARD_ID("Card id"),
    FEED_CARD_SEVERITY("Card severity"),
    FEED_CARD_POSITION("Card position"),
    FEED_CARD_CATEGORY("Card category"),
    FEED_CARD_SERVICES("Card services"),
    FEED_CARD_ACTION_TYPE("Card action type"),
    FEED_FEEDBACK_RATING("Feedback rating"),
    /**
     * The label is "Card count", not a wording of the constant name.
     */
    FEED_CARDS_RECEIVED_COUNT("Card count"),
    /**
     * This one and the next keep "Feed" in their labels, unlike the card entries above.
     */
    FEED_ERROR_TRIGGER("Feed error trigger"),
    FEED_DISCONNECT_REASON("Feed disconnect reason");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Fixed per constant at construction and returned unchanged by getKey.
     */
    private final String key;

    private ACMAEventMetricSegmentationKey(String str) {
        this.key = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
