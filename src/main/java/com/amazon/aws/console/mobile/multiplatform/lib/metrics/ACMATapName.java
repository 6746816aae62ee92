/*
 * Defines a fixed list of tap constants. Each constant carries a text label that is passed to its
 * constructor and read back through getTapName. The constants are grouped by screen or feature,
 * and many labels in a group share a prefix such as "LI:", "CW Alarm:", "RE:" or "SC:". A static
 * entries list is built once from values() when the class initialises, and getEntries returns it
 * unchanged. Nothing is computed: each label is exactly the constructor string.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * A constant's label is separate from its name. getTapName returns the label, while name() and
 * valueOf use the Java identifier. So valueOf("RELOAD") returns RELOAD, but valueOf("Reload")
 * throws IllegalArgumentException. No method here maps a label back to its constant.
 */
public enum ACMATapName {

    /**
     * The constants before the first group comment have plain labels with no screen prefix; for
     * example, CLEAR_CONVERSATION returns "Clear conversation".
     */
    CLEAR_CONVERSATION("Clear conversation"),
    COPY_UTTERANCE("Copy utterance"),
    RELOAD("Reload"),
    TOGGLE_SPEECH("Toggle speech"),
    OPEN_SOURCE("Open source"),
    OPEN_IAM_LEARN_MORE("Open IAM learn more"),
    OPEN_AMAZON_Q_DOCUMENTATION("Open Amazon Q documentation"),
    OPEN_AWS_RESPONSIBLE_AI_POLICY("Open AWS responsible AI policy"),
    THUMBS_UP("Thumbs up"),
    THUMBS_DOWN("Thumbs down"),
    TOGGLE_COLLAPSE_SOURCES("Toggle collapse sources"),
    MICROPHONE("Microphone"),
    MESSAGE_SEND("Send message"),
    FEEDBACK("Feedback"),
    OPEN_INLINE_LINK("Open inline link"),
    OPEN_SERVICE_METRICS_CHARTS("Service metric tap"),
    OPEN_SERVICE_ALARMS_CHARTS("Service alarm tap"),
    SUGGESTED_QUESTION("Suggested question"),

    // Nike Bird taps
    NIKEBIRD_COPY_ARN("Copy arn"),
    /**
     * The group comment above names these taps, but their labels carry no group prefix, so
     * NIKEBIRD_COPY_ARN returns only "Copy arn".
     */
    NIKEBIRD_OPEN_FOOTER_URL("Open footer url"),
    NIKEBIRD_OPEN_LEARN_MORE("Open cross region consent learn more"),
    NIKEBIRD_OPEN_RESOURCE_URL("Open resource url"),
    NIKEBIRD_OPEN_SETTINGS("Open chat settings"),
    NIKEBIRD_VIEW_JSON("View json"),

    /**
     * These constants up to BACK_TO_TOP also have unprefixed labels. Some labels add words the
     * constant name lacks, for example FREE_TIER_UPGRADE gives "Free tier upgrade plan", so search
     * by label text as well as by name.
     */
    VIEW_FULLSCREEN_PROMPT("Full screen prompt"),
    COLLAPSE_ALL("Collapse all"),
    EXPAND_ALL("Expand all"),
    LOAD_MORE("Load more"),
    RETRY("Retry"),
    CUSTOM("Custom"),
    QUICK_SELECT("Quick select"),
    CANCEL("Cancel"),
    APPLY("Apply"),
    FREE_TIER_UPGRADE("Free tier upgrade plan"),
    FREE_TIER_RETRY("Free tier retry"),
    BACK_TO_TOP("Back to top"),

    /**
     * One constant covers the billing buttons with a single label; the bills screen taps below use
     * the "Bills:" prefix instead.
     */
    BILLING_AND_COST_MANAGEMENT("Billing and Cost Management Buttons"),

    // Bills screen
    BILLS_SELECT_PERIOD("Bills: Open billing period selector"),
    BILLS_SELECT_PAYER("Bills: Select payer account"),
    BILLS_SELECT_PROVIDER("Bills: Select service provider"),
    BILLS_SELECT_TAB("Bills: Switch detail tab"),
    BILLS_SEARCH("Bills: Search charges by service"),
    BILLS_EXPAND_SERVICE("Bills: Expand service charges"),
    BILLS_EXPAND_ACCOUNT("Bills: Expand account charges"),
    BILLS_EXPAND_SAVINGS("Bills: Expand savings"),
    BILLS_DOWNLOAD_PDF("Bills: Download invoice PDF"),
    BILLS_OPEN_TAXES_CONSOLE("Bills: Open taxes in console"),
    BILLS_OPEN_TAX_INVOICES_CONSOLE("Bills: Open tax invoices in console"),
    BILLS_OPEN_MORE("Bills: Open more in console"),
    BILLS_PULL_REFRESH("Bills: Pull to refresh"),

