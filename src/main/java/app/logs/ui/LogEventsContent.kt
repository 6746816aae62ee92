package app.logs.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.AppTheme
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.CloudWatchLogEvents
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogEventFragment

/**
 * Kotlin form of LogEventsContentLambda (its decompiled lambda class stays pending): the fragment's log events in
 * the app theme, in a column that the list fills. A single stream is read 30 events a page, a whole group (no
 * stream name) 100; banners (title first here, message first in the dispatcher) go to the fragment's dispatcher.
 */
fun logEventsContent(fragment: LogEventFragment): @Composable () -> Unit = {
    AppTheme(forceDarkTheme = false) {
        Column {
            val model: LogEventsViewModel = viewModel()
            val limit: Int = if (fragment.logStreamName == null) 100 else 30
            val request = LogEventsRequest(fragment.logGroupName, fragment.logStreamName, limit = limit)
            CloudWatchLogEvents(
                model,
                request,
                Modifier.weight(1.0f, true).background(colorScheme().material.surfaceDim, RectangleShape),
                { title, message, type -> fragment.dispatcher.presentBanner(message, title, type) },
            )
        }
    }
}
