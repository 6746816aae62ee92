package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import app.config.AwsConsoleUrls
import org.koin.core.context.GlobalContext

/**
 * The open-url sources of the notification opt-in dialogs shown so far; each is observed with its
 * dialog's view lifecycle, so an entry outliving its dialog has no active observer.
 */
val notificationsPermissionObservers = mutableListOf<LiveData<*>>()

/** Opens the push notifications getting-started page in the browser. */
fun openUrl(context: Context) {
    val url = GlobalContext.get().get<AwsConsoleUrls>().acmaPushGettingStartedUrl
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