    // Recent resources
    RECENT_RESOURCE("Recent resource"),

    // LI - CW Logs Insights screen taps
    LI_BACK("LI: Navigate back"),
    LI_OPEN_SEARCH("LI: Open log group search screen"),
    LI_SELECT_TIME_FRAME("LI: Open time range selector"),
    LI_SAVE_QUERY("LI: Save current query"),
    LI_OPEN_QUERIES("LI: View saved queries"),
    LI_RUN_QUERY("LI: Execute query"),
    LI_STOP_QUERY("LI: Cancel running query"),
    LI_EXPAND_ALL("LI: Expand all log rows"),
    LI_COLLAPSE_ALL("LI: Collapse all log rows"),
    LI_CONFIRM_TIME_RANGE("LI: Apply selected time range"),
    LI_SELECT_LOG_GROUP("LI: Add log group to selection"),
    LI_DESELECT_LOG_GROUP("LI: Remove log group from selection"),
    LI_EXPAND_LOG_ROW("LI: Show full log details"),
    LI_COLLAPSE_LOG_ROW("LI: Hide full log details"),
    LI_CLEAR_SEARCH("LI: Clear search filters"),
    LI_SELECT_QUERY("LI: Load saved query"),
    LI_CHANGE_QUERY_TAB("LI: Switch query editor tab"),
    LI_LOGS_SELECTED_COUNT("LI: Logs selected count"),
    LI_QUERY_RESULTS_DISPLAYED_COUNT("LI: Query results displayed"),
    LI_INPUT_QUERY("LI: Input query"),

    // LI Summarization
    LI_SUMMARY_THUMBS_UP("LI: Summary thumbs up"),
    LI_SUMMARY_THUMBS_DOWN("LI: Summary thumbs down"),
    LI_HIDE_SUMMARY("LI: Hide summary"),
    /**
     * These two sit in the LI block by constant name, but their labels omit the "LI:" prefix:
     * getTapName yields "Sample query" and "Saved query". A prefix match on "LI:" over labels
     * would not catch them.
     */
    LI_SAMPLE_QUERY("Sample query"),
    LI_SAVED_QUERY("Saved query"),
    LI_SHOW_SUMMARY("LI: Show summary"),
    LI_SUMMARIZE_RESULTS("LI: Summarize results"),
    // LI Summary Share
    LI_SHARE("LI: Share"),
    LI_COPY("LI: Copy"),
    /**
     * Its label "LI: Cancel query" differs from LI_STOP_QUERY's "LI: Cancel running query", so the
     * two constants can be told apart by label as well as by name.
     */
    LI_CANCEL_QUERY("LI: Cancel query"),
    LI_VIEW_IN_LOGS_INSIGHTS("LI: View in Logs Insights"),

