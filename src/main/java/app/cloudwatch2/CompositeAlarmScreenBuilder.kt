/*
 * Supplies the builder callbacks for the composite alarm screen, with `kind` choosing which piece
 * a given instance fills in. Kinds 0, 3 and 4 make an error page: a header with the error title
 * and a single failed-to-fetch label. Kind 8 puts together the main page from the header,
 * statistic grid, row and navigator held by the fragment. Kind 6 fills the statistic grid, giving
 * it a details request and four statistic children built by kinds 9, 10, 1 and 2. Kind 5 fills a
 * header, kind 7 fills the alarm rule row, and any kind outside 0 to 9 falls to the state details
 * branch.
 */
package app.cloudwatch2

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridBuilder as AlarmDetailsComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponentBuilder as AlarmRuleComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder as AlarmStatusComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder
import com.amazon.aws.console.mobile.nahual_aws.components.LabelFactory
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticDsl as StatisticComponentFactory
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.list.FormState as PageScope
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt
import app.list.Request as ApiRequest
import app.list.Target as ComponentTarget
import app.di.NotificationsRequests
import app.util.VersionParser
import java.util.Date

/**
 * View builder for [CloudWatchCompositeAlarmFragment]
 */
class CompositeAlarmScreenBuilder(
	// Fields
	val fragment: CloudWatchCompositeAlarmFragment,

	// Method selector
	val kind: Int,
) : (Any?) -> Any? {
	/**
	 * Each branch casts its argument to the builder type that branch expects and returns Unit, so
	 * passing a builder of the wrong type throws ClassCastException.
	 */
	override fun invoke(componentTarget: Any?): Any? {
		val fragment = this.fragment
		return when (kind) {
			0 -> {
				val target = componentTarget as PageScope
				// The header and label are filled by fresh instances with kinds 3 and 4, which
				// share this fragment.
				target.header = HeaderComponentKt.headerComponent(CompositeAlarmScreenBuilder(fragment, 3))
				target.body = listOf(
					LabelFactory.labelComponent(CompositeAlarmScreenBuilder(fragment, 4))
				)
				Unit
			}
			1 -> {
				val target = componentTarget as AlarmStatusComponent
				target.title(fragment.getString(R.string.alarm_description))
				target.subtitle(fragment.alarm.alarmDescription)
				Unit
			}
			2 -> {
				val target = componentTarget as AlarmStatusComponent
				target.title(fragment.getString(R.string.condition))
				target.subtitle(
					when (val expression = fragment.alarm.alarmRule) {
						// An alarm with no rule shows an empty condition.
						null -> ""
						else -> when {
							// Checked in order: a rule with no "OR" word reads as all-of, one with no
							// "AND" word as any-of, and a rule holding both falls to the custom text.
							!Regex("\\bOR\\b").containsMatchIn(expression) -> "All of the alarms go in Alarm"
							// Matching is whole-word and case-sensitive, so a lowercase "or" or a
							// word such as ORDER does not count; "ALARM(a) OR ALARM(b)" lands
							// here, and a single "ALARM(a)" with neither word reads as all-of.
							!Regex("\\bAND\\b").containsMatchIn(expression) -> "Any of the alarms goes in Alarm"
							else -> "Custom expression"
						}
					}
				)
				Unit
			}
			3 -> {
				val target = componentTarget as HeaderComponentBuilder
				target.title(fragment.getString(R.string.error_title))
				Unit
			}
			4 -> {
				val target = componentTarget as LabelComponentBuilder
				target.title(fragment.getString(R.string.failed_to_fetch_alarms))
				Unit
			}
			5 -> {
				val target = componentTarget as HeaderComponentBuilder
				target.title(fragment.alarm.alarmName)
				target.subtitle(fragment.getString(R.string.cloudwatch_path))
				Unit
			}
			6 -> {
				val target = componentTarget as AlarmDetailsComponent
				// The target is a Get request to "mobile/layout" with the s and p parameters, and
				// it carries the alarm serialized by the fragment's json instance as custom data.
				target.target(
					ComponentTarget(
						null,
						viewRequest = ApiRequest(
							"mobile/layout",
							"Get",
							JsonObject(
								mapOf(
									"s" to JsonPrimitive("cloudWatch"),
									"p" to JsonPrimitive("alarm/details"),
								)
							),
							null,
						),
						customData = mapOf(
							"alarm" to JsonPrimitive(
								fragment.json.encodeToString(CWMetricAlarm.serializer(), fragment.alarm)
							)
						),
					)
				)
				// Children appear in this order: state, state details, description, condition.
				target.children(
					listOf(
						StatisticComponentFactory.statisticComponent(CompositeAlarmScreenBuilder(fragment, 9)),
						StatisticComponentFactory.statisticComponent(CompositeAlarmScreenBuilder(fragment, 10)),
						StatisticComponentFactory.statisticComponent(CompositeAlarmScreenBuilder(fragment, 1)),
						StatisticComponentFactory.statisticComponent(CompositeAlarmScreenBuilder(fragment, 2)),
					)
				)
				Unit
			}
			7 -> {
				val target = componentTarget as AlarmRuleComponent
				target.title("Alarm rule")
				target.descriptionText(fragment.alarm.alarmRule ?: "")
				Unit
			}
			8 -> {
				val target = componentTarget as PageScope
				// This branch reads components the fragment already holds, so they must be set
				// before it runs.
				target.header = fragment.header
				target.body = listOf(
					fragment.statisticGrid,
					fragment.row,
					fragment.navigator,
				)
				Unit
			}
			9 -> {
				val target = componentTarget as AlarmStatusComponent
				target.title(fragment.getString(R.string.alarm_state))
				target.subtitle(fragment.alarm.stateValue)
				// OK is placed in the first category list, while ALARM and INSUFFICIENT_DATA share
				// the second.
				target.dataStatusCategories(
					StatusCategories(
						listOf("OK"),
						listOf("ALARM", "INSUFFICIENT_DATA"),
						null,
					)
				)
				Unit
			}
			else -> {
				// Reached by kind 10 here, and by any other value outside 0 to 9.
				val target = componentTarget as AlarmStatusComponent
				target.title(fragment.getString(R.string.alarm_state_details))
				val alarm = fragment.alarm
				// `fragment.activity!!` below throws if the fragment is not attached to an
				// activity when this runs.
				val stateValue = alarm.stateValue
				// Falls back to the current time when the timestamp is missing or unparsable
				val formattedTime = NotificationsRequests.formatRelativeTime(
					alarm.stateUpdatedTimestamp?.let { VersionParser.parseDate(it) }?.time ?: Date().time,
					fragment.activity!!,
				)
				val alarmStateReason = alarm.stateReason
				// String templates print a null state or reason as "null", for example "State
				// changed to ALARM 5 minutes ago. Reason: null".
				target.subtitle(
					"State changed to $stateValue $formattedTime. Reason: $alarmStateReason"
				)
				Unit
			}
		}
	}
}
