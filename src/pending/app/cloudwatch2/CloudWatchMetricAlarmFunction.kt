/*
 * Function object bound to a metric alarm fragment that passes its seven arguments, unchanged and
 * in order, to `ServiceNavigator.navigateToLogsInsights`.
 */
package app.cloudwatch2

import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import app.di.NotificationsNavigatorHolder

/**
 * Function reference bound to a [CloudWatchMetricAlarmFragment] that forwards to
 * [ServiceNavigator.navigateToLogsInsights]
 */
class CloudWatchMetricAlarmFunction(
	// Fields
	val receiver: CloudWatchMetricAlarmFragment,
) : (String, List<*>, String, String, String, String, String) -> Unit {
	override fun invoke(
		p1: String,
		p2: List<*>,
		p3: String,
		p4: String,
		p5: String,
		p6: String,
		p7: String,
	) {
		val fragment = this.receiver
		// A new NotificationsNavigatorHolder wraps the fragment on every call.
		ServiceNavigator.navigateToLogsInsights(
			NotificationsNavigatorHolder(fragment),
			p1,
			p2,
			p3,
			p4,
			p5,
			p6,
			p7,
		)
	}
}
