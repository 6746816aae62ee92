/*
 * Helpers for outgoing requests. One runs a blocking authorization check for host requests.
 * Another copies an HttpRequest body into a text buffer and decodes it as RequestParameters JSON
 * to reach its SDK options. The last tests a string against four endpoint host prefixes.
 */
package app.consent

import accounts.HostAccess
import com.amazon.aws.console.mobile.network.model.RequestParameters
import com.amazon.aws.console.mobile.network.model.RequestSDKOptions
import contexts.EmptyContext
import coroutines.CoroutineBuilders
import endpoints.EndpointHosts
import files.TextBuffer
import http.HttpRequest
import http.RequestBody
import interceptors.UnauthorizedInterceptor
import jsonsetup.JsonSettings
import kotlin.jvm.internal.a0_2
import lists.ListFactory
import logging.LogTree
import acma.AuthSessionManager
import support.JsonDecoding
import support.JsonFactory
import text.TextMatching

/**
 * The calling thread waits inside runBlocking with an empty context, so a caller that cannot
 * suspend still gets a plain Boolean.
 */
fun HostAccess.runBlockingCheck(
    authSessionManager: AuthSessionManager,
    unauthorizedInterceptor: UnauthorizedInterceptor
): Boolean = CoroutineBuilders.runBlocking(EmptyContext.INSTANCE) {
    return@runBlocking isAuthorizedHostRequest(
        authSessionManager = authSessionManager,
        unauthorizedInterceptor = unauthorizedInterceptor
    )
}

fun HttpRequest.parseRequestOptions(): RequestSDKOptions? {
    val requestBody: String? = try {
        val builder = newBuilder()
        if (builder.a == null) {
            // A rebuilt request without a URL lands in the catch below, which logs and returns
            // null from the whole function.
            throw IllegalStateException("url == null")
        }
        (builder.x as a0_2).c()
        val body = builder.y as RequestBody?
        val buffer = TextBuffer()
        body?.writeTo(buffer)
        buffer.readText()
    } catch (e: Exception) {
        e.toString()
        LogTree.logFailure()
        return null
    }

    // Extract the SDK options from the request parameters
    val options = requestBody?.let {
        val json = JsonFactory.create(JsonSettings(14))
        // Decode errors are caught on their own, so a readable body that is not valid
        // RequestParameters JSON yields null through this branch.
        try {
            (JsonDecoding.decode(json, RequestParameters.serializer(), it) as RequestParameters?)
                ?.sdk?.options
        } catch (e: Exception) {
            e.toString()
            LogTree.logFailure()
            null
        }
    }

    return options
}

fun EndpointHosts.matchesAnyHost(input: String): Boolean {
    val candidateHosts: List<String> = ListFactory.of(arrayOf(firstHost, secondHost, thirdHost, fourthHost))
    // Hosts are tried in list order, and the first one that is a prefix of input ends the search
    // with true.
    return candidateHosts.any { TextMatching.startsWith(input, it, true) }
}
