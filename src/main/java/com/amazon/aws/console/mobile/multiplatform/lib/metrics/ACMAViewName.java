/*
 * Lists the screens, panels and UI states that carry a view label, each constant holding a fixed
 * string that getViewName returns. The constant's Java name and its string are separate, so code
 * that needs the label must read getViewName rather than name() or toString(). getEntries hands
 * out a Kotlin EnumEntries list built once from values(), in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ACMAViewName {
    VIEW_AMAZON_Q("Amazon Q"),
    VIEW_FULL_PAGE_ERROR("Full page error"),
    VIEW_AMAZON_Q_STREAM_INTERRUPTION("Amazon Q stream interruption"),
    VIEW_AMAZON_Q_FEEDBACK("Amazon Q feedback"),
    /**
     * The label reads "Amazon Q extension latency" although the constant name ends at EXTENSION;
     * callers receive the label text.
     */
    VIEW_AMAZON_Q_EXTENSION("Amazon Q extension latency"),
    VIEW_AMAZON_Q_SETTINGS("Amazon Q settings"),
    VIEW_LOG_EVENTS("Log events"),
    VIEW_Q_RESPONSE_COMPLETED_DISPLAYED("Q response completed displayed"),
    VIEW_Q_INTERACTION_COMPONENT_DISPLAYED("Q interaction component displayed"),
    VIEW_LOG_INSIGHTS("Logs insights"),
    VIEW_BACK_TO_TOP("Back to top button"),
    VIEW_BILLING_AND_COST_MANAGEMENT("Billing and Cost Management"),
    VIEW_BILLS("Bills"),
    VIEW_COST_EXPLORER("Cost explorer"),
    VIEW_LI_MAIN_SCREEN("Logs insights main screen"),
    VIEW_LI_LOG_GROUP_SELECTION("Logs insights log group selection"),
    VIEW_LI_QUERIES_SELECTION("Logs insights queries selection"),
    VIEW_LI_SUMMARIZE_RESULTS_BUTTON("Logs insights summarize results button"),
    VIEW_LI_CROSS_REGIONS_TOOLTIP("Logs insights cross regions tooltip"),
    VIEW_FREE_TIER("Free Tier"),
    VIEW_RECENT_RESOURCE("Recent Resource"),
    VIEW_CW_ALARM("CW Alarm"),
    VIEW_CW_ALARM_RELATED_METRICS_SHOWN("CW Alarm Related Metrics Shown"),
    VIEW_CW_ALARM_RELATED_METRICS_HIDDEN("CW Alarm Related Metrics Hidden"),
    VIEW_CW_ALARM_RELATED_METRICS_HIDDEN_ENTITY_ERROR("CW Alarm Related Metrics Hidden: Entity Error"),
    VIEW_CW_ALARM_RELATED_METRICS_EMPTY("CW Alarm Related Metrics Empty"),
    VIEW_CW_ALARM_RELATED_METRICS_ERROR("CW Alarm Related Metrics Error"),
    VIEW_CW_ALARM_RELATED_METRICS_LOAD_MORE("CW Alarm Related Metrics Load More"),
    VIEW_CW_ALARM_RELATED_METRICS_COMPLETE("CW Alarm Related Metrics Complete"),
    VIEW_CW_ALARM_RELATED_METRICS_CONSOLIDATION_ANALYSIS("CW Alarm Related Metrics Consolidation Analysis"),
    VIEW_CW_ALARM_RELATED_METRICS_BY_NAMESPACE("CW Alarm Related Metrics By Namespace"),
    VIEW_CW_ALARM_RELATED_METRICS_INDIVIDUAL_CHART("CW Alarm Related Metrics Individual Chart"),
    VIEW_CW_ALARM_RELATED_METRICS_CONSOLIDATED_CHART("CW Alarm Related Metrics Consolidated Chart"),
    VIEW_CW_ALARM_RELATED_LOGS_SHOWN("CW Alarm Related Logs Shown"),
    VIEW_CW_ALARM_RELATED_LOGS_SUMMARY_SHOWN("CW Alarm Related Logs Summary Shown"),
    VIEW_CW_ALARM_RELATED_LOGS_NO_LOG_GROUPS("CW Alarm Related Logs No Log Groups Found"),
    /**
     * The label is "CW Alarm Related Logs No Summary", not a spelled-out form of the constant
     * name.
     */
    VIEW_CW_ALARM_RELATED_LOGS_NO_NOTHING_TO_SUMMARIZE("CW Alarm Related Logs No Summary"),
    VIEW_CW_ALARM_RELATED_LOGS_ERROR("CW Alarm Related Logs Error"),
    VIEW_CLOUDWATCH_SUMMARY_CARD("CloudWatch Summary Card"),
    VIEW_RE_MAIN_SCREEN("Resource Explorer"),
    VIEW_RE_MAIN_SCREEN_INITIAL_LOAD("Resource Explorer main screen initial load"),
    VIEW_RE_QUICK_FILTER_SCREEN("Resource Explorer quick filters screen"),
    VIEW_RE_RESOURCE_LIMIT("Resource Explorer resource limit reached"),
    VIEW_RE_PARTIAL_RESULTS_BANNER("Resource Explorer partial results banner shown"),
    VIEW_RE_REDESIGN_ENTRY("Resource Explorer redesign entry"),
    VIEW_RE_REDESIGN_LIST("Resource Explorer redesign list"),
    /**
     * This label is returned exactly as written, lowercase letters and slash included, unlike the
     * title-style labels around it.
     */
    VIEW_NOTIFICATIONS_RESOURCE("notifications/resource"),
    VIEW_SERVICES("Services"),
    VIEW_SERVICE_TOOLTIP("Service tooltip"),
    VIEW_SUPPORT_CASE_FORM("Support case form"),
    VIEW_SUPPORT_CASE_PREVIEW("Support case preview"),
    VIEW_SUPPORT_CASE_SUCCESS("Support case success"),
    VIEW_AMAZON_Q_BILLIE_CHART("Amazon Q Billie chart"),
    VIEW_FEED("Feed"),
    VIEW_FEED_DISCLOSURE("Feed disclosure"),
    /**
     * The lone semicolon ends the constant list; without it the field and constructor declarations
     * below would not compile after the trailing comma.
     */
    ;

    /**
     * Filled once during class initialization from values(), so every getEntries call returns the
     * same list with constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Label text supplied per constant; it is final and set only by the private constructor.
     */
    private final String viewName;

    private ACMAViewName(String viewName) {
        this.viewName = viewName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the label, such as "Bills" for VIEW_BILLS, never the constant name.
     */
    public final String getViewName() {
        return this.viewName;
    }
}