    // CloudWatch - Alarm details screen taps
    CW_ALARM_MODIFY("CW Alarm: Modify alarm"),
    /**
     * Every Alarm details constant, through CW_ALARM_RELATED_LOGS_TOGGLE_LOG_GROUP, uses the "CW
     * Alarm:" prefix. This keeps them distinct from similar LI entries, for example "CW Alarm:
     * Summary thumbs up" against "LI: Summary thumbs up".
     */
    CW_ALARM_MORE("CW Alarm: More"),
    CW_ALARM_SHARE("CW Alarm: Share alarm"),
    CW_ALARM_TIME_SELECTOR("CW Alarm: Time selector"),
    CW_ALARM_GRAPH_TAP("CW Alarm: Graph tap"),
    CW_ALARM_DETAILS_EXPAND("CW Alarm: Expand details"),
    CW_ALARM_DETAILS_COLLAPSE("CW Alarm: Collapse details"),
    CW_ALARM_RELATED_RESOURCE_EXPAND("CW Alarm: Expand related resource v1.6+"),
    CW_ALARM_RELATED_LOGS_EXPAND("CW Alarm: Expand related logs"),
    CW_ALARM_RELATED_LOGS_COLLAPSE("CW Alarm: Collapse related logs"),
    CW_ALARM_RELATED_RESOURCE_COLLAPSE("CW Alarm: Collapse related resource"),
    CW_ALARM_GO_TO_RESOURCE("CW Alarm: Go to related resource"),
    CW_ALARM_RELATED_METRICS_EXPAND("CW Alarm: Expand related metrics"),
    CW_ALARM_RELATED_METRICS_COLLAPSE("CW Alarm: Collapse related metrics"),
    CW_ALARM_RELATED_METRICS_CHART_TAP("CW Alarm: Tap related metric chart"),
    CW_ALARM_RELATED_METRICS_LEGEND_SCROLL("CW Alarm: Scroll consolidated chart legend"),
    CW_ALARM_RELATED_METRICS_TIME_RANGE_CHANGE("CW Alarm: Related metrics time range change"),
    CW_ALARM_RELATED_METRICS_LOAD_MORE("CW Alarm: Load more related metrics"),
    CW_ALARM_RELATED_LOGS_AUTO_SUMMARY_RATING("CW Alarm: Related logs auto-summary rating"),
    CW_ALARM_RELATED_LOGS_ENABLE_AUTO_SUMMARIZATION("CW Alarm: Enable auto-summarization"),
    CW_ALARM_RELATED_LOGS_AUTO_SUMMARIZATION_PROMPT_YES("CW Alarm: Auto-summarization prompt yes"),
    CW_ALARM_RELATED_LOGS_AUTO_SUMMARIZATION_PROMPT_NO("CW Alarm: Auto-summarization prompt no"),
    CW_ALARM_RELATED_LOGS_QUERY_TEXT_FIELD_FOCUS("CW Alarm: Query text field focus"),
    CW_ALARM_RELATED_LOGS_QUERY_GENERATOR_BUTTON("CW Alarm: Query generator button"),
    CW_ALARM_RELATED_LOGS_SAVED_QUERY_BUTTON("CW Alarm: Saved query button"),
    CW_ALARM_RELATED_LOGS_MICROPHONE_BUTTON("CW Alarm: Microphone button"),
    CW_ALARM_RELATED_LOGS_SEND_QUERY_BUTTON("CW Alarm: Send query button"),
    CW_ALARM_RELATED_LOGS_LEARN_MORE("CW Alarm: Learn more"),
    CW_ALARM_RELATED_LOGS_QUERY_GENERATOR_TAB_TAP("CW Alarm: Query generator tab tap"),
    CW_ALARM_RELATED_LOGS_SAVED_QUERY_TAB_TAP("CW Alarm: Saved query tab tap"),
    CW_ALARM_RELATED_LOGS_QUERY_GENERATOR_TEXT_FIELD_FOCUS("CW Alarm: Query generator text field focus"),
    CW_ALARM_RELATED_LOGS_GENERATED_QUERY_TEXT_FIELD_FOCUS("CW Alarm: Generated query text field focus"),
    CW_ALARM_RELATED_LOGS_SUBMIT_PROMPT("CW Alarm: Submit prompt"),
    CW_ALARM_RELATED_LOGS_QUERY_GENERATOR_MICROPHONE("CW Alarm: Query generator microphone"),
    CW_ALARM_RELATED_LOGS_USE_QUERY_GENERATED("CW Alarm: Use query generated"),
    CW_ALARM_RELATED_LOGS_USE_QUERY_SAVED("CW Alarm: Use query saved"),
    CW_ALARM_RELATED_LOGS_VIEW_IN_LOGS_INSIGHTS("CW Alarm: View in logs insights"),
    CW_ALARM_RELATED_LOGS_SUMMARY_THUMBS_UP("CW Alarm: Summary thumbs up"),
    CW_ALARM_RELATED_LOGS_SUMMARY_THUMBS_DOWN("CW Alarm: Summary thumbs down"),
    CW_ALARM_RELATED_LOGS_SUMMARY_COPY("CW Alarm: Summary copy"),
    CW_ALARM_RELATED_LOGS_SUMMARY_SHARE("CW Alarm: Summary share"),
    CW_ALARM_RELATED_LOGS_TOGGLE_AUTO_SUMMARIZATION("CW Alarm: Toggle auto-summarization"),
    CW_ALARM_RELATED_LOGS_SETTINGS_BUTTON("CW Alarm: Related Logs Settings button"),
    CW_ALARM_RELATED_LOGS_SELECT_LOG_GROUPS("CW Alarm: Select log groups"),
    CW_ALARM_RELATED_LOGS_RUN_QUERY_WITH_SELECTED_LOG_GROUPS("CW Alarm: Run query with selected log groups"),
    CW_ALARM_RELATED_LOGS_TOGGLE_LOG_GROUP("CW Alarm: Toggle log group"),

