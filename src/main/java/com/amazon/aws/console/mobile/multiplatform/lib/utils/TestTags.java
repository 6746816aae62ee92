/*
 * Holds only public static final String constants and one shared instance; there is no logic. Each
 * constant is a compile-time String, so Java copies its value into every class that reads it, and
 * a changed value reaches a caller only once that caller is recompiled. Code that sets a tag and
 * code that looks it up match only when both use the same string.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

public final class TestTags {
    /**
     * The only instance, created when the class loads; the constants are static, so reading them
     * does not need it.
     */
    public static final TestTags INSTANCE = new TestTags();

    /**
     * Being private, the constructor stops other classes from creating instances, so INSTANCE
     * stays the only one.
     */
    private TestTags() {
    }

    /** Test tag for Amazon Q copy button */
    public static final String AMAZON_Q_COPY_BUTTON = "amazon_q_copy_button";
    /** Test tag for Amazon Q suggested question */
    public static final String AMAZON_Q_SUGGESTED_QUESTION = "amazon_q_suggested_question";
    /** Test tag for Amazon Q suggested question category */
    public static final String AMAZON_Q_SUGGESTED_QUESTION_CATEGORY = "amazon_q_suggested_question_category";

    /**
     * The plain search bar and the redesign search bar use separate values, so a lookup with one
     * never finds the element tagged with the other.
     */
    public static final String RESOURCE_EXPLORER_SEARCH_BAR = "resource_explorer_search_bar";
    public static final String RESOURCE_EXPLORER_REDESIGN_SEARCH_BAR = "resource_explorer_redesign_search_bar";
    public static final String RESOURCE_EXPLORER_REDESIGN_PICKER_SEARCH_FIELD = "resource_explorer_redesign_picker_search_field";
    public static final String RESOURCE_EXPLORER_REDESIGN_PICKER_APPLY = "resource_explorer_redesign_picker_apply";
    public static final String RESOURCE_EXPLORER_REDESIGN_CLEAR_FILTERS = "resource_explorer_redesign_clear_filters";
    /**
     * Unlike most values here, this one ends with an underscore; keep it when editing, because any
     * tag built by appending to it would change as well.
     */
    public static final String RESOURCE_EXPLORER_REDESIGN_DIMENSION_PILL = "resource_explorer_redesign_dimension_pill_";
    public static final String RESOURCE_EXPLORER_REDESIGN_DIMENSION_SHEET = "resource_explorer_redesign_dimension_sheet";

    /**
     * The Logs Insights values have no underscore at the end and are used whole, except
     * LOGS_INSIGHTS_QUERY_ITEM.
     */
    public static final String LOGS_INSIGHTS_GENERATE_QUERY_RESULTS_SUMMARY_BUTTON = "logs_insights_generate_query_results_summary_button";
    public static final String LOGS_INSIGHTS_EXPAND_ALL_BUTTON = "logs_insights_expand_all_button";
    public static final String LOGS_INSIGHTS_COLLAPSE_ALL_BUTTON = "logs_insights_collapse_all_button";
    public static final String LOGS_INSIGHTS_QUERY_GROUP_HEADER = "logs_insights_query_group_header";
    public static final String LOGS_INSIGHTS_SHOW_SUMMARY_BUTTON = "logs_insights_show_summary_button";
    public static final String LOGS_INSIGHTS_HIDE_SUMMARY_BUTTON = "logs_insights_hide_summary_button";

    /**
     * Ends with an underscore like the dimension pill value above; the same care applies when
     * editing it.
     */
    public static final String LOGS_INSIGHTS_QUERY_ITEM = "logs_insights_query_item_";
    public static final String LOGS_INSIGHTS_QUERIES_SEARCH_BUTTON = "logs_insights_queries_search_button";
    public static final String LOGS_INSIGHTS_LOG_GROUPS_SELECTION_SCREEN_SEARCH_BUTTON = "logs_insights_log_groups_selection_screen_search_button";
    public static final String LOGS_INSIGHTS_LOG_GROUPS_SEARCH_BUTTON = "logs_insights_log_groups_search_button";
    public static final String LOGS_INSIGHTS_QUERY_TEXT_FIELD = "logs_insights_query_text_field";
    public static final String LOGS_INSIGHTS_RUN_QUERY_BUTTON = "logs_insights_run_query_button";
    public static final String LOGS_INSIGHTS_STOP_QUERY_BUTTON = "logs_insights_stop_query_button";
    /**
     * The value is logs_insights_queries_button and cannot be built from the constant name, so a
     * lookup must use this exact string.
     */
    public static final String LOGS_INSIGHTS_STOP_QUERIES_BUTTON = "logs_insights_queries_button";
    public static final String LOGS_INSIGHTS_QUERY_EXECUTION_SUCCESS_MESSAGE = "logs_insights_query_execution_success_message";
    public static final String LOGS_INSIGHTS_QUERY_EXECUTION_FAILURE_MESSAGE = "logs_insights_query_execution_failure_message";

    public static final String CLOUD_WATCH_DASHBOARDS_SELECTED_TIME_SPAN = "cloud_watch_dashboards_selected_time_span";

    /**
     * These alarm values share the cloudwatch_alarm prefix; the filter chip values differ only in
     * their final word.
     */
    public static final String CLOUDWATCH_ALARM_SECTION_HEADER = "cloudwatch_alarm_section_header";
    public static final String CLOUDWATCH_ALARM_LIST_ITEM = "cloudwatch_alarm_list_item";
    public static final String CLOUDWATCH_ALARM_SEARCH_BAR = "cloudwatch_alarm_search_bar";
    public static final String CLOUDWATCH_ALARM_EMPTY_STATE = "cloudwatch_alarm_empty_state";
    public static final String CLOUDWATCH_ALARM_REFRESH_INDICATOR = "cloudwatch_alarm_refresh_indicator";
    public static final String CLOUDWATCH_ALARM_LIST_CONTAINER = "cloudwatch_alarm_list_container";
    public static final String CLOUDWATCH_ALARM_FILTER_CHIP_ALL = "cloudwatch_alarm_filter_chip_all";
    public static final String CLOUDWATCH_ALARM_FILTER_CHIP_IN_ALARM = "cloudwatch_alarm_filter_chip_in_alarm";
    public static final String CLOUDWATCH_ALARM_FILTER_CHIP_OK = "cloudwatch_alarm_filter_chip_ok";
    public static final String CLOUDWATCH_ALARM_FILTER_CHIP_INSUFFICIENT = "cloudwatch_alarm_filter_chip_insufficient";

    /**
     * The summary card count values differ only in the alarm state they name; the nav pill value
     * ends with an underscore.
     */
    public static final String CLOUDWATCH_SUMMARY_CARD = "cloudwatch_summary_card";
    public static final String CLOUDWATCH_SUMMARY_CARD_IN_ALARM_COUNT = "cloudwatch_summary_card_in_alarm_count";
    public static final String CLOUDWATCH_SUMMARY_CARD_OK_COUNT = "cloudwatch_summary_card_ok_count";
    public static final String CLOUDWATCH_SUMMARY_CARD_INSUFFICIENT_DATA_COUNT = "cloudwatch_summary_card_insufficient_data_count";
    public static final String CLOUDWATCH_SUMMARY_CARD_NAV_PILL = "cloudwatch_summary_card_nav_pill_";

    public static final String CUSTOM_TIME_RANGE_CANCEL_BUTTON = "custom_time_range_cancel_button";

    /**
     * Only the carousel item value ends with an underscore; the carousel and its analyze action
     * use whole values.
     */
    public static final String COST_EXPLORER_PROMPT_CAROUSEL = "cost_explorer_prompt_carousel";
    public static final String COST_EXPLORER_PROMPT_CAROUSEL_ITEM = "cost_explorer_prompt_carousel_item_";
    public static final String COST_EXPLORER_PROMPT_CAROUSEL_ANALYZE_WITH_AMAZON_Q= "cost_explorer_prompt_carousel_analyze_with_amazon_q";
}
