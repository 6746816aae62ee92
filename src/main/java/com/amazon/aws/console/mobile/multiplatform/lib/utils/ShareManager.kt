package com.amazon.aws.console.mobile.multiplatform.lib.utils

import android.content.Context
import android.content.Intent
import app.util.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands text (for example an alarm's console link) to the platform share sheet (the
 * CloudWatch alarm and Logs Insights view models call shareText, KoinModules registers it as a single).
 */
class ShareManager : KoinComponent {

    private val context: Context by inject()

    /**
     * Context is resolved from KoinHolder's instance, as KMPPreferences does.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Opens the system chooser with the text as a plain-text ACTION_SEND. The chooser is started
     * from the application context, so it needs FLAG_ACTIVITY_NEW_TASK.
     */
    fun shareText(text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext.startActivity(chooser)
    }
}