    // CloudWatch - Summary card taps
    CW_SUMMARY_CARD_DASHBOARDS_PILL("CW Summary Card: Dashboards pill"),
    /**
     * Each Summary card label begins "CW Summary Card:", separate from the "CW Alarm:" prefix
     * above.
     */
    CW_SUMMARY_CARD_LOGS_INSIGHTS_PILL("CW Summary Card: Logs Insights pill"),
    CW_SUMMARY_CARD_ALARMS_PILL("CW Summary Card: Alarms pill"),
    CW_SUMMARY_CARD_LOGS_PILL("CW Summary Card: Logs pill"),
    CW_SUMMARY_CARD_HEADER_TAP("CW Summary Card: Header tap"),
    CW_SUMMARY_CARD_IN_ALARM_ROW("CW Summary Card: In alarm row"),
    CW_SUMMARY_CARD_INSUFFICIENT_DATA_ROW("CW Summary Card: Insufficient data row"),
    
    // Log events interactions
    LOG_EVENTS_SEARCH_BAR("Log events: Search bar"),
    LOG_EVENTS_EXPAND_ROW("Log events: Expand row"),
    LOG_EVENTS_COLLAPSE_ROW("Log events: Collapse row"),

    /**
     * The RE constants start without a group comment, but every label from here through the
     * redesign entries begins with "RE:".
     */
    RE_FILTER_TYPES_APPLIED("RE: Filter types applied"),
    RE_FILTERS_APPLIED("RE: Filters applied"),
    RE_SEARCH("RE: Search bar"),
    RE_ELLIPSIS_MENU("RE: Ellipsis menu"),
    RE_ELLIPSIS_MENU_VIEWS("RE: Ellipsis menu views option"),
    RE_ELLIPSIS_MENU_SETTINGS("RE: Ellipsis menu settings option"),
    RE_ELLIPSIS_MENU_SUPPORTED_TYPES("RE: Ellipsis menu supported types option"),
    RE_VIEW_NAME("RE: View name"),
    RE_VIEW_DIALOG_OK("RE: View dialog ok"),
    RE_TAB_HIT("RE: Tab hit"),
    RE_QUICK_FILTER_BUTTON("RE: Quick filter button"),
    RE_QUICK_FILTER_CLEAR("RE: Quick filter clear all"),
    RE_QUICK_FILTER_CLOSE("RE: Quick filter close"),
    RE_QUICK_FILTER_SHOW_MORE("RE: Quick filter show more"),
    RE_FILTER_REMOVED("RE: Filter removed"),
    RE_RESOURCE_CLICKED("RE: Resource clicked"),
    RE_SEARCH_BAR_USED("RE: Search bar used"),
    RE_SETUP_LINK_TAPPED("RE: Setup link tapped"),
    RE_LOAD_MORE_SCROLL("RE: Load more scroll"),
    
    // Resource Explorer redesign
    RE_REDESIGN_COMPACT_SEARCH_TAPPED("RE: Redesign compact search tapped"),
    RE_REDESIGN_RECENT_FILTER_TAPPED("RE: Redesign recent filter tapped"),
    RE_REDESIGN_SEARCH_SUGGESTION_TAPPED("RE: Redesign search suggestion tapped"),

    /**
     * These three go back to unprefixed labels; NOTIFICATIONS_TAB yields just "Notifications".
     */
    SERVICE_ACTION("Service action"),
    SERVICE("Service"),
    NOTIFICATIONS_TAB("Notifications"),

    // Support Center create case
    SC_ATTACH_FILES("SC: Attach files"),
    /**
     * All Support Center labels use the "SC:" prefix; for example, SC_EDIT yields "SC: Edit form".
     */
    SC_REMOVE_ATTACHMENT("SC: Remove attachment"),
    SC_CHANGE_SUPPORT_LEVEL("SC: Change support level"),
    SC_EDIT("SC: Edit form"),
    SC_CANCEL("SC: Cancel"),
    SC_REVIEW("SC: Review"),
    SC_SUBMIT("SC: Submit"),
    SC_SELECT_ISSUE_TYPE("SC: Select issue type"),
    SC_SELECT_SERVICE("SC: Select service"),
    SC_SELECT_CATEGORY("SC: Select category"),
    SC_SELECT_SEVERITY("SC: Select severity"),
    // Billie charts
    BILLIE_CHART_BAR_TAP("Billie chart: Bar tap"),
    BILLIE_CHART_FEEDBACK_YES("Billie chart: Feedback yes"),
    BILLIE_CHART_FEEDBACK_NO("Billie chart: Feedback no"),

