package app.cloudwatch.alarms

import app.identity.RegionStatus
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MobileSDKRequestParameters
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.region.model.RegionsConfig
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType

/**
 * The console calls ConsoleRepository makes through the app's HTTP client (mostly "mobilesdk"
 * requests). Calls that reach the server answer the status code and the body text.
 */
interface ConsoleApi {
    suspend fun fetchUserConfig(): Pair<MobileSDKRequestParameters, Nothing?>?

    suspend fun getChildAlarms(childOfAlarmName: String): List<CWMetricAlarm>?

    suspend fun getAlarms(type: CloudWatchAlarmsType, alarmName: String?, namespace: String?,
                          alarmNames: List<String>?, nextToken: String?): List<CWMetricAlarm>?

    suspend fun getOptInStatus(region: Region): RegionStatus?

    suspend fun getRecentServices(): Pair<Int, String?>

    suspend fun updateRecents(service: String): Pair<Int, String?>

    suspend fun getRegionsConfig(): RegionsConfig?

    suspend fun getRegions(): List<String>

    suspend fun fetchFeatureFlags(ids: List<String>): Pair<Int, String?>

    suspend fun getHome(region: Region): Pair<Int, String?>
}
