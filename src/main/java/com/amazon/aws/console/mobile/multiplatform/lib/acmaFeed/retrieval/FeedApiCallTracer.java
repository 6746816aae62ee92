/*
 * Defines the callback through which API calls report telemetry: onApiCall takes an operation
 * name, a latency in milliseconds and a status code, and onApiFailure takes an operation, an error
 * type, a status code and a message. The companion holds NONE, one shared tracer whose methods do
 * nothing, for callers that need no telemetry.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval;

import static com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.FeedApiCallTracer.Companion.$$INSTANCE;

/**
 * Records telemetry for API calls.
 */
public interface FeedApiCallTracer {
    Companion Companion = $$INSTANCE;

    void onApiCall(String operation, long latencyMs, int statusCode);

    void onApiFailure(String operation, String errorType, int statusCode, String message);

    final class Companion {

        static final Companion $$INSTANCE = new Companion();

        // Tracer that ignores every call.
        public static final FeedApiCallTracer NONE = new FeedApiCallTracer() {
            @Override
            public void onApiCall(String operation, long latencyMs, int statusCode) {
            }

            @Override
            public void onApiFailure(String operation, String errorType, int statusCode, String message) {
            }
        };

        private Companion() {
        }

        /**
         * Returns the same shared NONE instance on every call, not a new tracer.
         */
        public final FeedApiCallTracer getNONE() {
            return NONE;
        }
    }
}
