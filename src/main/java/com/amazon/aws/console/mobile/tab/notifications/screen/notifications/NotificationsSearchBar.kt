package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.themedContent
import com.amazon.aws.console.mobile.R

/**
 * The centre screen's search bar (id "searchNotification", the "Search last 500 notifications" placeholder, in the app theme):
 * each edit hands the text to the screen as a "searchNotification" data change.
 */
@Composable
fun SearchBarComposable(screen: NotificationsCenterScreen) {
    themedContent(false) {
        var text by remember { mutableStateOf("") }
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                screen.onDataChanged("searchNotification", it)
            },
            placeholder = { Text(stringResource(R.string.search_last_500_notifications)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}
