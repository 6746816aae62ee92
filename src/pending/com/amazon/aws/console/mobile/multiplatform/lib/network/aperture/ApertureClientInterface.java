package com.amazon.aws.console.mobile.multiplatform.lib.network.aperture;

import is.l;

import ms.c;

/** Defines an Aperture client used to submit payloads. */
public interface ApertureClientInterface {
    /**
     * Submits an Aperture payload.
     *
     * @param submission Payload to send
     */
    Object submit_gIAlu_s(ApertureSubmission submission, c<? super l> $completion);
}
