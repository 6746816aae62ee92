package com.amazon.aws.console.mobile.ui.cloudwatch.navgraph

import android.widget.TextView
import app.cloudwatch.nav.CloudWatchAlarmsViewModel
import app.cookies.IdentityManager
import app.util.TextViewBinder
import teltetor.CloudWatchAlarmListScreenArgs

/** The view model's cache key of the filter and namespace the screen was opened with. */
val CloudWatchAlarmListScreenArgs.requestKey: String
    get() = CloudWatchAlarmsViewModel.requestKey(alarmType, alarmNamespace)

/** app.util.bindText: the text, or the view gone when it is empty (TextViewBinder.bindText). */
fun TextView.bindText(text: CharSequence) = TextViewBinder.bindText(this, text)

/** Republishes the current identity to the identity's observers, so they see the one in use now. */
fun IdentityManager.refresh() {
    currentIdentity?.let { identityLiveData.value = it }
}
