package com.amazon.aws.console.mobile.multiplatform.lib

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import wq.b_2
import app.wiring2.g_2
import yq.f_2

actual fun getPlatformConfig(): Config {
    // The lazy delegate defers the Koin lookup until the flavor is read, on each call.
    val clientConfig by lazy {
        object : KoinComponent {
            val config: ClientConfiguration by inject()
        }.config
    }
    // The flavor is compared case-insensitively, so "Gamma" and "GAMMA" also pick GammaConfig.
    // Koin must already hold a ClientConfiguration, or this read fails.
    return if (clientConfig.APP_FLAVOR.equals("gamma", ignoreCase = true)) {
        GammaConfig
    } else {
        ProdConfig
    }
}

actual fun createPlatformEngine(): b_2 {
    f_2.V
    val engineConfig = yq.b_2()
    engineConfig.a = g_2(2)
    return f_2(engineConfig)
}
