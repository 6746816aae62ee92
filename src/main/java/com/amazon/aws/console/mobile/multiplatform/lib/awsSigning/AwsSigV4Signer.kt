package com.amazon.aws.console.mobile.multiplatform.lib.awsSigning

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.hashing.KotlinHmacKt
import com.amazon.aws.console.mobile.multiplatform.lib.utils.hashing.KotlinSha256Kt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodedPath
import java.util.Locale

/**
 * Signs requests with AWS Signature Version 4. It adds the host, x-amz-date and
 * x-amz-security-token headers, then Authorization. It has a single instance and keeps no state.
 */
object AwsSigV4Signer {
    private const val AMZ_DATE_HEADER = "x-amz-date"
    private const val AUTH_HEADER = "Authorization"
    private const val AWS4_REQUEST = "aws4_request"
    private const val HMAC_SHA_TYPE = "AWS4-HMAC-SHA256"
    private const val HOST_HEADER = "host"
    private const val SECURITY_TOKEN_HEADER = "x-amz-security-token"

    /**
     * Both sign methods take dateStamp from the first eight characters, so the result must start
     * with the yyyyMMdd date.
     */
    private fun getIso8601Timestamp(): String = DateTimeFormatter().formatNow()

    /**
     * Each HMAC output keys the next one. The chain's order (date, region, service, aws4_request)
     * must match the credential scope the caller builds, or the signature cannot be verified.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun hmacStringToSign(
        stringToSign: String,
        secretKey: String,
        dateStamp: String,
        serviceName: String,
        regionName: String
    ): String {
        val kSecret = "AWS4$secretKey"
        try {
            val utf8 = Charsets.UTF_8
            // Derives the signing key (date, region, service, "aws4_request") and signs the string with it
            return KotlinHmacKt.hmacKotlin(
                KotlinHmacKt.hmacKotlin(
                    KotlinHmacKt.hmacKotlin(
                        KotlinHmacKt.hmacKotlin(KotlinHmacKt.hmacKotlin(kSecret.toByteArray(utf8), dateStamp.toByteArray(utf8)), regionName.toByteArray(utf8)),
                        serviceName.toByteArray(utf8)
                    ),
                    AWS4_REQUEST.toByteArray(utf8)
                ),
                stringToSign.toByteArray(utf8)
            ).toHexString().lowercase(Locale.ROOT)
        } catch (exception: Exception) {
            // Any encoding or HMAC failure surfaces as SignatureCreationFailed. The sign methods
            // catch it and return it as a failed Result.
            throw AwsSigV4SignerError.SignatureCreationFailed("Failed to create signature", exception)
        }
    }

    fun createSha256Hash(content: String): String = KotlinSha256Kt.sha256Kotlin(content.toByteArray(Charsets.UTF_8))

    /** Sets host, x-amz-date and x-amz-security-token; returns the timestamp. */
    private fun addMandatoryHeaders(credentials: ACMACredentials, request: HttpRequestBuilder): String {
        val amzDate = getIso8601Timestamp()
        request.header(HOST_HEADER, request.url.host)
        request.header(AMZ_DATE_HEADER, amzDate)
        request.header(SECURITY_TOKEN_HEADER, credentials.sessionToken)
        return amzDate
    }

    /**
     * A header with several values yields one entry, its values joined with ','.
     * Names are lowercased before sorting and signing, so the order and the SignedHeaders list
     * ignore case; sorted by the already lowercased name only.
     */
    private fun canonicalHeaders(request: HttpRequestBuilder): Map<String, String> =
        request.headers.entries()
            .flatMap { entry -> entry.value.map { entry.key to it } }
            .map { (key, value) -> key.lowercase(Locale.ROOT) to value.trim() }
            .sortedWith { first, second -> compareValues(first.first, second.first) }
            .groupBy({ it.first }, { it.second })
            .mapValues { entry -> entry.value.joinToString(",") }

