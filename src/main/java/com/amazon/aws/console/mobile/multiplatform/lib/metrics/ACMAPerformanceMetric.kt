/*
 * Lists performance traces, each paired with the readable label held in key, covering Amazon Q,
 * Logs Insights and feed loading. The companion's feedStepTrace turns a feed step name given as
 * text into one of the four FEED_STEP_* entries, so callers that only know a stage string can
 * still pick the matching trace.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

enum class ACMAPerformanceMetric(
    val key: String
) {
    AMAZON_Q_STREAMING_ASK_QUESTION("Amazon Q first byte latency from asking question"),

    LOGS_SIGHTS_EXECUTE_QUERY("Logs insights response time latency from execute query"),

    LOGS_INSIGHTS_LOAD_MAIN_SCREEN("Logs insights main screen load time"),

    LOGS_INSIGHTS_SUMMARIZE_RESULTS("Logs insights summarize results latency"),

    // Feed loading performance metrics
    FEED_HANDSHAKE("Feed handshake latency"),
    FEED_CREDENTIALS("Feed credentials latency"),
    FEED_WS_HANDSHAKE("Feed WS handshake latency"),
    FEED_CLIENT_SIGNALS_RETRIEVAL("Feed client signals retrieval latency"),
    FEED_FIRST_CARD("Feed first card latency"),
    FEED_END_TO_END("Feed end to end latency"),
    /**
     * These four step entries are the only values feedStepTrace can return; the other feed entries
     * are never produced by it.
     */
    FEED_STEP_DATA_RETRIEVAL("Feed step data retrieval latency"),
    FEED_STEP_SIGNAL_CORRELATION("Feed step signal correlation latency"),
    FEED_STEP_CONTENT_RANKING("Feed step content ranking latency"),
    FEED_STEP_A2UI_EMISSION("Feed step a2ui emission latency");

    companion object {
        /**
         * Maps a feed step name (e.g. "data_retrieval") to its
         * corresponding [ACMAPerformanceMetric] value. Returns `null` for
         * unrecognized stages.
         */
        fun feedStepTrace(stage: String): ACMAPerformanceMetric? = when (stage) {
            "data_retrieval" -> FEED_STEP_DATA_RETRIEVAL
            "signal_correlation" -> FEED_STEP_SIGNAL_CORRELATION
            "content_ranking" -> FEED_STEP_CONTENT_RANKING
            "a2ui_emission" -> FEED_STEP_A2UI_EMISSION
            else -> null
        }
    }
}
