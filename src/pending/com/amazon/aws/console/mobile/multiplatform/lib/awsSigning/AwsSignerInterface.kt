package com.amazon.aws.console.mobile.multiplatform.lib.awsSigning

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

import gr.c

/**
 * Both signing calls return their outcome as a Result and share the SignedRequestResult type. The
 * only difference is whether the signature goes in an Authorization header or in query parameters.
 * unsignedPayload defaults to false, so the body is signed unless a caller asks otherwise.
 */
interface AwsSignerInterface {
    /**
     * Signs an HTTP request with AWS Signature Version 4.
     *
     * @param credentials AWS credentials
     * @param method HTTP method (GET, POST, etc.)
     * @param url Full request URL
     * @param body Request body as string
     * @param unsignedPayload True to indicate the payload will not be signed
     * @return [Result] wrapping the signed request data
     */
    suspend fun sign(
        credentials: ACMACredentials,
        method: String,
        url: String,
        body: String,
        requestContext: c,
        unsignedPayload: Boolean = false
    ): Result<SignedRequestResult>

    /**
     * Alternative signing method that returns the signature to be added as query parameters
     * instead of an Authorization header.
     *
     * @param credentials AWS credentials
     * @param method HTTP method (GET, POST, etc.)
     * @param url Full request URL
     * @param body Request body as string
     * @param unsignedPayload True to indicate the payload will not be signed
     * @return [Result] wrapping the signature and signed parameters as query params
     */
    suspend fun signWithQueryParams(
        credentials: ACMACredentials,
        method: String,
        url: String,
        body: String,
        requestContext: c,
        unsignedPayload: Boolean = false
    ): Result<SignedRequestResult>

    /*
    *  Utility function for sha256.
    * */
    fun createSha256Hash(input: String): String
}
