package com.amazon.aws.console.mobile.multipass.networking

import acma.ConsoleApiClient
import okhttp3.OkHttpClient
import okhttp3.Request

/** Plain blocking HTTP for the sign-in screens (call it off the main thread); the stand-in setting redirects it as the app's other clients. */
class NetworkClient(private val client: OkHttpClient = OkHttpClient.Builder().followRedirects(false)
    .apply { ConsoleApiClient.standInRedirect()?.let { addInterceptor(it) } }.build()) {

    /** A response's status code and body text. */
    class Response(val code: Int, val body: String?) {
        val isSuccessful: Boolean get() = code in 200..299
    }

    /** GETs [url], sending [cookie] as the Cookie header when given. */
    fun get(url: String, cookie: String? = null): Response {
        val request = Request.Builder().url(url).apply { cookie?.let { header("Cookie", it) } }.build()
        client.newCall(request).execute().use { response ->
            return Response(response.code, response.body?.string())
        }
    }
}
