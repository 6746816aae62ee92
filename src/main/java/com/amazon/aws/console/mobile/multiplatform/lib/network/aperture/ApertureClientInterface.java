package com.amazon.aws.console.mobile.multiplatform.lib.network.aperture;

import kotlin.Result;

import kotlin.coroutines.Continuation;

/** Defines an Aperture client used to submit payloads. */
public interface ApertureClientInterface {
    /**
     * Submits an Aperture payload.
     *
     * @param submission Payload to send
     */
    Object submit_gIAlu_s(ApertureSubmission submission, Continuation<? super Result> $completion);
}
