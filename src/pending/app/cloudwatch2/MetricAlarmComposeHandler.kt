/*
 * Two-argument callbacks for the metric alarm screen, with `kind` choosing the action. Kind 0
 * writes the per-key auto-summarization flag under the same preference key that
 * MetricAlarmActionHandler kind 0 reads. Kind 1 is a composable body that wraps a kind 2 instance
 * in ThemeWrapper, and kind 2 renders CloudWatchAlarmsPage with the fragment's view model, alarm
 * name, navigator and icons. For kinds 1 and 2, the first argument must be the Composer and the
 * second the changed flags.
 */
package app.cloudwatch2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.core.content.edit
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmsPage
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment
import app.util.IconResolver
import util.ThemeWrapper

/**
 * Action handlers for compose in [CloudWatchMetricAlarmFragment]
 */
class MetricAlarmComposeHandler(
	// Fields
	val fragment: CloudWatchMetricAlarmFragment,

	// Method selector
	val kind: Int,
) : (Any?, Any?) -> Any? {
	override fun invoke(p1: Any?, p2: Any?): Any? {
		val fragment = this.fragment
		return when (kind) {
			0 -> {
				// Casts throw if a caller passes anything but a String key and a Boolean value.
				val key = p1 as String
				val value = p2 as Boolean
				fragment.resourceHelper.prefs.edit {
					putBoolean("auto_summarization_enabled_$key", value)
					apply()
				}
				Unit
			}
			1 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				// The low two bits of `changed` equal 2 only when nothing changed, so `changed =
				// 6` gives 6 and 3 = 2; the body still runs when the composer is not skipping.
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					ThemeWrapper.wrap(
						rememberComposableLambda(-2056771261, true, MetricAlarmComposeHandler(fragment, 2), composer),
						composer,
						6,
					)
				} else {
					// Skipping keeps the previous composition of this group.
					composer.skipToGroupEnd()
				}
				Unit
			}
			else -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					val viewModel = fragment.viewModel
					// The icon and the seven star painters are resolved through the composer in
					// each execution, in a fixed order.
					val sparkleIcon = IconResolver.painter(R.drawable.ic_query_generator, composer, 0)
					val sparkleStarsIcons = listOf(
						IconResolver.painter(R.drawable.ic_star_1, composer, 0),
						IconResolver.painter(R.drawable.ic_star_2, composer, 0),
						IconResolver.painter(R.drawable.ic_star_3, composer, 0),
						IconResolver.painter(R.drawable.ic_star_4, composer, 0),
						IconResolver.painter(R.drawable.ic_star_5, composer, 0),
						IconResolver.painter(R.drawable.ic_star_6, composer, 0),
						IconResolver.painter(R.drawable.ic_star_7, composer, 0),
					)
					val navigator = fragment.navigator
					CloudWatchAlarmsPage(
						viewModel,
						null,
						fragment.alarm.alarmName,
						navigator,
						sparkleIcon,
						sparkleStarsIcons,
						composer,
						CloudWatchAlarmViewModel.`$stable` or 0x48000,
						2,
					)
				} else {
					// Same skip path as kind 1.
					composer.skipToGroupEnd()
				}
				Unit
			}
		}
	}
}
