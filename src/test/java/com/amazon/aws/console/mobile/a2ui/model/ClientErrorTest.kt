package com.amazon.aws.console.mobile.a2ui.model

import org.junit.Test

class ClientErrorTest {
    @Test(expected = IllegalStateException::class)
    fun validationFailuresAreNotClientErrors() {
        ClientError(code = "VALIDATION_FAILED", surfaceId = "feed", message = "bad value")
    }
}
