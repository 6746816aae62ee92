package com.amazon.aws.console.mobile.a2ui.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ClientErrorTest {
    @Test
    fun aClientErrorCarriesItsCodeToTheServer() {
        val error = ClientError(code = "RENDER_FAILED", surfaceId = "feed", message = "no root")
        val text = Json.encodeToString(ClientError.serializer(), error)
        assertEquals(error, Json.decodeFromString(ClientError.serializer(), text))
    }

    @Test(expected = IllegalStateException::class)
    fun validationFailuresAreNotClientErrors() {
        ClientError(code = "VALIDATION_FAILED", surfaceId = "feed", message = "bad value")
    }

    @Test(expected = IllegalStateException::class)
    fun aDecodedValidationFailureIsRejectedToo() {
        Json.decodeFromString(ClientError.serializer(), """{"code":"VALIDATION_FAILED","surfaceId":"feed","message":"m"}""")
    }
}
