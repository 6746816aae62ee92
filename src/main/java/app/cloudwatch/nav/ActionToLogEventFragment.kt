/*
 * Holds a required log group name and an optional log stream name, writes both into a Bundle under
 * keys spelled like their property names, and ties them to the action id from getActionId.
 */
package app.cloudwatch.nav

import android.os.Bundle
import com.amazon.aws.console.mobile.R
import navigation.ActionDirections2

public class ActionToLogEventFragment(
  public val logGroupName: kotlin.String,
  public val logStreamName: kotlin.String?,
) : ActionDirections2 {
  override fun toBundle(): Bundle = Bundle().apply {
      putString("logGroupName", this@ActionToLogEventFragment.logGroupName)
      putString("logStreamName", this@ActionToLogEventFragment.logStreamName)
    }

  override fun getActionId(): kotlin.Int = R.id.action_serviceScreenResolver_to_logEventFragment

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionToLogEventFragment

    if (this.logGroupName != other.logGroupName) return false
    if (this.logStreamName != other.logStreamName) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = logGroupName.hashCode()
    // For example, with logStreamName null this step adds 0, so the hash is 31 times
    // logGroupName.hashCode().
    result = 31 * result + (logStreamName?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String =
      "ActionServiceScreenResolverToLogEventFragment(logGroupName=$logGroupName, logStreamName=$logStreamName)"
}
