package com.amazon.aws.console.mobile

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Koin definitions of the services that [AWSConsoleMobileApplication] injects from its own package. */
val applicationModule = module {
    single { AppPreferences(androidContext()) }
    single { SessionStore(androidContext()) }
    single { NetworkStatus(get()) }
    single { AppLogger() }
}
