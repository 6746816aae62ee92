/*
 * Names the app area an event belongs to, each with a display label from getFeature. GENERAL is
 * the default ACMAMetricEventBuilder uses when no feature is set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ACMAFeature {
    AMAZON_Q("Amazon Q"),
    AMAZON_Q_BILLIE_CHART("Amazon Q Billie Chart"),
    AMAZON_Q_SUPPORT_CASE("Amazon Q Support Case"),
    BILLS("Bills"),
    CLOUDWATCH("CloudWatch"),
    /**
     * Label casing varies, "Cost explorer" beside "Resource Explorer", so labels cannot be derived
     * from constant names.
     */
    COST_EXPLORER("Cost explorer"),
    CW_ALARM_RELATED_METRICS("CW Alarm Related Metrics"),
    FEED("Feed"),
    FREE_TIER("Free tier"),
    GENERAL("General"),
    RECENT_RESOURCES("Recent resources"),
    RESOURCE_EXPLORER("Resource Explorer");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String feature;

    private ACMAFeature(String str) {
        this.feature = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getFeature() {
        return this.feature;
    }
}
