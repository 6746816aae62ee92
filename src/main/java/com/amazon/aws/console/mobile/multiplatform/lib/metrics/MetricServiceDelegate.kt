/*
 * Declares the contract through which shared code reports telemetry, together with the catalog of
 * string names those reports use. A caller picks one of three reporting calls by metric type
 * (KMPACMAMetric, PanoramaMetric or CloudWatchMetric), or brackets a timed span with the three
 * trace calls. Those trace calls share nothing but the trace name string, so a start and its
 * matching end or cancel must pass the same name. endPerformanceTrace defaults attributes to null,
 * and because Kotlin forbids overrides from redeclaring defaults, every implementation inherits
 * that default. The interface holds no state, and every value in the companion is a compile-time
 * constant that Kotlin inlines into each caller, so an edited value only takes effect where
 * callers are recompiled.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

/**
 * Interface for metric services that handle metric logging
 */
interface MetricServiceDelegate {
    /**
     * Takes a KMPACMAMetric. Which sink receives it depends on the implementation; the interface
     * only fixes the parameter type that sends a caller here rather than to log or putLogEvent.
     */
    fun recordEvent(metric: KMPACMAMetric)
    /**
     * Each of the three reporting methods takes its own metric type under its own method name, so
     * the call site, not overload resolution, picks the path a metric takes.
     */
    fun log(metric: PanoramaMetric)

    /**
     * Log to CloudWatch

     * @param metric CloudWatch metric
     */
    fun putLogEvent(metric: CloudWatchMetric)

    /**
     * Start a performance trace with the specified name.
     * @param name Name of the trace
     */
    fun startPerformanceTrace(name: String)

    /**
     * End a performance trace with the specified name and attributes.
     * @param name Name of the trace
     * @param attributes Optional map of counters
     */
    fun endPerformanceTrace(name: String, attributes: Map<String, Int>? = null)

    /**
     * Cancel the performance trace with the specified name.
     * @param name Name of the trace
     */
    fun cancelPerformanceTrace(name: String)

