/*
 * Callbacks for the metric alarm screen: kind 0 reads the stored auto-summarization flag for a
 * key, and every other kind opens the given URL in the in-app browser.
 */
package app.cloudwatch2

import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment

/**
 * Action handlers for [CloudWatchMetricAlarmFragment]
 */
class MetricAlarmActionHandler(
	// Fields
	val fragment: CloudWatchMetricAlarmFragment,

	// Method selector
	val kind: Int,
) : (String) -> Any? {
	override fun invoke(p1: String): Any? {
		val fragment = this.fragment
		return when (kind) {
			0 -> {
				val key = p1
				val preferences = fragment.resourceHelper.prefs
				when {
					// Three possible results: null when the flag was never stored, otherwise the
					// stored Boolean; the false default is never used because the key is known to
					// exist.
					!preferences.contains("auto_summarization_enabled_$key") -> null
					else -> preferences.getBoolean("auto_summarization_enabled_$key", false)
				}
			}
			else -> {
				val url = p1
				// Any kind other than 0 takes the argument as a URL.
				fragment.mainViewModel.openInAppBrowser(url)
				Unit
			}
		}
	}
}
