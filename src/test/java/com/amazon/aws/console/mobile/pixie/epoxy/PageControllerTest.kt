package com.amazon.aws.console.mobile.pixie.epoxy

import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import app.action.ChainedAction
import app.list.FormState
import app.list.ListItem
import app.list.Target
import app.pixie.ActionHandler
import app.ui3.SearchBarCallbacks
import com.airbnb.epoxy.EpoxyController
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectValue
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PageControllerTest {
    private val listener = object : ChartEventListener {
        override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
        override fun onTargetSelected(target: Target) {}
    }
    private val search = object : SearchBarCallbacks {
        override fun canHandle(context: android.content.Context?) = false
        override fun isExpanded() = false
        override fun onFilterSelected(num: Int?) {}
        override fun onSearchChanged(str: String?, z: Boolean) {}
    }
    private val handler = object : ActionHandler {
        override fun onRefresh() {}
    }

    private fun item(id: String) = MultiSelectableComponent(
        "multiselectable", id, id, null, null, true, false, null, SelectAction(id), null, null,
        multiSelectValue = MultiSelectValue(""), group = "g", isSelected = true
    )

    /** Each page makes its own controller: the pages' controllers share one model building thread instead of starting one each. */
    @Test
    fun threePagesControllersStartAtMostOneEpoxyThread() {
        val epoxyThreads = { Thread.getAllStackTraces().keys.count { it.name == "epoxy" && it.isAlive } }
        val before = epoxyThreads()
        repeat(3) { PageController(listener, search, handler) }
        val started = epoxyThreads() - before
        assertTrue("epoxy threads started: $started", started <= 1)
    }

    @Test
    fun aMultiSelectGroupShowsAllPreselectedItemsAndStaysClearedOnceEmptied() {
        EpoxyController.defaultModelBuildingHandler = Handler(Looper.getMainLooper())
        EpoxyController.defaultDiffingHandler = Handler(Looper.getMainLooper())
        val controller = PageController(listener, search, handler)
        val page = FormState(null, listOf(item("a"), item("b")))

        controller.setData(page)
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("a", "b"), controller.selectedValues["g"]?.keys?.toSet())

        controller.selectedValues["g"] = ArrayMap()
        controller.setData(page)
        ShadowLooper.idleMainLooper()
        assertEquals(emptySet<String>(), controller.selectedValues["g"]?.keys?.toSet())
    }
}
