package app.cloudwatch.alarms

import android.app.Application
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint
import com.amazon.aws.console.mobile.miroza_aws.components.MetricData
import com.amazon.aws.console.mobile.miroza_aws.components.MetricRequestPayload
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.consoleOnStandIn

/** A card's metric data points and a composite alarm's children come from the console's calls on the stand-in web services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetricsUploaderFromStandInTest : StandInTest() {
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() {
        stopKoin()
    }

    private fun repositoryOnStandIn(): ConsoleRepository {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(consoleOnStandIn(app, json), module {
                single { ConsoleRepository(get(), get()) }
            })
        }
        return GlobalContext.get().get()
    }

    @Test
    fun metricPointsAreTheStandInsReply() = runBlocking {
        File(folder, "flot.json").writeText(
            """{"responses":[{"metric":{"name":"CPUUtilization","namespace":"AWS/EC2"},"points":[{"time":60.0,"value":12.5}]}]}"""
        )
        val repository = repositoryOnStandIn()

        val response = repository.uploadMetrics(arrayOf(
            MetricRequestPayload("Average", null, MetricData("CPUUtilization", "AWS/EC2"), 0L, 120L, 60)
        ))

        assertEquals(listOf(ChartPoint(60f, 12.5f)), response!!.responses.single().points)
    }

    @Test
    fun childAlarmsAreTheAlarmsTheCompositeRuleNames() = runBlocking {
        File(folder, "DescribeAlarms.json").writeText(
            """{"CompositeAlarms":[{"AlarmName":"web-tier","AlarmRule":"ALARM(\"web-cpu\") OR ALARM(db-storage)"}]}"""
        )
        File(folder, "com.amazonaws.services.cloudwatch.json").writeText(
            """{"methods":{"describeAlarms":{"from":"alarms","namedIn":{"arg":"childrenOfAlarmName",
            "list":"DescribeAlarms.json#CompositeAlarms","key":"alarmName","field":"alarmRule"}}},
            "alarms":[{"alarmName":"web-cpu"},{"alarmName":"web-cpu-high"},{"alarmName":"db-storage"}]}"""
        )
        val repository = repositoryOnStandIn()

        assertEquals(listOf("web-cpu", "db-storage"), repository.getChildAlarms("web-tier")!!.map { it.alarmName })
    }
}
