/*
 * Holds the four arguments of one navigation action, writes them into an Android Bundle, and pairs
 * that Bundle with the action id from getActionId. equals, hashCode and toString are written by
 * hand over the same four values, so instances with equal arguments compare and hash alike.
 */
package app.cloudwatch.nav

import android.os.Bundle
import com.amazon.aws.console.mobile.R
import navigation.ActionDirections2

public class ActionToCloudWatchMetricAlarmFragment(
  public val alarmJson: kotlin.String,
  public val region: kotlin.String?,
  public val blockResourceNavigation: kotlin.Boolean,
  public val parentId: kotlin.String?,
) : ActionDirections2 {
  /**
   * Each value goes under a key spelled like its property name, and region and parentId are
   * written even when null, so every key is always present.
   */
  override fun toBundle(): Bundle = Bundle().apply {
      putString("alarmJson", this@ActionToCloudWatchMetricAlarmFragment.alarmJson)
      putString("region", this@ActionToCloudWatchMetricAlarmFragment.region)
      putBoolean("blockResourceNavigation", this@ActionToCloudWatchMetricAlarmFragment.blockResourceNavigation)
      putString("parentId", this@ActionToCloudWatchMetricAlarmFragment.parentId)
    }

  override fun getActionId(): kotlin.Int = R.id.action_serviceScreenResolver_to_cloudWatchMetricAlarmFragment

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionToCloudWatchMetricAlarmFragment

    if (this.alarmJson != other.alarmJson) return false
    if (this.region != other.region) return false
    if (this.blockResourceNavigation != other.blockResourceNavigation) return false
    if (this.parentId != other.parentId) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = alarmJson.hashCode()
    result = 31 * result + (region?.hashCode() ?: 0)
    // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag adds one of those two
    // constants after the earlier result is multiplied by 31.
    result = 31 * result + blockResourceNavigation.hashCode()
    result = 31 * result + (parentId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String =
      "ActionServiceScreenResolverToCloudWatchMetricAlarmFragment(alarmJson=$alarmJson, region=$region, blockResourceNavigation=$blockResourceNavigation, parentId=$parentId)"
}
