/*
 * Lists feed error conditions recorded in metrics, each paired with a readable sentence-case label
 * returned by getKey. They cover websocket connection, send and receive problems, setup failures
 * for credentials, capabilities and client signals, message parsing and error thresholds, failed
 * user actions, and timeouts.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ACMAErrorName {
    FEED_WS_CONNECT_FAILURE("Feed websocket connect failure"),
    FEED_WS_RECEIVE_ERROR("Feed websocket receive error"),
    /**
     * Reconnection is listed here too, though it names a recovery rather than a failure.
     */
    FEED_WS_RECONNECTED("Feed websocket reconnected"),
    FEED_WS_SEND_FAILURE("Feed websocket send failure"),
    FEED_NO_WS_URL("Feed no websocket url"),
    FEED_CREDENTIALS_FETCH_FAILURE("Feed credentials fetch failure"),
    FEED_CAPABILITIES_LOAD_FAILURE("Feed capabilities load failure"),
    FEED_CLIENT_SIGNALS_FAILURE("Feed client signals retrieval failure"),
    FEED_NO_NETWORK("Feed no network"),
    FEED_RUN_ERROR("Feed run error"),
    FEED_A2UI_EVENT_PARSE_ERROR("Feed a2ui event parse error"),
    FEED_A2UI_MESSAGE_ERROR("Feed a2ui message error"),
    FEED_A2UI_ERROR_THRESHOLD("Feed a2ui error threshold"),
    FEED_CARD_ACTION_SEND_FAILURE("Feed card action send failure"),
    FEED_FEEDBACK_SUBMIT_FAILURE("Feed feedback submit failure"),
    FEED_ERROR_SURFACE_SHOWN("Feed error surface shown"),
    FEED_HANDSHAKE_TIMEOUT("Feed handshake timeout"),
    FEED_PIPELINE_TIMEOUT("Feed pipeline timeout"),
    FEED_WS_CONNECTION_DISCONNECT("Feed WS connection disconnect");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Labels do not always mirror constant names: FEED_CLIENT_SIGNALS_FAILURE maps to "Feed client
     * signals retrieval failure", so match on the label text as written.
     */
    private final String key;

    private ACMAErrorName(String str) {
        this.key = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
