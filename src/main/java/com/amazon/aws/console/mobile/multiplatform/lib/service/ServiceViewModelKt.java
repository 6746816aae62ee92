package com.amazon.aws.console.mobile.multiplatform.lib.service;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ServiceViewModelKt {
    /**
     * Several resource type identifiers share one API Gateway group, so membership is tested
     * against the whole set.
     */
    static final Set<String> RESOURCE_TYPES_APIGATEWAY = SetsKt.setOf("apigateway:apis", "apigateway:restapis", "apigateway:websocketapis");
    static final String RESOURCE_TYPE_LOG_GROUP = "logs:log-group";

    // E.g. `arn:aws.partition:logs:region:account:log-group:/aws/state-machine`
    static final int LOG_GROUP_ARN_NAME_INDEX = 6;
}
