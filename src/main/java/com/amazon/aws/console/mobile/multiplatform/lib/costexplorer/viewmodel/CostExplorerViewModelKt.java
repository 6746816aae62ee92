/*
 * Private constants for cost explorer view model code: detail labels for API failures, toggle
 * directions for an others group, modal actions and sources, a label for all services, and two
 * integer limits.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel;

public final class CostExplorerViewModelKt {
    private static final String DETAIL_HTTP_PREFIX = "Http";
    private static final String DETAIL_NO_RESPONSE = "NoResponse";
    private static final String DETAIL_RESPONSE_PARSE_FAILED = "ResponseParseFailed";
    private static final String DETAIL_STREAM_FAILED = "StreamFailed";
    /**
     * Zero marks a call that got no HTTP response, since no real HTTP status code is zero.
     */
    private static final int NO_HTTP_RESPONSE = 0;
    private static final String OTHERS_TOGGLE_COLLAPSE = "collapse";
    private static final String OTHERS_TOGGLE_EXPAND = "expand";
    private static final String RESOURCE_ALL_SERVICES = "All";
    /**
     * Caps a resource delta at one.
     */
    private static final int RESOURCE_MAX_DELTA = 1;
    private static final String RESOURCE_MODAL_ACTION_CANCEL = "cancel";
    private static final String RESOURCE_MODAL_ACTION_CHANGE = "change";
    private static final String RESOURCE_MODAL_ACTION_SETTINGS = "settings";
    private static final String RESOURCE_MODAL_ACTION_SWITCH = "switch";
    private static final String RESOURCE_MODAL_SOURCE_FILTER = "filter";
    private static final String RESOURCE_MODAL_SOURCE_GROUP = "group";
}
