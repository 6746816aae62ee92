/*
 * Stand-in for the sign-in SDK (not available here): only the types and members the app's code
 * calls. It signs no one in.
 */
package com.aws.idntity.core

import android.content.Context
import config.AuthConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module

/** The SDK's Koin definitions: what [SignInLauncher] is built from. */
fun Module.moduleList(context: Context, config: AuthConfig) {
    single { config }
    single { ErrorReporter() }
    single { SignInState(config) }
    single { AnalyticsTracker(context, "KryptoStorage") }
    single { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
}
