package app.home

import android.app.Application
import app.cloudwatch.alarms.ConsoleRepository
import app.notify.TimeSource
import com.amazon.aws.console.mobile.model.RecentService
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import console.perf.ServiceEventStore
import testsupport.StandInTest
import testsupport.consoleOnStandIn

/** The home screen's recently visited services card loads the console's recents list from the stand-in web services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentsFromStandInTest : StandInTest() {
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() {
        stopKoin()
    }

    private fun homeOnStandIn(): HomeViewModel {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(consoleOnStandIn(app, json), module {
                single { ConsoleRepository(get(), get()) }
                single { TimeSource() }
            })
        }
        return HomeViewModel(ServiceEventStore())
    }

    private fun recent(id: String, name: String) =
        """{\"id\":\"$id\",\"displayName\":\"$name\",\"serviceDescription\":\"\",\"serviceIcon\":\"\",""" +
            """\"supportedRegions\":[],\"pageType\":\"layout\",\"webURL\":\"https://console.example/$id\"}"""

    @Test
    fun recentsCardShowsTheStandInsRecentServices() = runBlocking {
        File(folder, "mobilesdk.json").writeText(
            """{"response":"[{\"recents\":[${recent("ec2", "EC2")},${recent("s3", "S3")}]}]"}"""
        )
        val home = homeOnStandIn()
        val request = System.currentTimeMillis()

        RecentsLoader(home, request).load()

        assertEquals(listOf("ec2", "s3"), home.items.map { (it as RecentService).id })
        assertEquals(ViewState(request, ScreenState.DEFAULT), home.uiState.value)
    }

    /** An empty recents list shows the card's empty state. */
    @Test
    fun anEmptyRecentsListShowsTheCardsEmptyState() = runBlocking {
        File(folder, "mobilesdk.json").writeText("""{"response":"[]"}""")
        val home = homeOnStandIn()
        val request = System.currentTimeMillis()

        RecentsLoader(home, request).load()

        assertEquals(ViewState(request, ScreenState.EMPTY), home.uiState.value)
    }

    /** A refused recents request (the stand-in has no recents data: 404) leaves the card in its error state, not empty. */
    @Test
    fun aRefusedRecentsRequestShowsTheCardsError() = runBlocking {
        val home = homeOnStandIn()
        val request = System.currentTimeMillis()

        RecentsLoader(home, request).load()

        assertEquals(ViewState(request, ScreenState.ERROR), home.uiState.value)
    }
}
