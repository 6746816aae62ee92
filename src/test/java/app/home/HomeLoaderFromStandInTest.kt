package app.home

import acma.AuthSessionManager
import acma.ConsoleApiClient
import acma.HttpRequests
import android.app.Application
import app.bootstrap.UnauthorizedHandler
import app.cloudwatch.alarms.ConsoleRepository
import app.notify.TimeSource
import com.amazon.aws.console.mobile.model.ResponseHome
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import console.perf.ServiceEventStore
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.consoleOnStandIn
import testsupport.standInUrls

/** The home screen's cards (health events, costs) load the current region's numbers from the stand-in web services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeLoaderFromStandInTest : StandInTest() {
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() {
        stopKoin()
    }

    private fun homeOnStandIn(): HomeViewModel {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val urls = standInUrls()
        startKoin {
            modules(consoleOnStandIn(app, json, urls), module {
                single { UnauthorizedHandler().apply { context = app } }
                single<HttpRequests> { ConsoleApiClient(urls, json, get()) }
                single { ConsoleRepository(get(), get()) }
                single { AuthSessionManager() }
                single { TimeSource() }
            })
        }
        return HomeViewModel(ServiceEventStore())
    }

    private fun signedIn() {
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
    }

    @Test
    fun theCardsGetTheCurrentRegionsNumbers() = runBlocking {
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"us-east-1","alarmsInAlarm":"2","alarmsInsufficientData":"1","billing":"true",""" +
                """"healthEventsAccountNotification":"3","healthEventsIssue":"1","healthEventsScheduledChange":"0","monthlyCosts":"42.17","unit":"USD"},""" +
                """{"region":"eu-west-1","alarmsInAlarm":"0","alarmsInsufficientData":"0","billing":"true",""" +
                """"healthEventsAccountNotification":"0","healthEventsIssue":"0","healthEventsScheduledChange":"0"}]}"""
        )
        val home = homeOnStandIn()
        signedIn()
        val shown = mutableListOf<Any?>()
        home.rvEvents.observeForever { shown += it }

        HomeLoader(home, 7L).load()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        val cards = shown.single() as ViewState
        assertEquals(7L, cards.requestTime)
        val numbers = cards.value as ResponseHome
        assertEquals("us-east-1", home.region.id)
        assertEquals(listOf("1", "0", "3", "42.17"), listOf(numbers.healthEventsIssue, numbers.healthEventsScheduledChange, numbers.healthEventsAccountNotification, numbers.monthlyCosts))
        assertEquals(false, home.liveState.value)
    }

    /** A refused home request (no home data: the stand-in answers 404) shows no cards and reports the region's error. */
    @Test
    fun aRefusedHomeRequestShowsNoCardsAndReportsTheRegionsError() = runBlocking {
        val home = homeOnStandIn()
        signedIn()
        val shown = mutableListOf<Any?>()
        home.rvEvents.observeForever { shown += it }
        val errors = mutableListOf<Any?>()
        val collecting = launch(Dispatchers.Unconfined) { home.state.collect { errors += it } }

        HomeLoader(home, 7L).load()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        collecting.cancel()

        assertEquals(emptyList<Any?>(), shown)
        val (region, error) = errors.single() as Pair<*, *>
        assertEquals("us-east-1", (region as Region).id)
        assertTrue(error.toString(), (error as Exception).message!!.startsWith("statusCode: 404"))
        assertEquals(false, home.liveState.value)
    }

    @Test
    fun withoutConsoleCredentialsNothingIsLoaded() = runBlocking {
        val home = homeOnStandIn()
        val shown = mutableListOf<Any?>()
        home.rvEvents.observeForever { shown += it }

        HomeLoader(home, 7L).load()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        assertEquals(emptyList<Any?>(), shown)
        assertNull(home.liveState.value)
    }
}
