/*
 * Stand-in for the sign-in SDK (not available here): only the types and members the app's code
 * calls. It signs no one in.
 */
package com.aws.idntity.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.aws.idntity.core.models.data.AWSSession
import com.aws.idntity.core.models.data.AWSSignInListener
import com.aws.idntity.core.models.data.InvalidParameterException
import com.aws.idntity.core.util.checkAdditionalParams
import com.aws.idntity.core.views.MainActivity
import config.AuthConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URL

/**
 * The SDK's launcher of its sign-in screen. This stand-in signs no one in: its screen
 * ([MainActivity]) closes at once, every attempt ends as a user cancel handed to the listener, and
 * no session ever enters [cache].
 */
class SignInLauncher(
    val settings: SignInState,
    val scope: CoroutineScope,
    val analytics: AnalyticsTracker,
    val config: AuthConfig,
    val errorReporter: ErrorReporter,
) {
    /** The SDK's sessions by identity name; the stand-in never adds one. */
    val cache: HashMap<String, AWSSession> = HashMap()

    /**
     * Starts a sign-in at [url] (the service's start page when null). An invalid URL or parameter
     * is reported and handed to the listener as an internal error, and nothing starts.
     */
    fun launch(
        context: Context,
        url: String?,
        force: Boolean,
        listener: AWSSignInListener,
        parameters: HashMap<String, String>?,
        stateParameter: String? = null,
    ) {
        try {
            if (url != null) {
                try {
                    URL(url)
                } catch (e: Exception) {
                    throw InvalidParameterException("Invalid Url.")
                }
            }
            checkAdditionalParams(parameters)
        } catch (e: Exception) {
            errorReporter.report(e.javaClass.simpleName, e.message)
            listener.onSessionError(
                AWSSignInListener.InternalSessionException("${e.javaClass.simpleName} : ${e.message}")
            )
            return
        }
        settings.asyncParameters = parameters?.toMutableMap() ?: mutableMapOf()
        settings.autoLaunch = if (force) 2 else 1
        startScreen(context)
        scope.launch { awaitSignIn(listener, stateParameter) }
    }

    /**
     * Waits for the result of the screen started last. The stand-in's screen closes without a
     * sign-in, so the result is always the user's cancel.
     */
    suspend fun awaitSignIn(listener: AWSSignInListener, identityName: String?) {
        val exception = AWSSignInListener.UserCancelAuthException("The sign-in screen was closed.")
        errorReporter.report(exception.javaClass.simpleName, exception.message)
        listener.onSessionError(exception)
    }

    /**
     * Opens [url] signed in with [session]. The stand-in has no signed-in browser: its screen
     * closes at once and nothing is opened.
     */
    suspend fun openUrl(context: Context?, session: AWSSession, url: String, parameters: HashMap<String, Any>?) {
        if (context != null) {
            startScreen(context)
        }
    }

    private fun startScreen(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
