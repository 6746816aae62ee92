package com.amazon.aws.console.mobile.ui.resourceexplorer

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import app.list.Request
import app.list.Target
import app.obnodor.ui.KmpConsoleStateHolder
import app.text2.StringPair
import app.ui2.ToolbarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandInTest

/**
 * The Resource Explorer tab: shown, it tells the console state (what the assistant reads) that the user is on
 * Resource Explorer's resource list; a resource the user opens has its page endpoint kept for the service page.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceExplorerTabFragmentTest : StandInTest(setUrl = true) {
    class Host : ToolbarActivity()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theTabReportsResourceExplorerAndKeepsTheOpenedResourcesEndpoint() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val tab = ResourceExplorerTabFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val state = GlobalContext.get().get<KmpConsoleStateHolder>().getCurrentConsoleStateForKMP()
        assertEquals("resource-explorer", state.serviceId)
        assertEquals("resources/list", state.serviceConsolePage)

        // No navigation graph hosts the tab here, so the page does not open; the endpoint is kept all the same.
        tab.onTargetSelected(Target(viewRequest = Request("ec2/instance", "POST", emptyMap()), customData = emptyMap()))
        assertEquals("ec2/instance", GlobalContext.get().get<StringPair>().second)

        controller.destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}
