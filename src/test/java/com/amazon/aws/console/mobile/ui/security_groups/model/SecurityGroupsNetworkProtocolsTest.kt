package com.amazon.aws.console.mobile.ui.security_groups.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import com.amazon.aws.miroza.MirozaJsonConfig
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityGroupsNetworkProtocolsTest {
    @Test
    fun theProtocolPresetsOfTheRuleEditorLoadFromTheRawResource() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        SecurityGroupsNetworkProtocols.networkProtocols = null
        runBlocking { SecurityGroupsNetworkProtocols.initialize(context, MirozaJsonConfig.getMirozaJson()) }
        val protocols = SecurityGroupsNetworkProtocols.networkProtocols
        assertNotNull(protocols)
        assertTrue(protocols!!.protocols.any { it.name == "All traffic" })
    }
}
