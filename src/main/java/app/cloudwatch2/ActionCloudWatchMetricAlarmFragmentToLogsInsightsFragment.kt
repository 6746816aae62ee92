package app.cloudwatch2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

/**
 * Navigation action to the Logs Insights screen; every argument may be null.
 */
data class ActionCloudWatchMetricAlarmFragmentToLogsInsightsFragment(
    /** Query text */
    val queryText: String?,
    /** Log group ARNs */
    val logGroupArns: Array<String>?,
    /** Summary of the query */
    val querySummary: String?,
    /** Time frame as JSON */
    val timeFrameJson: String?,
    /** Query ID */
    val queryId: String?,
    /** Prompt text used to generate the query */
    val queryGeneratorPromptText: String?,
    /** Generated query text */
    val generatedQueryText: String?,
) : NavDirections {
    /**
     * Must match the action ID declared in the navigation resources, or navigation to the target
     * cannot resolve.
     */
    override val actionId: Int = R.id.action_cloudWatchMetricAlarmFragment_to_logsInsightsFragment

    /**
     * A new bundle is built on each read, so changes to one returned bundle do not reach the next.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("queryText", this.queryText)
            // The array reference is stored as given, and a null array is stored as null.
            result.putStringArray("logGroupArns", this.logGroupArns)
            result.putString("querySummary", this.querySummary)
            result.putString("timeFrameJson", this.timeFrameJson)
            result.putString("queryId", this.queryId)
            result.putString("queryGeneratorPromptText", this.queryGeneratorPromptText)
            result.putString("generatedQueryText", this.generatedQueryText)
            return result
        }
}
