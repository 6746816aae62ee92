package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Metric options available in the Cost Explorer GetCostAndUsage API. The API value string is
 * the exact `Metrics` enum sent in requests, the forecast API value is its counterpart for
 * forecast requests; [getDisplayName] provides the Strings resource key whose value is the
 * localized human-readable label.
 */
public enum CostMetric {
    /**
     * Each metric has two wire names: camel case for GetCostAndUsage and upper snake case for
     * forecast requests. Sending the wrong one for an endpoint gives a value in the wrong form.
     */
    UnblendedCost("UnblendedCost", "UNBLENDED_COST", Strings.COST_EXPLORER_METRIC_UNBLENDED),
    AmortizedCost("AmortizedCost", "AMORTIZED_COST", Strings.COST_EXPLORER_METRIC_AMORTIZED),
    BlendedCost("BlendedCost", "BLENDED_COST", Strings.COST_EXPLORER_METRIC_BLENDED),
    NetUnblendedCost("NetUnblendedCost", "NET_UNBLENDED_COST", Strings.COST_EXPLORER_METRIC_NET_UNBLENDED),
    NetAmortizedCost("NetAmortizedCost", "NET_AMORTIZED_COST", Strings.COST_EXPLORER_METRIC_NET_AMORTIZED);

    /**
     * Holds all five metrics in declaration order, UnblendedCost first.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String apiValue;
    private final String forecastApiValue;
    private final Strings displayName;

    CostMetric(String apiValue, String forecastApiValue, Strings displayName) {
        this.apiValue = apiValue;
        this.forecastApiValue = forecastApiValue;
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

    /**
     * The forecast form of the metric, e.g. "NetAmortizedCost" becomes "NET_AMORTIZED_COST".
     */
    public final String getForecastApiValue() {
        return forecastApiValue;
    }
}
