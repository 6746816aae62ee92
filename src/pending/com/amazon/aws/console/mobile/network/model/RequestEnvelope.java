/*
 * Builds a one-entry map keyed "parameters" from a MobileSdkRequest. The value is the result of
 * MobileSdkRequest.json.c applied to the MobileSDKRequestParameters serializer and the request's
 * parameters.
 */
package com.amazon.aws.console.mobile.network.model;

import java.util.Collections;
import java.util.Map;

import app.network.request.MobileSdkRequest;

import app.serialization.SerializationStrategy;

public final class RequestEnvelope {
    public static Map toParametersMap(MobileSdkRequest mobileSdkRequest) {
        // Collections.singletonMap is immutable, so a caller that puts into the returned map gets
        // UnsupportedOperationException.
        Map parametersMap = Collections.singletonMap("parameters", MobileSdkRequest.json.c((SerializationStrategy) MobileSDKRequestParameters.Companion.serializer(), mobileSdkRequest.parameters));
        parametersMap.getClass();
        return parametersMap;
    }
}
