package com.amazon.aws.console.mobile.multiplatform.lib.network.aperture

/** Defines an Aperture client used to submit payloads. */
interface ApertureClientInterface {
    /**
     * Submits an Aperture payload.
     *
     * @param submission Payload to send
     */
    suspend fun submit(submission: ApertureSubmission): Result<Unit>
}
