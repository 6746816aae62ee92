package com.amazon.aws.console.mobile

import org.robolectric.RuntimeEnvironment
import android.app.job.JobScheduler
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import app.analytics2.AnalyticsManager
import app.cookies.IdentityManager
import app.notifications.DeviceRegistrar
import app.rating.SchedulerHolder
import com.amazon.aws.miroza.MirozaRenderer
import com.amazon.aws.miroza.MirozaValueStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import signin.AccountStore
import signin.SignInManager
import app.config.AwsConsoleUrls
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.HttpClientConfiguration
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** The app starts under Robolectric with the Application of its manifest, as Android starts it. */
@RunWith(RobolectricTestRunner::class)
class AWSConsoleMobileApplicationTest {
    @After
    fun tearDown() {
        stopKoin()
        // Each test makes a new Application in this one process; its WorkManager.initialize would
        // throw on a second run unless the last instance is let go, as Koin is
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theManifestApplicationStartsKoinWithTheProjectServicesAndRunsItsStartWork() {
        val app = RuntimeEnvironment.getApplication() as AWSConsoleMobileApplication
        val koin = GlobalContext.get()
        // The injections of the start resolve to the project's own classes
        assertTrue(app.analyticsClient is AnalyticsManager)
        assertTrue(app.identityResolver is IdentityManager)
        assertTrue(app.notificationRepository is DeviceRegistrar)
        val signInManager = koin.get<AccountStore>() as SignInManager
        // the sign-in SDK was configured from the app's endpoint strings
        assertTrue(signInManager.sessionEnabled)
        assertNotNull(koin.get<SchedulerHolder>())
        // onCreate ran to its end: the install id is in the configuration, the miroza entries are
        // set and WorkManager is initialized
        assertEquals(koin.get<AppPreferences>().getBffId(), app.appConfiguration.INSTALL_UUID)
        assertEquals("android", MirozaValueStore.INSTANCE.values["platform:os"])
        assertEquals("true", MirozaValueStore.INSTANCE.values["platform:feature_logs_insights"])
        // with the app's own worker factory
        assertTrue(WorkManager.getInstance(app).configuration.workerFactory is DelegatingWorkerFactory)
    }

    @Test
    fun theAppsPageRendererFillsTheCurrentDateTimePlaceholder() {
        RuntimeEnvironment.getApplication()
        val before = java.time.Instant.now().toEpochMilli()
        val page = GlobalContext.get().get<MirozaRenderer>().page(
            """{"header": {"type": "header", "properties": {"constants": {"id": "head"},
            "instructions": {"title": [{"type": "path", "values": [["t"]]}]}}}, "body": []}""",
            """{"t": "until {current_date_time}"}"""
        )
        val title = page!!.header!!.title!!
        assertTrue(title, title.matches(Regex("until \\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z")))
        // The current UTC time, to the millisecond
        assertTrue(title, java.time.Instant.parse(title.removePrefix("until ")).toEpochMilli() in before..System.currentTimeMillis())
    }

    @Test
    fun anOptedInUsersNotificationsSyncIsAJobThatTheDevicesJobSchedulerTakes() {
        val app = RuntimeEnvironment.getApplication() as AWSConsoleMobileApplication
        (app.notificationRepository as DeviceRegistrar).setOptedIn(true)
        runBlocking { app.syncPushOptIn() }
        // waits for the enqueue: WorkManager runs its tasks in order
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("productionNotificationWorkerTag").get()
        // WorkManager's own JobScheduler (from API 34 one of its namespace, which Robolectric keeps apart from the app's)
        val scheduler = (WorkManager.getInstance(app) as WorkManagerImpl).schedulers.filterIsInstance<SystemJobScheduler>().single()
        val jobs = (SystemJobScheduler::class.java.getDeclaredField("mJobScheduler").apply { isAccessible = true }.get(scheduler) as JobScheduler).allPendingJobs
        assertTrue("jobs: $jobs", jobs.isNotEmpty())
        // Android refuses a job whose service the manifest does not declare with the job service permission
        jobs.forEach { assertEquals("android.permission.BIND_JOB_SERVICE", app.packageManager.getServiceInfo(it.service, 0).permission) }
    }

    @Test
    fun theSharedClientsConsoleCallsAndLayoutsGoToTheConsoleHost() {
        RuntimeEnvironment.getApplication()
        // The shared HTTP client as the app configures it, on an engine that answers every call
        // itself and keeps the address each call was sent to
        val sentTo = mutableListOf<HttpUrl>()
        val engine = OkHttpEngine(OkHttpConfig().apply {
            addInterceptor { chain ->
                sentTo += chain.request().url
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
        })
        val client = NetworkHttpClient(engine, HttpClientConfiguration())
        runBlocking {
            client.requestFromAPI("mobilesdk", HttpMethod.Post, mapOf("parameters" to "{}"), "us-west-2")
            client.requestLayout("services/list")
        }
        // Both go to the console's host over https, as the app's own console calls do
        val console = GlobalContext.get().get<AwsConsoleUrls>().baseUrl.toHttpUrl()
        assertEquals(2, sentTo.size)
        sentTo.forEach {
            assertEquals(it.toString(), console.scheme, it.scheme)
            assertEquals(it.toString(), console.host, it.host)
        }
        assertEquals("/2012-11-05/us-west-2/mobilesdk", sentTo[0].encodedPath)
    }
}
