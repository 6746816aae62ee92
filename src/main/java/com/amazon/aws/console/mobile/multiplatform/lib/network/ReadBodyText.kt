package com.amazon.aws.console.mobile.multiplatform.lib.network

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

/**
 * Reads the body of an HTTP response as a string.
 */
suspend fun HttpResponse.readBodyText(): String = bodyAsText(Charsets.UTF_8)
