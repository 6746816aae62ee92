package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import alerts.NotificationsViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.R

/** The opt-in screen's content: what push notifications bring; its button (opt_in_cta_button) is the screen's layout's. */
@Composable
fun OptInTabView(viewModel: NotificationsViewModel, onEnableCtaPressed: () -> Unit) {
    // The window's text colour (light in the dark theme), as the screen's views take it
    val color = colorResource(R.color.textColorPrimary)
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.enable_push_notifications_title), color = color, style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.enable_push_notification_settings_body), Modifier.padding(vertical = 16.dp), color = color)
    }
}