    private fun finishSigning(
        credentials: ACMACredentials,
        serviceName: String,
        region: String,
        requestBody: String,
        request: HttpRequestBuilder,
        amzDate: String,
        canonicalHeaders: Map<String, String>,
        canonicalQuery: String,
    ): HttpRequestBuilder {
        val dateStamp = amzDate.substring(0, 8)
        val payloadBytes = requestBody.toByteArray(Charsets.UTF_8)
        val method = request.method.value
        // The canonical path always starts with '/'; an empty path becomes "/".
        val encodedPath = request.url.encodedPath
        val path = if (encodedPath.startsWith("/")) encodedPath else "/$encodedPath"
        // The block ends with an extra "\n", so the canonical request has an empty line before
        // the signed-headers line.
        val headersString = canonicalHeaders.entries.map { (key, value) -> "$key:$value" }.sorted().joinToString("\n") + "\n"
        val signedHeaders = canonicalHeaders.keys.map { it.lowercase(Locale.ROOT) }.sorted().joinToString(";")

        // Canonical request: method, path, query, headers block, signed header names joined by
        // ';', then the payload hash (an empty body hashes zero bytes).
        val canonicalRequest = listOf(method, path, canonicalQuery, headersString, signedHeaders, KotlinSha256Kt.sha256Kotlin(payloadBytes))
        val hashedCanonicalRequest = KotlinSha256Kt.sha256Kotlin(canonicalRequest.joinToString("\n").toByteArray(Charsets.UTF_8))

        // For example, region "us-east-1" and service "execute-api" give
        // "yyyyMMdd/us-east-1/execute-api/aws4_request".
        val credentialScope = "$dateStamp/$region/$serviceName/$AWS4_REQUEST"
        // String to sign: algorithm, timestamp, credential scope, then the canonical request
        // hash, joined by "\n".
        val stringToSign = listOf(HMAC_SHA_TYPE, amzDate, credentialScope, hashedCanonicalRequest)
        val signature = hmacStringToSign(stringToSign.joinToString("\n"), credentials.sessionKey, dateStamp, serviceName, region)

        // Added after the headers were read, so Authorization itself is never part of the
        // signed headers.
        request.header(
            AUTH_HEADER,
            "$HMAC_SHA_TYPE Credential=${credentials.sessionId}/$credentialScope, SignedHeaders=$signedHeaders, Signature=$signature"
        )
        return request
    }

    /**
     * Adds headers to request and returns it on success. Any Throwable is returned as a failed
     * Result, not thrown.
     */
    suspend fun sign(
        credentials: ACMACredentials,
        serviceName: String,
        regionName: String,
        requestBody: String,
        baseRequest: HttpRequestBuilder,
        storeHeaderAsState: Boolean = false
    ): Result<HttpRequestBuilder> = runCatching {
        val amzDate = addMandatoryHeaders(credentials, baseRequest)
        val canonicalHeaders = canonicalHeaders(baseRequest)
        // Here each query key and value is encoded, then the pairs are sorted by key and value
        // and joined with '&'.
        val canonicalQuery = baseRequest.url.parameters.entries()
            .flatMap { entry -> entry.value.map { entry.key.encodeURLParameter(false) to it.encodeURLParameter(false) } }
            .sortedWith(compareBy({ it.first }, { it.second }))
            .joinToString("&") { (key, value) -> "$key=$value" }
        finishSigning(credentials, serviceName, regionName, requestBody, baseRequest, amzDate, canonicalHeaders, canonicalQuery)
    }

    suspend fun signWithQueryParams(
        credentials: ACMACredentials,
        serviceName: String,
        regionName: String,
        requestBody: String,
        baseRequest: HttpRequestBuilder,
        storeHeaderAsState: Boolean = false
    ): Result<HttpRequestBuilder> = runCatching {
        val amzDate = addMandatoryHeaders(credentials, baseRequest)
        val canonicalHeaders = canonicalHeaders(baseRequest)
        // Every query key and value is SigV4-encoded, then sorted by key and value
        val canonicalQuery = baseRequest.url.parameters.entries()
            .flatMap { entry -> entry.value.map { AwsSigV4SignerKt.sigV4Encode(entry.key) to AwsSigV4SignerKt.sigV4Encode(it) } }
            .sortedWith(compareBy({ it.first }, { it.second }))
            .joinToString("&") { (key, value) -> "$key=$value" }
        finishSigning(credentials, serviceName, regionName, requestBody, baseRequest, amzDate, canonicalHeaders, canonicalQuery)
    }
}
