/*
 * Handles clicks for two row types chosen by kind, casting the three untyped slots per kind, so a
 * slot of the wrong type throws ClassCastException on click. For kind 0, a checked radio emits the
 * row's region through the adapter's helper. For other kinds, the alarm's ARN is toggled in the
 * view model's selected set, the selection is copied into the configuration, and the row state is
 * flipped.
 */
package app.region

import android.view.View
import android.widget.RadioButton
import app.alarms.AlarmRowState
import notifications3.NotificationsViewModel
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import notifications.NotificationRowDelegate

// Click handler shared by the region radio rows (kind 0) and the alarm selection rows (any other kind).
class ToggleClickListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0: first is the radio, second the list adapter, third the region emitted on
                // the adapter's shared helper.
                val radio = first as RadioButton
                val adapter = second as RegionListAdapter
                // Only a checked radio emits, so a click that leaves the radio unchecked sends
                // nothing.
                if (radio.isChecked) {
                    adapter.helper.emit(third)
                }
            }
            else -> {
                val delegate = first as NotificationRowDelegate
                val alarm = second as CWMetricAlarm
                val owner = delegate.owner as NotificationsViewModel
                // Membership is read before the null check. An alarm with a null ARN leaves the
                // set unchanged but still rewrites the configuration and flips the row state
                // below.
                val isSelected = owner.selectedAlarmArns.contains(alarm.alarmArn)
                val alarmArn = alarm.alarmArn
                if (alarmArn != null) {
                    if (isSelected) {
                        owner.selectedAlarmArns.remove(alarmArn)
                    } else {
                        owner.selectedAlarmArns.add(alarmArn)
                    }
                }
                // The configuration is replaced by a copy whose alarmArns is a list snapshot of
                // the selected set at this moment.
                owner.configurationModel.configuration.value =
                    owner.configurationModel.configuration.value.copy(
                        alarmArns = owner.selectedAlarmArns.toList()
                    )
                // The flag is flipped without consulting the set, so it stays in step with
                // membership only if it matched before the click.
                val state = third as AlarmRowState
                state.selected = !state.selected
            }
        }
    }
}
