/*
 * Configures the non-radio parts of the threshold section, with kind choosing which builder the
 * argument is cast to. Kind 2 is the conditions section header and kind 3 the threshold type row.
 * Kind 4, through else, is the condition row. Kinds 0 and 1 are the value text fields for Static
 * and Anomaly.
 */
package app.cloudwatch2

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldBuilder
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchModifyDialog

class ThresholdInputBinder(
    private val dialog: CloudWatchModifyDialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            2 -> {
                val builder = param as SectionHeaderComponentBuilder
                builder.title(dialog.getString(R.string.conditions))
            }
            3 -> {
                val builder = param as RowComponentBuilder
                with(builder) {
                    title(dialog.getString(R.string.threshold_type))
                }
            }
            0 -> {
                val builder = param as TextFieldBuilder
                with(builder) {
                    // The id threshold tells this field apart from thresholdBand;
                    // ThresholdFormBinder adds only one of the two for a given option.
                    id("threshold")
                    title(dialog.getString(R.string.cw_static_threshold_title))
                    // Prefilled with the alarm's current threshold as text; with no threshold,
                    // null is passed.
                    input(dialog.alarm.threshold?.toString())
                    subtitle(dialog.getString(R.string.cw_static_threshold_subtitle))
                    keyboardType(KeypadType.DecimalPad)
                    hint(dialog.getString(R.string.cw_threshold_hint))
                }
            }
            1 -> {
                val builder = param as TextFieldBuilder
                with(builder) {
                    id("thresholdBand")
                    title(dialog.getString(R.string.cw_anomaly_threshold_title))
                    subtitle(dialog.getString(R.string.cw_anomaly_threshold_subtitle))
                    hint(dialog.getString(R.string.cw_threshold_hint))
                    val standardDeviationMultiplier =
                        AlarmUtils.extractThresholdFromExpression(dialog.alarm)
                    input(standardDeviationMultiplier)
                    keyboardType(KeypadType.DecimalPad)
                }
            }
            else -> {
                // Reached for kind 4, as ThresholdFormBinder passes it, and for any unlisted kind.
                val builder = param as RowComponentBuilder
                with(builder) {
                    title(dialog.getString(R.string.cw_condition_title))
                    subtitle(dialog.getString(R.string.cw_condition_subtitle))
                }
            }
        }
    }
}
