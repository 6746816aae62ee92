/*
 * Android side of platform setup. getPlatformConfig picks GammaConfig or ProdConfig from the
 * injected ClientConfiguration, so Koin must already provide it, and createPlatformEngine builds
 * the OkHttp engine that Ktor uses.
 */
package com.amazon.aws.console.mobile.multiplatform.lib

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import okhttp3.HttpUrl.Companion.toHttpUrl

fun getPlatformConfig(): Config {
    val clientConfig by lazy {
        object : KoinComponent {
            val config: ClientConfiguration by inject()
        }.config
    }
    // Case is ignored, so "Gamma" selects GammaConfig, while any other flavor, such as "beta",
    // selects ProdConfig.
    return if (clientConfig.APP_FLAVOR.equals("gamma", ignoreCase = true)) {
        GammaConfig.INSTANCE
    } else {
        ProdConfig.INSTANCE
    }
}

fun createPlatformEngine(): HttpClientEngine {
    val engineConfig = OkHttpConfig()
    // The setting acma.stub.url (for example http://127.0.0.1:8443) sends every request to the
    // stand-in web services of stubs/server instead of the hosts the URLs name.
    System.getProperty("acma.stub.url")?.toHttpUrl()?.let { stub ->
        engineConfig.addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme(stub.scheme).host(stub.host).port(stub.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }
    return OkHttpEngine(engineConfig)
}
