package com.amazon.aws.console.mobile.tab.services

import android.os.Bundle
import android.os.Parcel
import androidx.work.impl.WorkManagerImpl
import app.cloudwatch.nav.AlarmViewModel
import app.cloudwatch.nav.ToServiceComposeScreen
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil

/**
 * A service page opened by its navigation arguments: the request survives the parcelled Bundle, the page loads from it
 * and draws the app's own components.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceComposeScreenTest : StandInTest(setUrl = true) {
    class Host : ToolbarActivity()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theScreenLoadsThePageItsNavArgumentsName() {
        val layout = """{"header": {"type": "header", "properties": {"constants": {"id": "head"},
            "instructions": {"title": [{"type": "path", "values": [["name"]]}]}}}, "body": []}"""
        File(folder, "layout.json").writeText(JsonObject(mapOf("layout" to JsonPrimitive(layout))).toString())
        File(folder, "instances.json").writeText("""{"name": "web-1"}""")
        val request = ServicePageRequest("mobile/layout", "ec2", "instances", 17, "instances",
            mapOf("InstanceIds" to JsonPrimitive("i-1")), pageRequestCustomData = null, pagination = null)
        // The arguments go through a Parcel, as they do when the system keeps them for the screen.
        val parcel = Parcel.obtain()
        ToServiceComposeScreen(request).toBundle().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val arguments = Bundle.CREATOR.createFromParcel(parcel).also { parcel.recycle() }

        val controller = Robolectric.buildActivity(Host::class.java).setup()
        // The screen's navigation handler (first commit InfraDefinitionFactory case 0), until the app module defines it.
        loadKoinModules(module { viewModel { AlarmViewModel() } })
        val screen = ServiceComposeScreen().apply { this.arguments = arguments }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val viewModel = screen.getServiceViewModel()
        idleUntil { viewModel.uiState.value !is ServiceUiState.Loading }

        assertEquals("ec2", viewModel.servicePageRepository.service)
        assertEquals(JsonPrimitive("i-1"), viewModel.servicePageRepository.dataParameters["InstanceIds"])
        // The app's components are registered (miroza.ext.CustomInstructionRegistry, when the app's Json is made), so the
        // header is drawn by the AWS header component, not the default one.
        assertTrue((viewModel.uiState.value as ServiceUiState.Service).page.header is HeaderComponent)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
