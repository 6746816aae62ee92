package app.navigation2

import android.app.Application
import app.cloudwatch.alarms.ConsoleApi
import com.amazon.aws.console.mobile.ui.MainActivity
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The startup job's case 3 puts Support first in the console recents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupJobTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun case3PutsSupportFirstInTheRecents() {
        val calls = mutableListOf<String>()
        val api = Proxy.newProxyInstance(ConsoleApi::class.java.classLoader, arrayOf(ConsoleApi::class.java)) { _, method, args ->
            calls += method.name + " " + args[0]
            Pair(200, null)
        } as ConsoleApi
        startKoin { modules(module { single { api } }) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()

        runBlocking { StartupJob(activity, 3).run() }

        assertEquals(listOf("updateRecents s"), calls)
    }
}
