package app.cloudwatch.nav

import android.app.Application
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import teltetor.CloudWatchAlarmListScreenArgs

/** The service screen's action to the alarm list hands the list screen its filter and identity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToCloudWatchAlarmListActionTest {
    @Test
    fun alarmListScreenReadsTheTypeNamespaceAndParentTheActionCarries() {
        val type = CloudWatchAlarmsType.values().last()
        val action = ToCloudWatchAlarmListAction(type, "AWS/EC2", "federated-1")
        assertEquals(
            CloudWatchAlarmListScreenArgs(type, "AWS/EC2", "federated-1"),
            CloudWatchAlarmListScreenArgs.fromBundle(action.arguments),
        )
    }
}