    /**
     * Holds only String constants and two Long constants, and nothing here is computed at runtime,
     * so reading a value never depends on initialization order. Every name is a plain literal
     * rather than being built from another constant, so two constants can carry the same text.
     * Renaming a constant leaves the emitted string unchanged, while editing a string changes what
     * every caller emits.
     */
    companion object {
        /** UI Surface */
        const val VIEW_NAME_SEPARATOR = "/"
        // Names in this group start with "ui_", then a short stem such as "a" or "tap", then the
        // action, so MTRC_SWIPE_REFRESH is "ui_a_refresh". Keep the stems exactly as written,
        // because each string is the name a caller emits.
        const val MTRC_SWIPE_REFRESH = "ui_a_refresh"
        const val MTRC_CLEAR_FILTER = "ui_a_clearFilter"
        const val MTRC_CLEAR_SEARCH = "ui_a_clearSearch"
        const val MTRC_BUTTON_TOUCH = "ui_a_button"
        const val MTRC_ALARM_TAP = "ui_tap_alarm"
        const val MTRC_METRIC_TAP = "ui_tap_metric"
        const val MTRC_ACTION_TAP = "ui_tap_action"
        // The three collapsible-section names share the "ui_colla_sect_" stem and differ only in
        // the last word, so a tap, an expand and a collapse are three separate event names rather
        // than one event with a state value.
        const val COLLAPSIBLE_SECTION_TAPPED = "ui_colla_sect_tap"
        const val COLLAPSIBLE_SECTION_EXPAND = "ui_colla_sect_expand"
        const val COLLAPSIBLE_SECTION_COLLAPSE = "ui_colla_sect_collapse"

        /** Amazon Services */
        const val MTRC_SERVICES = "ui_srv"
        // Extends "ui_srv" with "_cached", giving a separate name beside MTRC_SERVICES rather than
        // a variant of it.
        const val MTRC_SERVICES_CACHED = "ui_srv_cached"
        // Ends in an underscore and so reads as a prefix: appending a suffix such as "timeout"
        // gives "ui_srv_target_err_timeout". Used alone, it yields a name with a trailing
        // underscore.
        const val MTRC_SERVICE_TARGET_EXCEPTION = "ui_srv_target_err_"
        const val MTRC_CLOUDWATCH_SERVICE = "ui_srv_cloudWatch"
        const val MTRC_CLOUDWATCH_DASHBOARDS_LIST_VIEW = "ui_cwd_dashboards_list"
        const val MTRC_CLOUDWATCH_ALARM_REFRESH = "ui_cw_alarm_refresh"
        const val MTRC_CLOUDWATCH_ALARM_SEARCH = "ui_cw_alarm_search"
        const val MTRC_CLOUDWATCH_ALARM_PAGINATION = "ui_cw_alarm_pagination"
        const val MTRC_CLOUDWATCH_ALARM_FILTER = "ui_cw_alarm_filter"
        const val MTRC_CLOUDWATCH_LOGS_INSIGHTS = "ui_srv_cloudWatch_logs_insights"
        // These two values carry no service stem, unlike MTRC_AMAZON_Q_TAP_THUMBS_UP
        // ("ui_aq_t_tu"), so thumbs events from this group and from the "ui_aq_t_" group never
        // share a name.
        const val MTRC_LOGS_INSIGHTS_SUMMARY_TAP_THUMBS_DOWN = "ui_thumbs_down"
        const val MTRC_LOGS_INSIGHTS_SUMMARY_TAP_THUMBS_UP = "ui_thumbs_up"

        /** Service Action UI */
        const val MTRC_SERVICE_ACTION_TAP = "ui_ser_tap_act_"
        // Like MTRC_SERVICE_ACTION_TAP above, this ends in an underscore and reads as a prefix, so
        // "ui_tp_" plus "start" gives "ui_tp_start".
        const val MTRC_SERVICE_ACTION_DETAIL_TAP = "ui_tp_"

        /** Amazon Q */
        const val MTRC_AMAZON_Q = "ui_t_aq"
        // Short stems in this group include "ui_n_aq", "ui_aq_t_" and "nt_aq_", while entries such
        // as MTRC_AMAZON_Q_BILLIE_CHART_SHOWN use long spelled-out forms, so no single prefix rule
        // covers the whole group.
        const val MTRC_AMAZON_Q_SHOWN = "ui_n_aq"
        const val MTRC_AMAZON_Q_MISSING_IAM_PERMISSION_SHOWN = "ui_n_aq_pe"
        const val MTRC_AMAZON_Q_NETWORK_LOSS_SHOWN = "ui_n_aq_ntw"
        const val MTRC_AMAZON_Q_BILLIE_CHART_SHOWN = "ui_amazon_q_view_billie_chart_shown"
        const val MTRC_AMAZON_Q_BILLIE_CHART_BAR_TAPPED = "ui_amazon_q_tap_billie_chart_bar"
        // Tap names such as this one use the "ui_aq_t_" stem followed by a short code, as in
        // "ui_aq_t_sq". The code after the last underscore is the only part that tells two such
        // taps apart.
        const val MTRC_AMAZON_Q_SUGGESTED_QUESTION = "ui_aq_t_sq"
        const val MTRC_AMAZON_Q_TAP_CLEAR_CONVERSATION = "ui_aq_t_cc"
        const val MTRC_AMAZON_Q_TAP_MICROPHONE = "ui_aq_t_m"
        const val MTRC_AMAZON_Q_TAP_TOGGLE_SPEECH = "ui_aq_t_ts"
        const val MTRC_AMAZON_Q_TAP_MESSAGE_SEND = "ui_aq_t_sm"
        const val MTRC_AMAZON_Q_TAP_SETTINGS = "ui_aq_t_settings"
        const val MTRC_AMAZON_Q_TAP_RELOAD_PERMISSION = "ui_aq_t_rpe"
        // Sits beside MTRC_AMAZON_Q_NET_CHAT_SUCCESS and adds "_nb", so the two success counts are
        // kept under separate names rather than summed into one.
        const val MTRC_AMAZON_Q_NIKEBIRD_CONVERSATION_SUCCESS = "nt_aq_chat_s_nb"
        // Chat and conversation results come in "_s"/"_e" pairs, and conversation adds a third
        // ending, "_np". A conversation report can therefore land on one of three names where a
        // chat report has two.
        const val MTRC_AMAZON_Q_NET_CHAT_SUCCESS = "nt_aq_chat_s"
        const val MTRC_AMAZON_Q_NET_CHAT_OTHER_ERROR = "nt_aq_chat_e"
        const val MTRC_AMAZON_Q_NET_CONVERSATION_SUCCESS = "nt_aq_con_s"
        const val MTRC_AMAZON_Q_NET_CONVERSATION_OTHER_ERROR = "nt_aq_con_e"
        const val MTRC_AMAZON_Q_NET_CONVERSATION_NO_PERMISSION = "nt_aq_con_np"
        const val MTRC_AMAZON_Q_TAP_THUMBS_UP = "ui_aq_t_tu"
        const val MTRC_AMAZON_Q_TAP_THUMBS_DOWN = "ui_aq_t_td"
        const val MTRC_AMAZON_Q_TAP_FEEDBACK = "ui_aq_t_fb"
        const val MTRC_AMAZON_Q_TAP_OPEN_IAM_LEARN_MORE = "ui_aq_t_olm"
        const val MTRC_AMAZON_Q_TAP_OPEN_AMAZON_Q_DOCUMENTATION = "ui_aq_t_oqd"
        // The two "_intent_empty" names and the "chart_parsed" name below carry no "ui_" or "nt_"
        // stem, setting them apart from the taps and network results around them.
        const val MTRC_AMAZON_Q_ARTIFACT_INTENT_EMPTY = "aq_artifact_intent_empty"
        const val MTRC_AMAZON_Q_SUPPORT_INTENT_EMPTY = "aq_support_intent_empty"
        const val MTRC_AMAZON_Q_ARTIFACT_CHART_PARSED = "aq_artifact_chart_parsed"
        const val MTRC_AMAZON_Q_ARTIFACT_CHART_FEEDBACK = "ui_aq_t_artifact_chart_feedback"
        const val MTRC_AMAZON_Q_TAP_VIEW_FULLSCREEN_PROMPT = "ui_aq_t_v_fs_prompt"
        const val MTRC_AMAZON_Q_TAP_VIEW_JSON = "ui_aq_t_v_json"
        // Uses the shorter "q_" stem, shared with the three stream names below and distinct from
        // the "aq_" and "ui_aq_" stems used elsewhere in this group.
        const val MTRC_Q_ERROR = "q_error"
        // The three widget parsing errors differ only in the two-letter segment after "aq_chat_"
        // ("js", "ls", "rr"), and each ends in "_w_p_err".
        const val MTRC_AMAZON_Q_JSON_WIDGET_PARSING_ERROR = "aq_chat_js_w_p_err"
        const val MTRC_AMAZON_Q_LIST_WIDGET_PARSING_ERROR = "aq_chat_ls_w_p_err"
        const val MTRC_AMAZON_Q_RELATED_RESOURCES_WIDGET_PARSING_ERROR = "aq_chat_rr_w_p_err"
        const val MTRC_AMAZON_Q_LEARN_MORE_CROSS_REGION_CONSENT = "ui_aq_t_crc_lm"
        // The first-chunk and ended names end in "_latency", unlike "q_stream_interrupted" between
        // them.
        const val MTRC_Q_STREAM_FIRST_CHUNK_LATENCY = "q_stream_first_chunk_latency"
        const val MTRC_Q_STREAM_INTERRUPTED = "q_stream_interrupted"
        const val MTRC_Q_STREAM_ENDED_LATENCY = "q_stream_ended_latency"
        const val MTRC_AMAZON_Q_TAP_COPY_ARN = "ui_aq_t_cpy_arn"
        const val MTRC_AMAZON_Q_TAP_COPY_UTTERANCE = "ui_aq_t_cpy_utt"
        const val MTRC_AMAZON_Q_TAP_FOOTER_URL = "ui_aq_t_f_url"
        const val MTRC_AMAZON_Q_TAP_OPEN_INLINE_LINK = "ui_aq_t_il"
        const val MTRC_AMAZON_Q_TAP_RESOURCE_URL = "ui_aq_t_res"
        const val MTRC_AMAZON_Q_TOGGLE_COLLAPSE_SOURCES = "ui_aq_t_cs"
        const val MTRC_AMAZON_Q_TAP_OPEN_SOURCE = "ui_aq_t_os"
        const val MTRC_AMAZON_Q_TAP_OPEN_AWS_RESPONSIBLE_AI_POLICY = "ui_aq_t_oap"
        // These two "ui_aq_v_" names differ from the "ui_aq_t_" taps around them by that one
        // letter, so a display and a tap never share a name.
        const val MTRC_AMAZON_Q_INTERACTION_COMPONENT_DISPLAYED = "ui_aq_v_ic_displayed"
        const val MTRC_AMAZON_Q_RESPONSE_COMPLETED_DISPLAYED = "ui_aq_v_response_displayed"
        const val MTRC_AMAZON_Q_TAP_RETRY_NETWORK_LOSS = "ui_aq_t_rnl"

        /** Amazon Services Layout */
        const val MTRC_FETCH_LAYOUT_ERROR = "ui_layout_fetch_err"

        /** Logs Insights */
        const val MTRC_CW_ALARM_RELATED_METRICS_PAGE_LATENCY =
            "cw_alarm_related_metrics_page_latency"
        // Holds the same string as MRTC_LOG_EVENTS_ERROR further down, so reports sent under
        // either constant arrive under one name, "ui_log_events_error".
        const val MRTC_LOG_INSIGHTS_ERROR = "ui_log_events_error"
        // API names in this group follow one pattern per call: a bare stem for the call itself,
        // then "_s" and "_f" for its outcomes, as in "api_logs_insights_query_start",
        // "..._start_s" and "..._start_f". A new API keeps the pattern only if all three are
        // added.
        const val MRTC_START_QUERY_API_SUCCESS = "api_logs_insights_query_start_s"
        const val MRTC_START_QUERY_API_FAILURE = "api_logs_insights_query_start_f"
        const val MRTC_START_QUERY_API_CALLED = "api_logs_insights_query_start"
        const val MRTC_FILTER_LOG_EVENTS_API_SUCCESS = "api_log_events_filter_s"
        const val MRTC_FILTER_LOG_EVENTS_API_FAILURE = "api_log_events_filter_f"
        const val MRTC_FILTER_LOG_EVENTS_API_CALLED = "api_log_events_filter"
        const val MRTC_GET_LOG_EVENTS_API_SUCCESS = "api_log_events_get_s"
        const val MRTC_GET_LOG_EVENTS_API_FAILURE = "api_log_events_get_f"
        const val MRTC_GET_LOG_EVENTS_API_CALLED = "api_log_events_get"
        // The value sits on the following line only because of its length; it is a single literal
        // like the others.
        const val MRTC_DESCRIBE_QUERY_DEFINITIONS_API_SUCCESS =
            "api_logs_insights_query_definitions_describe_s"
        const val MRTC_DESCRIBE_QUERY_DEFINITIONS_API_FAILURE =
            "api_logs_insights_query_definitions_describe_f"
        const val MRTC_DESCRIBE_QUERY_DEFINITIONS_API_CALLED =
            "api_logs_insights_query_definitions_describe"
        const val MRTC_PUT_QUERY_DEFINITION_API_SUCCESS = "api_logs_insights_query_definition_put_s"
        const val MRTC_PUT_QUERY_DEFINITION_API_FAILURE = "api_logs_insights_query_definition_put_f"
        const val MRTC_PUT_QUERY_DEFINITION_API_CALLED = "api_logs_insights_query_definition_put"
        const val MRTC_GET_QUERY_RESULTS_API_SUCCESS = "api_logs_insights_query_results_get_s"
        const val MRTC_GET_QUERY_RESULTS_API_FAILURE = "api_logs_insights_query_results_get_f"
        const val MRTC_GET_QUERY_RESULTS_API_CALLED = "api_logs_insights_query_results_get"
        const val MRTC_STOP_QUERY_API_SUCCESS = "api_logs_insights_query_stop_s"
        const val MRTC_STOP_QUERY_API_FAILURE = "api_logs_insights_query_stop_f"
        const val MRTC_STOP_QUERY_API_CALLED = "api_logs_insights_query_stop"
        // Unlike the API names above, these start with "ui_" and carry no outcome suffix.
        const val MRTC_LOG_EVENTS_AUTO_RETRY_LOAD_NEWER_EVENTS = "ui_newer_log_events_auto_retry"
        const val MRTC_LOG_EVENTS_LOAD_OLDER_EVENTS_BUTTON_TAPPED =
            "ui_load_older_log_events_tapped"
        const val MRTC_LOG_EVENTS_RETRY_LOAD_NEWER_EVENTS_BUTTON_TAPPED =
            "ui_newer_log_events_retry_tapped"
        // These three end in an underscore and read as prefixes, so "ui_log_events_quick_select_"
        // plus "1h" gives "ui_log_events_quick_select_1h", and each chosen option becomes its own
        // name.
        const val MRTC_LOG_EVENTS_TIME_QUICK_SELECT = "ui_log_events_quick_select_"
        const val MRTC_LOG_EVENTS_CUSTOM_TIME_ZONE = "ui_log_events_custom_time_zone_"
        const val MRTC_LOG_EVENTS_TIME_CUSTOM_RANGE_TYPE = "ui_log_events_time_custom_range_type_"
        const val MRTC_LOG_EVENTS_TIME_CUSTOM_SHOWED = "ui_log_events_time_custom_showed"
        const val MRTC_LOG_EVENTS_TIME_CUSTOM_CANCELED = "ui_log_events_time_custom_canceled"
        const val MRTC_LOG_EVENTS_TIME_CUSTOM_APPLY_TAPPED = "ui_log_events_time_custom_apply_tapped"
        const val MRTC_LOG_EVENTS_SEARCH = "ui_log_events_search_"
        // Also a prefix. Its text begins with the whole of MRTC_LOG_EVENTS_SEARCH
        // ("ui_log_events_search_"), so any match on that shorter prefix also catches these
        // empty-result names.
        const val MRTC_LOG_EVENTS_RESULT_EMPTY_RESULT = "ui_log_events_search_empty_result_"
        const val MRTC_LOG_EVENTS_ERROR = "ui_log_events_error"
        // From here the strings switch to hyphenated, mixed-case text starting "CW-alarm-". Each
        // value is emitted as written, so the capitals and hyphens are part of the name.
        const val MRTC_CW_ALARM_RELATED_LOGS_SELECT_LOG_GROUPS_OPENED =
            "CW-alarm-related-logs-select-log-groups-opened"
        const val MRTC_CW_ALARM_RELATED_LOGS_COMMIT_SELECTED_LOG_GROUPS =
            "CW-alarm-related-logs-commit-selected-log-groups"
        const val MRTC_CW_ALARM_RELATED_LOGS_LOG_GROUPS_ORIGIN =
            "CW-alarm-related-logs-loggroups-origin"
        const val MRTC_CW_ALARM_DESCRIBE_LOG_GROUPS_ERROR = "CW-alarm-describe-log-groups-error"
        const val MRTC_CW_ALARM_GET_LOG_GROUP_FIELDS_ERROR = "CW-alarm-get-log-group-fields-error"
        const val MRTC_CW_ALARM_GET_LOG_GROUP_FIELDS_ALL_FAILED =
            "CW-alarm-get-log-group-fields-all-failed"
        const val MRTC_CW_ALARM_COMMIT_SELECTED_LOG_GROUPS_ERROR =
            "CW-alarm-commit-selected-log-groups-error"
        // The SearchAllLogStreams names use another style: a mixed-case stem, then an underscore
        // before the event, with no "api_" or "ui_" prefix.
        const val MRTC_SEARCH_ALL_LOG_STREAMS_USAGE = "SearchAllLogStreams_Usage"
        const val MRTC_SEARCH_ALL_LOG_STREAMS_BUTTON_TAP = "SearchAllLogStreams_ButtonTap"
        const val MRTC_SEARCH_ALL_LOG_STREAMS_FILTER_LOG_EVENTS_SUCCESS =
            "SearchAllLogStreams_FilterLogEventsSuccess"
        const val MRTC_SEARCH_ALL_LOG_STREAMS_FILTER_LOG_EVENTS_FAILURE =
            "SearchAllLogStreams_FilterLogEventsFailure"
        const val MRTC_SEARCH_ALL_LOG_STREAMS_FILTER_LOG_EVENTS_LATENCY =
            "SearchAllLogStreams_FilterLogEventsLatency"
        // Uses the same called/"_s"/"_f" triple as the query calls above, under an
        // "api_logs_insights_generate_query" stem. The summary triple below drops the
        // "logs_insights" part.
        const val MRTC_LI_GENERATE_QUERY_API_SUCCESS = "api_logs_insights_generate_query_s"
        const val MRTC_LI_GENERATE_QUERY_API_FAILURE = "api_logs_insights_generate_query_f"
        const val MRTC_LI_GENERATE_QUERY_API_CALLED = "api_logs_insights_generate_query"
        const val MRTC_GENERATE_QUERY_SUMMARY_API_SUCCESS = "api_generate_query_summary_s"
        const val MRTC_GENERATE_QUERY_SUMMARY_API_FAILURE = "api_generate_query_summary_f"
        const val MRTC_GENERATE_QUERY_SUMMARY_API_CALLED = "api_generate_query_summary"

        /** CloudWatch Metrics/Alarms */
        const val MRTC_DESCRIBE_LOG_GROUPS_API_SUCCESS = "api_log_groups_describe_s"
        const val MRTC_DESCRIBE_LOG_GROUPS_API_FAILURE = "api_log_groups_describe_f"
        const val MRTC_DESCRIBE_LOG_GROUPS_API_CALLED = "api_log_groups_describe"
        // Here the bare called name is declared before its "_s" and "_f" forms. Declaration order
        // has no effect, since each is an independent constant.
        const val MRTC_CW_ALARMS_GENERATE_QUERY_API_CALLED = "api_cloudwatch_alarms_generate_query"
        const val MRTC_CW_ALARMS_GENERATE_QUERY_API_SUCCESS =
            "api_cloudwatch_alarms_generate_query_s"
        const val MRTC_CW_ALARMS_GENERATE_QUERY_API_FAILURE =
            "api_cloudwatch_alarms_generate_query_f"
        // Besides its called/"_s"/"_f" triple, the free-tier call has separate names for a
        // non-free-tier account, access denied, resource not found and invalid request. The last
        // three use an MTRC constant prefix, while the rest here use MRTC.
        const val MRTC_FREE_TIER_API_FAILURE = "api_free_tier_get_f"
        const val MRTC_FREE_TIER_API_CALLED = "api_free_tier_get"
        const val MRTC_FREE_TIER_API_SUCCESS = "api_free_tier_get_s"
        // Keeps the "api_" stem even though it has neither an outcome suffix nor the
        // "free_tier_get" stem of the call names around it.
        const val MRTC_NON_FREE_TIER_ACCOUNT = "api_non_free_tier_account"
        const val MTRC_FREE_TIER_ACCESS_DENIED = "api_free_tier_access_denied"
        const val MTRC_FREE_TIER_RESOURCE_NOT_FOUND = "api_free_tier_resource_not_found"
        const val MTRC_FREE_TIER_API_INVALID_REQUEST = "api_free_tier_invalid_request"
        const val MRTC_CW_ALARMS_GET_QUERY_RESULTS_API_SUCCESS =
            "api_cw_alarms_query_results_get_s"
        const val MRTC_CW_ALARMS_GET_QUERY_RESULTS_API_FAILURE =
            "api_cw_alarms_query_results_get_f"
        const val MRTC_CW_ALARMS_GET_QUERY_RESULTS_API_CALLED = "api_cw_alarms_query_results_get"
        // The free-tier UI names take the "ui_free_tier_" stem, keeping them apart from the
        // "api_free_tier_" call names above.
        const val MRTC_FREE_TIER_WIDGET_SHOWN = "ui_free_tier_widget_shown"
        const val MRTC_FREE_TIER_UPGRADE_TAPPED = "ui_free_tier_upgrade_tapped"
        const val MRTC_FREE_TIER_ERROR = "ui_free_tier_error"
        // Ends in "_latency", like the stream, feed and resource explorer latency names elsewhere
        // in this object.
        const val MRTC_FREE_TIER_WIDGET_LOADING_LATENCY = "ui_free_tier_widget_loading_latency"
        const val MTRC_FREE_TIER_WIDGET_HIDDEN_FULL_PAGE_ERROR =
            "ui_free_tier_widget_hidden_full_page_error"
        const val MRTC_CW_ALARMS_STOP_QUERY_API_SUCCESS = "api_cw_alarms_query_stop_s"
        const val MRTC_CW_ALARMS_STOP_QUERY_API_FAILURE = "api_cw_alarms_query_stop_f"
        const val MRTC_CW_ALARMS_STOP_QUERY_API_CALLED = "api_cw_alarms_query_stop"
        const val MRTC_CW_ALARMS_DESCRIBE_API_SUCCESS = "api_cw_alarms_describe_s"
        const val MRTC_CW_ALARMS_DESCRIBE_API_FAILURE = "api_cw_alarms_describe_f"
        const val MRTC_CW_ALARMS_DESCRIBE_API_CALLED = "api_cw_alarms_describe"
        const val MRTC_CW_ALARMS_GENERATE_QUERY_SUMMARY_API_CALLED =
            "api_cw_alarms_generate_query_summary"
        const val MRTC_CW_ALARMS_GENERATE_QUERY_SUMMARY_API_SUCCESS =
            "api_cw_alarms_generate_query_summary_s"
        const val MRTC_CW_ALARMS_GENERATE_QUERY_SUMMARY_API_FAILURE =
            "api_cw_alarms_generate_query_summary_f"
        const val MRTC_CW_ALARMS_START_QUERY_API_SUCCESS = "api_cw_alarms_query_start_s"
        const val MRTC_CW_ALARMS_START_QUERY_API_FAILURE = "api_cw_alarms_query_start_f"
        const val MRTC_CW_ALARMS_START_QUERY_API_CALLED = "api_cw_alarms_query_start"
        const val MRTC_LIST_METRICS_FOR_ENTITY_API_SUCCESS = "api_list_metrics_for_entity_s"
        const val MRTC_LIST_METRICS_FOR_ENTITY_API_FAILURE = "api_list_metrics_for_entity_f"
        const val MRTC_LIST_METRICS_FOR_ENTITY_API_CALLED = "api_list_metrics_for_entity"
        const val MRTC_LIST_ENTITIES_FOR_METRIC_API_SUCCESS = "api_list_entities_for_metric_s"
        const val MRTC_LIST_ENTITIES_FOR_METRIC_API_FAILURE = "api_list_entities_for_metric_f"
        const val MRTC_LIST_ENTITIES_FOR_METRIC_API_CALLED = "api_list_entities_for_metric"
        // The per-screen names use hyphenated text starting "MRTC-", so
        // "MRTC-metrics-screen-get-metric-data-api-called" and the plain "api_get_metric_data"
        // below are unrelated strings. A report under one is not counted under the other.
        const val MRTC_METRICS_SCREEN_GET_METRIC_DATA_API_FAILURE =
            "MRTC-metrics-screen-get-metric-data-api-failure"
        const val MRTC_METRICS_SCREEN_GET_METRIC_DATA_API_CALLED =
            "MRTC-metrics-screen-get-metric-data-api-called"
        const val MRTC_METRICS_SCREEN_GET_METRIC_DATA_API_SUCCESS =
            "MRTC-metrics-screen-get-metric-data-api-success"
        const val MRTC_GET_METRIC_DATA_API_SUCCESS = "api_get_metric_data_s"
        const val MRTC_GET_METRIC_DATA_API_FAILURE = "api_get_metric_data_f"
        const val MRTC_GET_METRIC_DATA_API_CALLED = "api_get_metric_data"
        // The metrics-screen and alarms-screen names mirror each other, differing only in
        // "metrics" versus "alarms" after "MRTC-".
        const val MRTC_METRICS_SCREEN_PROCESS_METRIC_ERROR = "MRTC-metrics-screen-process-metric-error"
        const val MRTC_METRICS_SCREEN_FETCH_ERROR = "MRTC-metrics-screen-fetch-error"
        const val MRTC_METRICS_SCREEN_NO_CREDENTIALS = "MRTC-metrics-screen-no-credentials"
        const val MRTC_METRICS_SCREEN_PARSE_PAYLOAD_ERROR = "MRTC-metrics-screen-parse-payload-error"
        const val MRTC_ALARMS_SCREEN_PARSE_PAYLOAD_ERROR = "MRTC-alarms-screen-parse-payload-error"
        const val MRTC_ALARMS_SCREEN_GET_METRIC_DATA_API_SUCCESS =
            "MRTC-alarms-screen-get-metric-data-api-success"
        const val MRTC_ALARMS_SCREEN_GET_METRIC_DATA_API_CALLED =
            "MRTC-alarms-screen-get-metric-data-api-called"
        const val MRTC_ALARMS_SCREEN_GET_METRIC_DATA_API_FAILURE =
            "MRTC-alarms-screen-get-metric-data-api-failure"
        const val MRTC_ALARMS_SCREEN_PROCESS_METRIC_ERROR = "MRTC-alarms-screen-process-metric-error"
        const val MRTC_ALARMS_SCREEN_NO_CREDENTIALS = "MRTC-alarms-screen-no-credentials"

        /** CloudWatch/Panorama */
        const val MTRC_PAGE_LOAD_TIME = "p_l_time"
        const val MTRC_REQUEST_HEADER_BYTES = "api_request_header_bytes"
        // The request-action, async component update and async API request names come in "_s"/"_f"
        // pairs with no "ui_" or "api_" stem.
        const val MTRC_REQUEST_ACTION_SUCCESS = "request_action_s"
        const val MTRC_REQUEST_ACTION_FAIL = "request_action_f"
        // The async names share "async_" and the same endings, so only the middle segment
        // ("comp_upd" or "api_req") separates a component update from an API request.
        const val MTRC_ASYNC_COMPONENT_UPDATE_SUCCESS = "async_comp_upd_s"
        const val MTRC_ASYNC_COMPONENT_UPDATE_FAIL = "async_comp_upd_f"
        const val MTRC_ASYNC_COMPONENT_LOAD_TIME = "async_comp_load_time"
        const val MTRC_ASYNC_API_REQUEST_SUCCESS = "async_api_req_s"
        const val MTRC_ASYNC_API_REQUEST_FAIL = "async_api_req_f"

        /** General Error Handling */
        const val MTRC_NAV_ERROR = "target_nav_error"

        /** Cost Management */
        const val MTRC_COST_MANAGEMENT_API_CALL_ERROR = "dt_error_cost"
        const val MTRC_COST_MANAGEMENT_NETWORK_LOSS_SHOWN = "ui_n_cex_ntw"
        // Ends in an underscore and reads as a prefix. Appending "all" would give exactly
        // "nt_r_all", the value of MTRC_NET_RESPONSES, so a suffix of "all" collides with that
        // name.
        const val MTRC_NET_RESPONSE = "nt_r_"
        const val MTRC_NET_RESPONSES = "nt_r_all"
        // Has the same shape as the pair above: "nt_res_" plus "all" equals
        // MTRC_NET_RES_RESPONSES. Because "nt_res_" does not start with "nt_r_", names built from
        // the two prefixes never overlap.
        const val MTRC_NET_RES_RESPONSE = "nt_res_"
        const val MTRC_NET_RES_RESPONSES = "nt_res_all"

        /** Cost Explorer */
        const val MTRC_BILLS_VIEW_LOADED = "ui_bills_view_loaded"
        const val MTRC_COST_EXPLORER_VIEW_LOADED = "ui_cex_view_loaded"
        const val MTRC_COST_EXPLORER_TAP_CATEGORY = "ui_cex_t_cat"
        // Constants ending in "_PREFIX" hold strings that end in an underscore, and appending the
        // chosen value gives the event name, so "ui_cex_t_gra_" plus "daily" gives
        // "ui_cex_t_gra_daily".
        const val MTRC_COST_EXPLORER_TAP_GRANULARITY_PREFIX = "ui_cex_t_gra_"
        const val MTRC_COST_EXPLORER_TAP_COST_TYPE_PREFIX = "ui_cex_t_type_"
        const val MTRC_COST_EXPLORER_TAP_GROUP_BY_PREFIX = "ui_cex_t_group_"
        const val MTRC_COST_EXPLORER_TAP_FILTER_PILL_PREFIX = "ui_cex_t_filter_pill_"
        const val MTRC_COST_EXPLORER_TAP_FILTER_SELECT_PREFIX = "ui_cex_t_filter_select_"
        const val MTRC_COST_EXPLORER_TAP_FILTER_APPLY_PREFIX = "ui_cex_t_filter_apply_"
        const val MTRC_COST_EXPLORER_TAP_FILTER_CLEAR_ALL = "ui_cex_t_filter_clear_all"
        const val MTRC_COST_EXPLORER_TAP_FILTER_UNSELECT_PREFIX = "ui_cex_t_filter_unselect_"
        const val MTRC_COST_EXPLORER_TAP_FILTER_REMOVE_PREFIX = "ui_cex_t_filter_remove_"
        const val MTRC_COST_EXPLORER_TAP_COST_CATEGORY_DRILL = "ui_cex_t_cost_category_drill"
        const val MTRC_COST_EXPLORER_TAP_TAG_DRILL = "ui_cex_t_tag_drill"
        const val MTRC_COST_EXPLORER_RESOURCE_MODAL_SHOWN_PREFIX = "ui_cex_resource_modal_"
        const val MTRC_COST_EXPLORER_TAP_RESOURCE_MODAL_PREFIX = "ui_cex_t_resource_modal_"
        const val MTRC_COST_EXPLORER_PULL_REFRESH = "ui_cex_pull_refresh"
        const val MTRC_COST_EXPLORER_TAP_ANALYZE_WITH_Q = "ui_cex_t_analyze_with_q"
        const val MTRC_COST_EXPLORER_TAP_PROMPT_CAROUSEL_ITEM = "ui_cex_t_prompt_carousel_item"
        // The "api_cex_" prefixes mirror the tap prefixes above for the same choices (type, group,
        // filter, granularity), under an "api_" stem instead of "ui_cex_t_".
        const val MTRC_COST_EXPLORER_API_COST_TYPE_PREFIX = "api_cex_type_"
        const val MTRC_COST_EXPLORER_API_GROUP_BY_PREFIX = "api_cex_group_"
        const val MTRC_COST_EXPLORER_API_FILTER_PREFIX = "api_cex_filter_"
        const val MTRC_COST_EXPLORER_API_GRANULARITY_PREFIX = "api_cex_gra_"
        // "dt_error_cex" is itself the start of "dt_error_cex_response_parse" and
        // "dt_error_cex_filter_values", so a prefix match on it catches all three error names.
        const val MTRC_COST_EXPLORER_API_CALL_ERROR = "dt_error_cex"
        const val MTRC_COST_EXPLORER_RESPONSE_PARSE_ERROR = "dt_error_cex_response_parse"
        const val MTRC_COST_EXPLORER_FILTER_VALUES_ERROR = "dt_error_cex_filter_values"
        const val MTRC_COST_EXPLORER_TAP_OTHERS_EXPAND = "ui_cex_t_others_expand"
        const val MTRC_COST_EXPLORER_SESSION_EXPIRED = "dt_cex_session_expired"
        const val MTRC_COST_EXPLORER_TAP_DATE_SELECT = "ui_cex_t_date_select"

        /** Billing */
        const val MTRC_BILLS_API_CALL_ERROR = "dt_error_bills"
        // Billing notice names take the "ui_n_" stem that MTRC_AMAZON_Q_NETWORK_LOSS_SHOWN also
        // uses, so "ui_n_bills_ntw" sits beside "ui_n_aq_ntw".
        const val MTRC_BILLS_NETWORK_LOSS_SHOWN = "ui_n_bills_ntw"
        const val MTRC_BILLS_PERMISSION_SHOWN = "ui_n_bills_pe"
        const val MTRC_BILLS_SECTION_ERROR = "dt_error_bills_section"
        const val MTRC_BILLS_PDF_DOWNLOAD_SUCCESS = "ui_bills_pdf_download_success"
        const val MTRC_BILLS_PDF_DOWNLOAD_ERROR = "dt_error_bills_pdf_download"
        const val MTRC_BILLS_ACCOUNT_INFO_ERROR = "dt_error_bills_account_info"
        const val MTRC_BILLS_PULL_REFRESH = "ui_bills_pull_refresh"
        const val MTRC_BILLING_SESSION_EXPIRED = "dt_billing_session_expired"
        // These pieces build API names as prefix, then one BILLS_API_OP_ value, then a suffix, so
        // "api_bills_" + "getbills" + "_s" gives "api_bills_getbills_s". Only the prefix ends with
        // an underscore and only the suffixes start with one, so joining them directly needs no
        // extra separator.
        const val BILLS_API_METRIC_PREFIX = "api_bills_"
        const val BILLS_API_SUCCESS_SUFFIX = "_s"
        const val BILLS_API_FAILURE_SUFFIX = "_f"
        // Applied to the same pieces, this gives names such as "api_bills_invoices_5xx".
        const val BILLS_API_SERVER_ERROR_SUFFIX = "_5xx"
        // Applied to the same pieces, this gives one name per operation, such as
        // "api_bills_accountinfo_latency".
        const val BILLS_API_LATENCY_SUFFIX = "_latency"
        // Operation values are lowercase with no separators and need not match their constant
        // names: BILLS_API_OP_LIST_INVOICE_SUMMARIES is just "invoices" and
        // BILLS_API_OP_GET_BILLS_FOR_LINKED_ACCOUNT is "linkedaccount".
        const val BILLS_API_OP_GET_BILLING_DATA = "getbillingdata"
        const val BILLS_API_OP_GET_BILLS = "getbills"
        const val BILLS_API_OP_LIST_INVOICE_SUMMARIES = "invoices"
        const val BILLS_API_OP_GET_BILLS_FOR_LINKED_ACCOUNT = "linkedaccount"
        const val BILLS_API_OP_SEARCH_FINANCIAL_RECORDS = "financialrecords"
        const val BILLS_API_OP_GET_INVOICE_PDF = "invoicepdf"
        const val BILLS_API_OP_GET_ACCOUNT_INFORMATION = "accountinfo"

        /** Feed A2UI Metrics */
        const val MTRC_FEED_VIEW_SHOWN = "ui_feed_view_shown"
        // Every feed name starts with "ui_feed_", including the network, websocket and timing
        // ones, so the whole group shares one prefix whatever the source.
        const val MTRC_FEED_CARDS_RECEIVED = "ui_feed_cards_received"
        const val MTRC_FEED_FIRST_CARD_LATENCY = "ui_feed_first_card_latency"
        const val MTRC_FEED_REFRESH_BUTTON = "ui_feed_refresh_button"
        const val MTRC_FEED_PULL_TO_REFRESH = "ui_feed_pull_to_refresh"
        const val MTRC_FEED_CARD_ACTION = "ui_feed_card_action"
        const val MTRC_FEED_CARD_ACTION_SEND_FAILURE = "ui_feed_card_action_send_failure"
        const val MTRC_FEED_CARD_LINK_TAP = "ui_feed_card_link_tap"
        const val MTRC_FEED_CARD_EXPAND = "ui_feed_card_expand"
        const val MTRC_FEED_CARD_COLLAPSE = "ui_feed_card_collapse"
        const val MTRC_FEED_FEEDBACK_SUBMIT_FAILURE = "ui_feed_feedback_submit_failure"
        const val MTRC_FEED_NOTICE_LINK_TAP = "ui_feed_notice_link_tap"
        const val MTRC_FEED_CARD_FEEDBACK = "ui_feed_card_feedback"
        const val MTRC_FEED_CARD_FEEDBACK_COMMENT = "ui_feed_card_feedback_comment"
        // The "_latency" names here cover credentials, handshake, run start, client signals, steps
        // and end to end. Each is kept separate from its "_failure" or "_timeout" counterpart.
        const val MTRC_FEED_CREDENTIALS_LATENCY = "ui_feed_credentials_latency"
        const val MTRC_FEED_CREDENTIALS_FETCH_FAILURE = "ui_feed_credentials_fetch_failure"
        const val MTRC_FEED_HANDSHAKE_LATENCY = "ui_feed_handshake_latency"
        const val MTRC_FEED_HANDSHAKE_TIMEOUT = "ui_feed_handshake_timeout"
        const val MTRC_FEED_RUN_STARTED_LATENCY = "ui_feed_run_started_latency"
        const val MTRC_FEED_PIPELINE_TIMEOUT = "ui_feed_pipeline_timeout"
        const val MTRC_FEED_CLIENT_SIGNALS_LATENCY = "ui_feed_client_signals_latency"
        const val MTRC_FEED_CLIENT_SIGNALS_API_LATENCY = "ui_feed_client_signals_api_latency"
        const val MTRC_FEED_CLIENT_SIGNALS_CATEGORY_LATENCY = "ui_feed_client_signals_category_latency"
        const val MTRC_FEED_CLIENT_SIGNALS_FAILURE = "ui_feed_client_signals_failure"
        // A single name covers every step. DIMENSION_STEP_NAME below is the key named for telling
        // steps apart.
        const val MTRC_FEED_STEP_LATENCY = "ui_feed_step_latency"
        // The END_TO_END_RESULT_ constants below hold the two result strings, "finished" and
        // "timeout", that go with the "Result" key.
        const val MTRC_FEED_END_TO_END_LATENCY = "ui_feed_end_to_end_latency"
        const val MTRC_FEED_WS_SEND_FAILURE = "ui_feed_ws_send_failure"
        const val MTRC_FEED_WS_RECEIVE_ERROR = "ui_feed_ws_receive_error"
        const val MTRC_FEED_WS_RECONNECTED = "ui_feed_ws_reconnected"
        const val MTRC_FEED_WS_CONNECT_FAILURE = "ui_feed_ws_connect_failure"
        const val MTRC_FEED_WS_CONNECTION_DISCONNECT = "ui_feed_ws_connection_disconnect"
        const val MTRC_FEED_RUN_RESULT = "ui_feed_run_result"
        const val MTRC_FEED_RUN_ERROR = "ui_feed_run_error"
        const val MTRC_FEED_RETRY = "ui_feed_retry"
        const val MTRC_FEED_RELOAD = "ui_feed_reload"
        const val MTRC_FEED_NO_NETWORK = "ui_feed_no_network"
        const val MTRC_FEED_NO_WS_URL = "ui_feed_no_ws_url"
        const val MTRC_FEED_CAPABILITIES_LOAD_FAILURE = "ui_feed_capabilities_load_failure"
        const val MTRC_FEED_ERROR_SURFACE_SHOWN = "ui_feed_error_surface_shown"
        const val MTRC_FEED_DISCLOSURE_ENABLE = "ui_feed_disclosure_enable"
        const val MTRC_FEED_DISCLOSURE_NOT_NOW = "ui_feed_disclosure_notnow"
        const val MTRC_FEED_DISCLOSURE_SHOWN = "ui_feed_disclosure_shown"
        const val MTRC_FEED_A2UI_MESSAGE_ERROR = "ui_feed_a2ui_message_error"
        const val MTRC_FEED_A2UI_EVENT_PARSE_ERROR = "ui_feed_a2ui_event_parse_error"
        // The three A2UI names share "ui_feed_a2ui_", and "error_threshold" carries no outcome
        // suffix.
        const val MTRC_FEED_A2UI_ERROR_THRESHOLD = "ui_feed_a2ui_error_threshold"

        /** Feed Diagnostic Dimensions */
        const val DIMENSION_WS_SEND_KIND = "SendKind"
        // Dimension constants hold keys, not event names. They are PascalCase and have no "ui_" or
        // "api_" prefix.
        const val DIMENSION_METHOD = "Method"
        const val DIMENSION_ENDPOINT = "Endpoint"
        const val DIMENSION_DISCONNECT_REASON = "DisconnectReason"
        const val DIMENSION_ERROR_CODE = "ErrorCode"
        const val DIMENSION_CARD_COUNT = "CardCount"
        const val DIMENSION_STEP_NAME = "StepName"
        // DIMENSION_END_TO_END_RESULT and DIMENSION_FEED_RESULT hold the same text, "Result", so a
        // value set under either constant lands on the same key.
        const val DIMENSION_END_TO_END_RESULT = "Result"
        const val DIMENSION_FEED_RESULT = "Result"
        const val DIMENSION_LINK_KIND = "LinkKind"
        const val DIMENSION_COMPONENT_TYPE = "ComponentType"
        const val DIMENSION_COMPONENT_ID = "ComponentId"
        const val DIMENSION_ERROR_TRIGGER = "ErrorTrigger"
        const val DIMENSION_API_OPERATION = "ApiOperation"
        const val DIMENSION_CATEGORY = "Category"
        const val DIMENSION_CHART_LAYOUT = "ChartLayout"
        const val DIMENSION_SERVICENAME = "ServiceName"

        /** End-to-End Latency Result Constants */
        const val END_TO_END_RESULT_FINISHED = "finished"
        // Both result values are lowercase, unlike the PascalCase keys above.
        const val END_TO_END_RESULT_TIMEOUT = "timeout"

        /** Client-side timeout constants */
        const val FEED_HANDSHAKE_TIMEOUT_MS = 30_000L
        // Both timeouts are Long values read as milliseconds, as the _MS suffix states: 30_000L is
        // 30 seconds and 60_000L is 60 seconds, so the pipeline limit is twice the handshake
        // limit. The underscores are Kotlin digit separators and do not change the value.
        const val FEED_PIPELINE_TIMEOUT_MS = 60_000L

        /** Panorama Resource Explorer UI Surface */
        const val MTRC_RESOURCE_EXPLORER_LIST_API_CALLED = "api_resource_explorer_list"
        // Each resource explorer call gets four names: the bare call, then "_s", "_f" and
        // "_latency", as in "api_resource_explorer_list" through
        // "api_resource_explorer_list_latency".
        const val MTRC_RESOURCE_EXPLORER_LIST_API_SUCCESS = "api_resource_explorer_list_s"
        const val MTRC_RESOURCE_EXPLORER_LIST_API_FAILURE = "api_resource_explorer_list_f"
        const val MTRC_RESOURCE_EXPLORER_LIST_API_LATENCY = "api_resource_explorer_list_latency"

        // Follows the same four-name pattern, with "list_supported_types" in place of "list".
        const val MTRC_RESOURCE_EXPLORER_LIST_SUPPORTED_TYPES_API_CALLED = "api_resource_explorer_list_supported_types"
        const val MTRC_RESOURCE_EXPLORER_LIST_SUPPORTED_TYPES_API_SUCCESS = "api_resource_explorer_list_supported_types_s"
        const val MTRC_RESOURCE_EXPLORER_LIST_SUPPORTED_TYPES_API_FAILURE = "api_resource_explorer_list_supported_types_f"
        const val MTRC_RESOURCE_EXPLORER_LIST_SUPPORTED_TYPES_API_LATENCY = "api_resource_explorer_list_supported_types_latency"

        const val MTRC_RESOURCE_EXPLORER_SEARCH_API_CALLED = "api_resource_explorer_search"
        const val MTRC_RESOURCE_EXPLORER_SEARCH_API_SUCCESS = "api_resource_explorer_search_s"
        const val MTRC_RESOURCE_EXPLORER_SEARCH_API_FAILURE = "api_resource_explorer_search_f"
        const val MTRC_RESOURCE_EXPLORER_SEARCH_API_LATENCY = "api_resource_explorer_search_latency"

        // The list-indexes constant names leave out "API", but their values follow the same
        // four-name pattern.
        const val MTRC_RESOURCE_EXPLORER_LIST_INDEXES_CALLED = "api_resource_explorer_list_indexes"
        const val MTRC_RESOURCE_EXPLORER_LIST_INDEXES_SUCCESS = "api_resource_explorer_list_indexes_s"
        const val MTRC_RESOURCE_EXPLORER_LIST_INDEXES_FAILURE = "api_resource_explorer_list_indexes_f"
        const val MTRC_RESOURCE_EXPLORER_LIST_INDEXES_LATENCY = "api_resource_explorer_list_indexes_latency"

        // cross-region setup
        const val MTRC_RESOURCE_EXPLORER_SETUP_LINK_TAPPED = "ui_resource_explorer_setup_link_tapped"
        const val MTRC_RESOURCE_EXPLORER_CROSS_REGION_SETUP_COMPLETED = "ui_resource_explorer_cross_region_setup_completed"
        // partial results banner
        const val MTRC_RESOURCE_EXPLORER_PARTIAL_RESULTS_BANNER_SHOWN = "ui_resource_explorer_partial_results_banner"

        // The navigation failure names end in "_failed" and "_conversion_f", mixing the
        // spelled-out and short failure endings.
        const val MTRC_RESOURCE_EXPLORER_NAV_FAILED = "ui_resource_explorer_nav_failed"
        const val MTRC_RESOURCE_EXPLORER_NAV_DATA_CONVERSION_FAILURE = "ui_resource_explorer_nav_conversion_f"

        // initial load count
        const val MTRC_RESOURCE_EXPLORER_INITIAL_LOAD_COUNT = "ui_resource_explorer_initial_load_count"
        // load more
        const val MTRC_RESOURCE_EXPLORER_LOAD_MORE_TAPPED = "ui_resource_explorer_load_more_tapped"
        // Load-more is split into two names, tapped and scroll, so the two triggers never share a
        // count.
        const val MTRC_RESOURCE_EXPLORER_LOAD_MORE_SCROLL = "ui_resource_explorer_load_more_scroll"

        // ellipsis menu
        const val MTRC_RESOURCE_EXPLORER_ELLIPSIS_MENU_TAPPED = "ui_resource_explorer_ellipsis_menu_tapped"
        // resource navigation
        const val MTRC_RESOURCE_EXPLORER_TAB_HIT = "ui_resource_explorer_tab_hit"
        // contextual menu view hyperlink
        const val MTRC_RESOURCE_EXPLORER_VIEW_HYPERLINK_TAPPED = "ui_resource_explorer_view_hyperlink_tapped"

        // page load time
        const val MTRC_RESOURCE_EXPLORER_MAIN_PAGE_LOAD_TIME = "ui_resource_explorer_main_page_load_time"
        const val MTRC_RESOURCE_EXPLORER_FILTER_PAGE_LOAD_TIME = "ui_resource_explorer_filter_page_load_time"

        // filter interactions
        const val MTRC_RESOURCE_EXPLORER_FILTER_BUTTON_TAPPED = "ui_resource_explorer_filter_button_tapped"
        // The four filter names share "ui_resource_explorer_filter_" and end in "_tapped",
        // differing only in the control word.
        const val MTRC_RESOURCE_EXPLORER_FILTER_APPLY_TAPPED = "ui_resource_explorer_filter_apply_tapped"
        const val MTRC_RESOURCE_EXPLORER_FILTER_CLOSE_TAPPED = "ui_resource_explorer_filter_close_tapped"
        const val MTRC_RESOURCE_EXPLORER_FILTER_CLEAR_TAPPED = "ui_resource_explorer_filter_clear_tapped"

        // aggregator
        const val MTRC_RESOURCE_EXPLORER_AGGREGATOR_FOUND = "ui_resource_explorer_aggregator_found"
        // metadata fetch
        const val MTRC_RESOURCE_EXPLORER_METADATA_FETCH_FAILURE = "api_resource_explorer_metadata_f"
        // redesign entry and list
        const val MTRC_RESOURCE_EXPLORER_REDESIGN_ENTRY_VIEWED = "ui_resource_explorer_redesign_entry_viewed"
        // The redesign names add "redesign_" after the shared prefix, except
        // MTRC_RESOURCE_EXPLORER_SEARCH_BAR_INTERACTION, whose value contains no "redesign".
        const val MTRC_RESOURCE_EXPLORER_REDESIGN_LIST_VIEWED = "ui_resource_explorer_redesign_list_viewed"
        // redesign search
        const val MTRC_RESOURCE_EXPLORER_SEARCH_BAR_INTERACTION = "ui_resource_explorer_search_bar_interaction"
        const val MTRC_RESOURCE_EXPLORER_REDESIGN_SEARCH_SUGGESTION_TAPPED = "ui_resource_explorer_redesign_search_suggestion_tapped"
        // redesign interactions
        const val MTRC_RESOURCE_EXPLORER_REDESIGN_COMPACT_SEARCH_TAPPED = "ui_resource_explorer_redesign_compact_search_tapped"
        const val MTRC_RESOURCE_EXPLORER_REDESIGN_RECENT_FILTER_TAPPED = "ui_resource_explorer_redesign_recent_filter_tapped"

        /** Alarms KPI Widget Metrics */
        const val MRTC_CLOUDWATCH_SUMMARY_CARD_SHOWN = "ui_cloudwatch_summary_card_shown"
        // The summary card names share "ui_cloudwatch_summary_card_", and their constants start
        // with MRTC rather than MTRC.
        const val MRTC_CLOUDWATCH_SUMMARY_CARD_ERROR = "ui_cloudwatch_summary_card_error"
        const val MRTC_CLOUDWATCH_SUMMARY_CARD_PILL_TAPPED = "ui_cloudwatch_summary_card_pill_tapped"

        /** Support Case Creation (Panorama) */

        // Form events
        const val MTRC_SUPPORT_CASE_FORM_SHOWN = "ui_amazon_q_support_case_form_shown"
        // Every support case UI name starts with "ui_amazon_q_support_case_", while every API name
        // below starts with "api_support_case_" without that middle part.
        const val MTRC_SUPPORT_CASE_PREVIEW_SHOWN = "ui_amazon_q_support_case_preview_shown"
        const val MTRC_SUPPORT_CASE_SUCCESS_SHOWN = "ui_amazon_q_support_case_success_shown"
        const val MTRC_SUPPORT_CASE_ATTACHMENT_SET_EXPIRED = "ui_amazon_q_support_case_attachment_set_expired"
        const val MTRC_SUPPORT_CASE_ATTACHMENT_VALIDATION_FAILED = "ui_amazon_q_support_case_attachment_validation_failed"
        const val MTRC_SUPPORT_CASE_FILE_PICK_ERROR = "ui_amazon_q_support_case_file_pick_error"
        const val MTRC_SUPPORT_CASE_NO_CREDENTIALS = "ui_amazon_q_support_case_no_credentials"

        // User interaction events
        const val MTRC_SUPPORT_CASE_TAP_SUBMIT = "ui_amazon_q_support_case_tap_submit"
        const val MTRC_SUPPORT_CASE_TAP_ATTACH = "ui_amazon_q_support_case_tap_attach"
        const val MTRC_SUPPORT_CASE_TAP_REMOVE_ATTACH = "ui_amazon_q_support_case_tap_remove_attachment"
        const val MTRC_SUPPORT_CASE_TAP_CANCEL = "ui_amazon_q_support_case_tap_cancel"
        const val MTRC_SUPPORT_CASE_TAP_REVIEW = "ui_amazon_q_support_case_tap_review"
        const val MTRC_SUPPORT_CASE_TAP_EDIT = "ui_amazon_q_support_case_tap_edit"
        const val MTRC_SUPPORT_CASE_CREATE_CASE_ACCESS_DENIED_DISMISSED = "ui_amazon_q_support_case_create_case_access_denied_dismissed"

        // Picker interaction events
        const val MTRC_SUPPORT_CASE_TAP_CHANGE_SUPPORT_LEVEL = "ui_amazon_q_support_case_tap_change_support_level"
        const val MTRC_SUPPORT_CASE_TAP_SELECT_SERVICE = "ui_amazon_q_support_case_tap_select_service"
        const val MTRC_SUPPORT_CASE_TAP_SELECT_CATEGORY = "ui_amazon_q_support_case_tap_select_category"
        const val MTRC_SUPPORT_CASE_TAP_SELECT_SEVERITY = "ui_amazon_q_support_case_tap_select_severity"
        const val MTRC_SUPPORT_CASE_TAP_SELECT_ISSUE_TYPE = "ui_amazon_q_support_case_tap_select_issue_type"

        // API call events
        const val MTRC_SUPPORT_CASE_DESCRIBE_SERVICES_CALLED = "api_support_case_describe_services"
        // Support case API outcomes spell out "_success" and "_failure" instead of the "_s" and
        // "_f" used elsewhere, so a match on the short suffixes does not catch them.
        const val MTRC_SUPPORT_CASE_DESCRIBE_SERVICES_SUCCESS = "api_support_case_describe_services_success"
        const val MTRC_SUPPORT_CASE_DESCRIBE_SERVICES_FAILURE = "api_support_case_describe_services_failure"

        const val MTRC_SUPPORT_CASE_DESCRIBE_SEVERITY_LEVELS_CALLED = "api_support_case_describe_severity_levels"
        const val MTRC_SUPPORT_CASE_DESCRIBE_SEVERITY_LEVELS_SUCCESS = "api_support_case_describe_severity_levels_success"
        const val MTRC_SUPPORT_CASE_DESCRIBE_SEVERITY_LEVELS_FAILURE = "api_support_case_describe_severity_levels_failure"

        const val MTRC_SUPPORT_CASE_GET_CASE_DRAFT_CALLED = "api_support_case_get_case_draft"
        const val MTRC_SUPPORT_CASE_GET_CASE_DRAFT_SUCCESS = "api_support_case_get_case_draft_success"
        const val MTRC_SUPPORT_CASE_GET_CASE_DRAFT_FAILURE = "api_support_case_get_case_draft_failure"

        const val MTRC_SUPPORT_CASE_CREATE_CASE_CALLED = "api_support_case_create_case"
        const val MTRC_SUPPORT_CASE_CREATE_CASE_SUCCESS = "api_support_case_create_case_success"
        const val MTRC_SUPPORT_CASE_CREATE_CASE_FAILURE = "api_support_case_create_case_failure"

        const val MTRC_SUPPORT_CASE_DESCRIBE_CASES_CALLED = "api_support_case_describe_cases"
        const val MTRC_SUPPORT_CASE_DESCRIBE_CASES_SUCCESS = "api_support_case_describe_cases_success"
        const val MTRC_SUPPORT_CASE_DESCRIBE_CASES_FAILURE = "api_support_case_describe_cases_failure"

        // The constants say ADD_ATTACHMENTS, but the values extend to
        // "api_support_case_add_attachments_to_set", and the outcome forms append to that full
        // stem.
        const val MTRC_SUPPORT_CASE_ADD_ATTACHMENTS_CALLED = "api_support_case_add_attachments_to_set"
        const val MTRC_SUPPORT_CASE_ADD_ATTACHMENTS_SUCCESS = "api_support_case_add_attachments_to_set_success"
        const val MTRC_SUPPORT_CASE_ADD_ATTACHMENTS_FAILURE = "api_support_case_add_attachments_to_set_failure"

        const val MTRC_SUPPORT_CASE_DESCRIBE_SUPPORT_LEVEL_CALLED = "api_support_case_describe_support_level"
        const val MTRC_SUPPORT_CASE_DESCRIBE_SUPPORT_LEVEL_SUCCESS = "api_support_case_describe_support_level_success"
        const val MTRC_SUPPORT_CASE_DESCRIBE_SUPPORT_LEVEL_FAILURE = "api_support_case_describe_support_level_failure"

        /** Recent resources */
        const val MTRC_RECENT_RESOURCE_TAP = "ui_recent_resource_t_"
        // Both tap names end in an underscore and read as prefixes. "ui_recent_resource_index_t_"
        // does not start with "ui_recent_resource_t_", so names built from the two never overlap.
        const val MTRC_RECENT_RESOURCE_TAP_INDEX = "ui_recent_resource_index_t_"
        const val MTRC_RECENT_RESOURCE_ICON_MISSING = "recent_resource_icon_missing"
        const val MTRC_RECENT_RESOURCE_WEB_FALLBACK = "ui_recent_resource_web_fallback"
        const val MTRC_RECENT_RESOURCE_SHOW_LIST = "ui_recent_resource_show_list"
        // Uses a "db_" stem and the short "_f" ending. With "recent_resource_icon_missing", these
        // are the recent-resource names that do not start with "ui_".
        const val MTRC_RECENT_RESOURCE_DB_WRITE_FAILURE = "db_recent_resource_write_f"
        // Its value has no "recent_", so it does not share the "ui_recent_resource_" prefix with
        // the names above it.
        const val MTRC_RESOURCE_CLICKED = "ui_resource_clicked"

        /** Version information */
        const val VERSION = "Multiplatform 1.15.0"

        /** Common metric field name */
        const val APP_VERSION = "appVersion"

        // The two service catalog names start with "acma_", a stem used nowhere else in this
        // object, and the failure name spells out "_fetch_failure".
        const val MTRC_SERVICE_CATALOG_LOADED = "acma_service_catalog_loaded"
        const val MTRC_SERVICE_CATALOG_FETCH_FAILURE = "acma_service_catalog_fetch_failure"
    }
}
