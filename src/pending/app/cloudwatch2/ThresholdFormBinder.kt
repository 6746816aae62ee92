/*
 * Fills in the threshold part of a CloudWatchModifyDialog page, with one class serving every
 * builder callback and kind choosing which one runs. Kind 0 lays out the page body. It creates
 * further instances: kinds 4 and 5 for the threshold type radio pair, and kinds 6 to 9 or 1 to 3
 * for the condition radios. ThresholdInputBinder supplies the headers, rows and value field. Every
 * other kind casts its argument to SelectableComponentBuilder and sets title, subtitle, action,
 * group, selection and an accessibility description.
 */
package app.cloudwatch2

import app.page.PageScope
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.marginSectionHeaderLarge
import com.amazon.aws.console.mobile.miroza_aws.components.rowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.selectable
import com.amazon.aws.console.mobile.miroza_aws.components.textFieldComponent
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchModifyDialog

class ThresholdFormBinder(
    private val option: ThresholdType,
    private val dialog: CloudWatchModifyDialog,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Same as the primary constructor with the first two arguments swapped; kind 0 uses both
     * orders.
     */
    constructor(dialog: CloudWatchModifyDialog, option: ThresholdType, kind: Int) : this(option, dialog, kind)

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a PageScope; any other argument type throws ClassCastException.
                val builder = param as PageScope
                // Body order is the conditions header, the threshold type row, the Static and
                // Anomaly radios, and the condition row, followed by the radios and text field for
                // the current option.
                builder.body(
                    marginSectionHeaderLarge(ThresholdInputBinder(dialog, 2)),
                    rowComponent(ThresholdInputBinder(dialog, 3)),
                    selectable(ThresholdFormBinder(dialog, option, 4)),
                    selectable(ThresholdFormBinder(dialog, option, 5)),
                    rowComponent(ThresholdInputBinder(dialog, 4)),
                    *when (option) {
                        // The when has no else, so Static and Anomaly cover every ThresholdType.
                        // Static gets four comparison radios and the threshold field; Anomaly gets
                        // three band radios and the band field.
                        ThresholdType.Static -> arrayOf(
                            selectable(ThresholdFormBinder(option, dialog, 6)),
                            selectable(ThresholdFormBinder(option, dialog, 7)),
                            selectable(ThresholdFormBinder(option, dialog, 8)),
                            selectable(ThresholdFormBinder(option, dialog, 9)),
                            textFieldComponent(ThresholdInputBinder(dialog, 0))
                        )
                        ThresholdType.Anomaly -> arrayOf(
                            selectable(ThresholdFormBinder(option, dialog, 1)),
                            selectable(ThresholdFormBinder(option, dialog, 2)),
                            selectable(ThresholdFormBinder(option, dialog, 3)),
                            textFieldComponent(ThresholdInputBinder(dialog, 1))
                        )
                    }
                )
            }
            // This is the Static radio, selected when option is Static.
            4 -> {
                val builder = param as SelectableComponentBuilder
                with(builder) {
                    title(dialog.getString(R.string.cw_static))
                    subtitle(dialog.getString(R.string.cw_static_subtitle))
                    action(SelectAction("Static"))
                    group("thresholdType")
                    isSelected(option == ThresholdType.Static)
                    // The spoken text hard-codes its position as 1 of 2, matching its place before
                    // Anomaly in the body; moving the radio means editing this text too.
                    val description =
                        "${dialog.getString(R.string.cw_static)}, ${dialog.getString(R.string.cw_static_subtitle)} 1 of 2 ${
                            dialog.getString(
                                R.string.threshold_type
                            )
                        } ${dialog.getString(R.string.radio_button)}"
                    contentDescription(description)
                }
            }
            5 -> {
                val builder = param as SelectableComponentBuilder
                with(builder) {
                    title(dialog.getString(R.string.cw_anomaly))
                    subtitle(dialog.getString(R.string.cw_anomaly_subtitle))
                    action(SelectAction("Anomaly"))
                    val metricExpression =
                        dialog.alarm.metrics?.find { it.expression != null }?.expression
                    // Anomaly is disabled when the alarm already has a threshold and some metric
                    // carries a non-null expression. For example, threshold 80.0 with an
                    // expression metric gives isEnabled(false), while a null threshold or a null
                    // metrics list leaves it enabled.
                    isEnabled(!(dialog.alarm.threshold != null && metricExpression != null))
                    // Sharing the thresholdType group with kind 4 makes the two radios one
                    // exclusive choice.
                    group("thresholdType")
                    isSelected(option == ThresholdType.Anomaly)
                    val description =
                        "${dialog.getString(R.string.cw_anomaly)}, ${dialog.getString(R.string.cw_anomaly_subtitle)} 2 of 2 ${
                            dialog.getString(
                                R.string.threshold_type
                            )
                        } ${dialog.getString(R.string.radio_button)}"
                    contentDescription(description)
                }
            }
            // Kinds 1 to 3 are the Anomaly condition radios, grouped under option.name so they
            // form a group separate from the threshold type pair.
            2 -> {
                val builder = param as SelectableComponentBuilder
                with(builder) {
                    title("Greater than the band")
                    subtitle("> threshold")
                    action(SelectAction("GreaterThanUpperThreshold"))
                    // When created by kind 0, option is Anomaly here, so the group name is
                    // Anomaly.
                    group(option.name)
                    // Selection comes from the dialog's current comparison operator, not from
                    // option.
                    isSelected(dialog.isComparisonOperatorSelected(ConditionType.GreaterThanUpperThreshold))
                    // The positions in these descriptions (1 of 3 for kind 1, 2 for kind 2, 3 for
                    // kind 3) follow the order in which kind 0 adds the radios.
                    val description =
                        "Greater than the band, > threshold 2 of 3 ${dialog.getString(R.string.cw_condition_title)} ${
                            dialog.getString(
                                R.string.cw_condition_subtitle
                            )
                        } ${dialog.getString(R.string.radio_button)}"
                    contentDescription(description)
                }
            }
            3 -> {
                val builder = param as SelectableComponentBuilder
                with(builder) {
                    title("Lower than the band")
                    subtitle("< threshold")
                    action(SelectAction("LessThanLowerThreshold"))
                    group(option.name)
                    isSelected(dialog.isComparisonOperatorSelected(ConditionType.LessThanLowerThreshold))
                    val description =
                        "Lower than the band, < threshold 3 of 3 ${dialog.getString(R.string.cw_condition_title)} ${
                            dialog.getString(
                                R.string.cw_condition_subtitle
                            )
                        } ${dialog.getString(R.string.radio_button)}"
                    contentDescription(description)
                }
            }
            // Kind 1 comes first in the Anomaly array, hence 1 of 3; its action covers both
            // directions, matching the ConditionType it checks.
            1 -> {
                val builder = param as SelectableComponentBuilder
                with(builder) {
                    title("Outside of the band")
                    subtitle("> or < threshold")
                    action(SelectAction("LessThanLowerOrGreaterThanUpperThreshold"))
                    group(option.name)
                    isSelected(dialog.isComparisonOperatorSelected(ConditionType.LessThanLowerOrGreaterThanUpperThreshold))
                    val description =
                        "Outside of the band, > or < threshold 1 of 3 ${dialog.getString(R.string.cw_condition_title)} ${
                            dialog.getString(
                                R.string.cw_condition_subtitle
                            )
                        } ${dialog.getString(R.string.radio_button)}"
                    contentDescription(description)
                }
            }
            // Kinds 6 to 9 are the Static comparison radios, numbered 1 to 4 of 4 in the order
            // kind 0 adds them.
            6 -> {
                val builder = param as SelectableComponentBuilder
                with(builder) {
                    title("Greater")
                    subtitle("> threshold")
                    // The SelectAction string is the same operator name passed as a ConditionType
                    // to isComparisonOperatorSelected below.
                    action(SelectAction("GreaterThanThreshold"))
                    // When created by kind 0, option is Static here, so these four share the
                    // Static group.
                    group(option.name)
                    isSelected(dialog.isComparisonOperatorSelected(ConditionType.GreaterThanThreshold))
                    val description =
                        "Greater, > threshold 1 of 4 ${dialog.getString(R.string.cw_condition_title)} ${
                            dialog.getString(
                                R.string.cw_condition_subtitle
                            )
                        } ${dialog.getString(R.string.radio_button)}"
                    contentDescription(description)
                }
            }
            7 -> {
                val builder = param as SelectableComponentBuilder
                with(builder) {
                    title("Greater/Equal")
                    subtitle(">= threshold")
                    action(SelectAction("GreaterThanOrEqualToThreshold"))
                    group(option.name)
                    isSelected(dialog.isComparisonOperatorSelected(ConditionType.GreaterThanOrEqualToThreshold))
                    val description =
                        "Greater/Equal, >= threshold 2 of 4 ${dialog.getString(R.string.cw_condition_title)} ${
                            dialog.getString(
                                R.string.cw_condition_subtitle
                            )
                        } ${dialog.getString(R.string.radio_button)}"
                    contentDescription(description)
                }
            }
            8 -> {
                val builder = param as SelectableComponentBuilder
                with(builder) {
                    title("Lower/Equal")
                    subtitle("<= threshold")
                    action(SelectAction("LessThanOrEqualToThreshold"))
                    group(option.name)
                    isSelected(dialog.isComparisonOperatorSelected(ConditionType.LessThanOrEqualToThreshold))
                    val description =
                        "Lower/Equal, <= threshold 3 of 4 ${dialog.getString(R.string.cw_condition_title)} ${
                            dialog.getString(
                                R.string.cw_condition_subtitle
                            )
                        } ${dialog.getString(R.string.radio_button)}"
                    contentDescription(description)
                }
            }
            else -> {
                // Reached for kind 9 and also for any kind not matched above, which would render a
                // Lower radio.
                val builder = param as SelectableComponentBuilder
                with(builder) {
                    title("Lower")
                    subtitle("< threshold")
                    action(SelectAction("LessThanThreshold"))
                    group(option.name)
                    isSelected(dialog.isComparisonOperatorSelected(ConditionType.LessThanThreshold))
                    val description =
                        "Lower, < threshold 4 of 4 ${dialog.getString(R.string.cw_condition_title)} ${
                            dialog.getString(
                                R.string.cw_condition_subtitle
                            )
                        } ${dialog.getString(R.string.radio_button)}"
                    contentDescription(description)
                }
            }
        }
    }
}
