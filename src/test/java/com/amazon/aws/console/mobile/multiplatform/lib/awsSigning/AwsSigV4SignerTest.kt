package com.amazon.aws.console.mobile.multiplatform.lib.awsSigning

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AwsSigV4SignerTest {
    private val credentials = ACMACredentials(
        sessionId = "AKIDEXAMPLE",
        sessionKey = "wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY",
        sessionToken = "token",
    )

    private fun request() = HttpRequestBuilder().apply {
        method = HttpMethod.Post
        url {
            protocol = URLProtocol.HTTPS
            host = "logs.us-east-1.amazonaws.com"
            encodedPath = "/"
        }
        headers.append("x-amz-target", "Logs_20140328.DescribeLogGroups")
    }

    @Test
    fun payloadHashIsLowercaseHexSha256() {
        assertEquals(
            "e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855",
            AwsSigV4Signer.createSha256Hash("")
        )
    }

    @Test
    fun sigV4EncodingKeepsUnreservedCharactersOnly() {
        assertEquals("a-z_0.9~%20%2F%C3%A9", AwsSigV4SignerKt.sigV4Encode("a-z_0.9~ /é"))
    }

    @Test
    fun signAddsDateTokenAndAuthorizationOverSortedLowercaseHeaders() = runBlocking {
        val signed = AwsSigV4Signer.sign(
            credentials = credentials,
            serviceName = "logs",
            regionName = "us-east-1",
            requestBody = "{}",
            baseRequest = request(),
        ).getOrThrow()

        val amzDate = signed.headers["x-amz-date"]!!
        assertTrue(amzDate, Regex("\\d{8}T\\d{6}Z").matches(amzDate))
        assertEquals("token", signed.headers["x-amz-security-token"])
        assertEquals("logs.us-east-1.amazonaws.com", signed.headers["host"])
        val authorization = signed.headers["Authorization"]!!
        val scope = "${amzDate.substring(0, 8)}/us-east-1/logs/aws4_request"
        assertTrue(authorization, authorization.startsWith("AWS4-HMAC-SHA256 Credential=AKIDEXAMPLE/$scope, "))
        assertTrue(
            authorization,
            authorization.contains("SignedHeaders=host;x-amz-date;x-amz-security-token;x-amz-target, ")
        )
        assertTrue(authorization, Regex("Signature=[0-9a-f]{64}$").containsMatchIn(authorization))
    }

    @Test
    fun queryParameterSigningSignsTheSameHeaders() = runBlocking {
        val builder = request().apply { url.parameters.append("b", "2 3") }
        val signed = AwsSigV4Signer.signWithQueryParams(credentials, "logs", "us-east-1", "", builder).getOrThrow()
        assertTrue(signed.headers["Authorization"]!!.contains("SignedHeaders=host;x-amz-date;x-amz-security-token;x-amz-target"))
    }
}