    // Feed taps
    FEED_DISCLOSURE_ENABLE("Feed disclosure enable"),
    /**
     * Feed labels begin with the word "Feed" but use no colon separator; FEED_REFRESH_BUTTON gives
     * "Feed refresh tap".
     */
    FEED_DISCLOSURE_NOT_NOW("Feed disclosure not now"),
    FEED_NOTICE_LINK_TAP("Feed inline notice policy link"),
    FEED_CARD_EXPAND("Feed card expanded"),
    FEED_CARD_COLLAPSE("Feed card collapsed"),
    FEED_CARD_ACTION("Feed card action"),
    FEED_CARD_FEEDBACK("Feed card feedback"),
    FEED_CARD_FEEDBACK_COMMENT("Feed card feedback comment"),
    FEED_CARD_LINK_TAP("Feed card link tap"),
    FEED_REFRESH_BUTTON("Feed refresh tap"),
    FEED_PULL_TO_REFRESH("Feed pull to refresh"),
    FEED_RETRY("Feed retry"),

    // Cost Explorer taps
    COST_EXPLORER_PULL_REFRESH("Cost explorer: Pull refresh"),
    /**
     * Every constant from here through COST_EXPLORER_OTHERS_CONSOLE_LINK uses the "Cost explorer:"
     * prefix.
     */
    COST_EXPLORER_GRANULARITY("Cost explorer: Granularity"),
    COST_EXPLORER_GROUP_BY("Cost explorer: Group by"),
    COST_EXPLORER_COST_TYPE("Cost explorer: Cost type"),
    COST_EXPLORER_DATE_SELECT("Cost explorer: Date select"),
    COST_EXPLORER_CATEGORY_TAP("Cost explorer: Category tap"),
    COST_EXPLORER_DASHBOARDS_LINK("Cost explorer: Dashboards link"),
    COST_EXPLORER_BUDGETS_LINK("Cost explorer: Budgets link"),
    COST_EXPLORER_TAG_DRILL("Cost explorer: Tag drill"),
    COST_EXPLORER_COST_CATEGORY_DRILL("Cost explorer: Cost category drill"),
    COST_EXPLORER_RESOURCE_MODAL("Cost explorer: Resource modal"),
    COST_EXPLORER_FILTER_PILL("Cost explorer: Filter pill"),
    COST_EXPLORER_FILTER_APPLY("Cost explorer: Filter apply"),
    COST_EXPLORER_FILTER_REMOVE("Cost explorer: Filter remove"),
    COST_EXPLORER_FILTER_CLEAR_ALL("Cost explorer: Filter clear all"),
    COST_EXPLORER_OTHERS_EXPAND("Cost explorer: Others expand"),
    COST_EXPLORER_OTHERS_CONSOLE_LINK("Cost explorer: Others console link"),

    // Amazon Q integration
    COST_EXPLORER_ANALYZE_WITH_AMAZON_Q("Analyze with Amazon Q"),

    /**
     * Like COST_EXPLORER_ANALYZE_WITH_AMAZON_Q above, this label does not use the "Cost explorer:"
     * prefix. The semicolon ends the constant list, so new constants go before it. Adding or
     * moving a constant changes ordinal() and its position in values() and getEntries for every
     * constant after it.
     */
    COST_EXPLORER_PROMPT_CAROUSEL_ITEM("Cost Explorer prompt carousel item");

    /**
     * In an enum, static fields are initialised after all the constants above exist. So values()
     * here sees every constant, in declaration order. Keeping one list lets getEntries return it
     * without calling values(), which builds a new array on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * This label is fixed per constant at construction and is final, so it cannot change after
     * class initialisation.
     */
    private final String tapName;

    /**
     * Enum constructors run once per constant during class initialisation, in declaration order.
     * The string is stored as given, with no trimming or null check, and is not compared with
     * other constants' labels.
     */
    ACMATapName(String tapName) {
        this.tapName = tapName;
    }

    /**
     * Returns the list held in $ENTRIES, the same instance on each call. EnumEntries is a
     * read-only Kotlin List whose index matches ordinal(). Because the return type is raw, Java
     * callers get elements as Object and must cast to ACMATapName.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the stored label unchanged; for LI_RUN_QUERY that is "LI: Execute query", not the
     * constant name.
     */
    public final String getTapName() {
        return tapName;
    }
}
