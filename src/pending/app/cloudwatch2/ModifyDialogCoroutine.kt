/*
 * Shows the modify dialog for the fragment's metric alarm and observes its actions. `run`
 * serializes the alarm, passes it to the dialog with a title and an action label, and stores the
 * dialog on the fragment before showing it. It then observes the dialog's action on the fragment's
 * view lifecycle, handing each action to DialogActionCallback along with the scope, the completion
 * callback and a shared IntRef.
 */
package app.cloudwatch2

import android.os.Bundle
import callback.DialogActionCallback
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchModifyDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.notifications.ui.ObserverAdapter

/**
 * Coroutine body that shows a [CloudWatchModifyDialog] for [CloudWatchMetricAlarmFragment]
 */
class ModifyDialogCoroutine(
	val scope: CoroutineScope,
	val fragment: CloudWatchMetricAlarmFragment,
	val onDialogShown: () -> Unit,
) {
	fun run() {
		// A missing alarm name gives an empty title.
		val title = fragment.alarm.alarmName.orEmpty()
		val actionTitle = fragment.getString(R.string.update)
		val alarmJson = fragment.json
			.encodeToString(CWMetricAlarm.serializer(), fragment.alarm)

		// Create dialog
		val dialog = CloudWatchModifyDialog().apply {
			arguments = Bundle().apply {
				putString("TITLE", title)
				putString("ACTION_TITLE", actionTitle)
				putString("alarm", alarmJson)
			}
		}
		// The dialog is stored before it is shown so that the observer below, and any other code,
		// can reach it through `fragment.modifyDialog`.
		fragment.modifyDialog = dialog
		dialog.show(fragment.parentFragmentManager, "PIXIE_DIALOG")

		// Handle the dialog's actions
		val actionRef = Ref.IntRef()
		// `viewLifecycleOwner` throws IllegalStateException if the fragment has no view, so run
		// must be called while the view exists.
		fragment.modifyDialog?.dialogAction?.observe(
			fragment.viewLifecycleOwner,
			ObserverAdapter(DialogActionCallback(fragment, actionRef, scope, onDialogShown), 3),
		)
	}
}
