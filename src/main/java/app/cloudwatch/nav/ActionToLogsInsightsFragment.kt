/*
 * Carries seven optional arguments for a navigation action, mostly strings plus the array
 * logGroupArns, and writes all of them into a Bundle keyed by property name. equals, hashCode and
 * toString cover every argument and treat the array by its elements, so the three stay consistent
 * with each other.
 */
package app.cloudwatch.nav

import android.os.Bundle
import com.amazon.aws.console.mobile.R
import navigation.ActionDirections2

public class ActionToLogsInsightsFragment(
  public val queryText: kotlin.String?,
  public val logGroupArns: kotlin.Array<kotlin.String>?,
  public val querySummary: kotlin.String?,
  public val timeFrameJson: kotlin.String?,
  public val queryId: kotlin.String?,
  public val queryGeneratorPromptText: kotlin.String?,
  public val generatedQueryText: kotlin.String?,
) : ActionDirections2 {
  /**
   * Every argument is nullable and is written even when null. timeFrameJson is stored as a plain
   * string and is not parsed here.
   */
  override fun toBundle(): Bundle = Bundle().apply {
      putString("queryText", this@ActionToLogsInsightsFragment.queryText)
      // The array is stored as a String array, and a null logGroupArns is stored as a null entry
      // under its key.
      putStringArray("logGroupArns", this@ActionToLogsInsightsFragment.logGroupArns)
      putString("querySummary", this@ActionToLogsInsightsFragment.querySummary)
      putString("timeFrameJson", this@ActionToLogsInsightsFragment.timeFrameJson)
      putString("queryId", this@ActionToLogsInsightsFragment.queryId)
      putString("queryGeneratorPromptText", this@ActionToLogsInsightsFragment.queryGeneratorPromptText)
      putString("generatedQueryText", this@ActionToLogsInsightsFragment.generatedQueryText)
    }

  override fun getActionId(): kotlin.Int = R.id.action_serviceScreenResolver_to_logsInsightsFragment

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionToLogsInsightsFragment

    if (this.queryText != other.queryText) return false
    // Arrays compare by content here, so two actions with equal but separate logGroupArns arrays
    // are equal, matching hashCode's use of contentHashCode.
    if (!this.logGroupArns.contentEquals(other.logGroupArns)) return false
    if (this.querySummary != other.querySummary) return false
    if (this.timeFrameJson != other.timeFrameJson) return false
    if (this.queryId != other.queryId) return false
    if (this.queryGeneratorPromptText != other.queryGeneratorPromptText) return false
    if (this.generatedQueryText != other.generatedQueryText) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = queryText?.hashCode() ?: 0
    // contentHashCode follows the elements, so two separate arrays holding the same strings hash
    // the same, matching the content check in equals. A null array adds 0.
    result = 31 * result + (logGroupArns?.contentHashCode() ?: 0)
    result = 31 * result + (querySummary?.hashCode() ?: 0)
    result = 31 * result + (timeFrameJson?.hashCode() ?: 0)
    result = 31 * result + (queryId?.hashCode() ?: 0)
    result = 31 * result + (queryGeneratorPromptText?.hashCode() ?: 0)
    result = 31 * result + (generatedQueryText?.hashCode() ?: 0)
    return result
  }

  /**
   * contentToString prints the elements, such as [a, b], rather than the array's identity, and
   * prints null for a null array.
   */
  override fun toString(): kotlin.String =
      "ActionServiceScreenResolverToLogsInsightsFragment(queryText=$queryText, logGroupArns=${logGroupArns.contentToString()}, querySummary=$querySummary, timeFrameJson=$timeFrameJson, queryId=$queryId, queryGeneratorPromptText=$queryGeneratorPromptText, generatedQueryText=$generatedQueryText)"
}
