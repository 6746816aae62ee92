package com.amazon.aws.console.mobile.multiplatform.lib.service

import androidx.work.impl.WorkManagerImpl
import app.cloudwatch.nav.AlarmViewModel
import app.cloudwatch.nav.ToServiceComposeScreen
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import java.io.File
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StandInTest
import testsupport.advanceUntil

/** A security group's page: a rule saved from its "Add inbound rule" sheet leaves the page reloaded, listing the rule. */
@RunWith(RobolectricTestRunner::class)
class SecurityGroupAddRuleSheetTest : StandInTest(setUrl = true) {
    class Host : ToolbarActivity()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aSavedRuleIsListedOnTheReloadedPage() {
        val at = { value: String -> """[{"type": "path", "values": [["endpoint"]]}, {"type": "fallbackValue", "values": ["$value"]}]""" }
        val field = { type: String, id: String -> """{"type": "$type", "properties": {"constants": {"id": "$id"}}}""" }
        val group = """{"header": {"type": "header", "properties": {"constants": {"id": "head"}, "instructions": {"title": [{"type": "path", "values": [["name"]]}]}}},
            "body": [{"type": "button", "properties": {"constants": {"id": "add", "title": "Add inbound rule"}}, "actions": [
              {"type": "fullmodal:present", "properties": {"constants": {"title": "Add inbound rule", "actionTitle": "Save rule"}},
                "target": {"viewRequest": {"endpoint": ${at("mobile/layout")}, "method": "GET", "parameters": {"s": "ec2", "p": "securityGroups/addRule"}}}},
              {"type": "request:http", "properties": {"constants": {"scrapeComponents": [{"id": "ruleTypeDropdown", "property": "value"},
                {"id": "trafficTextfield", "property": "input"}]}}, "request": {"endpoint": ${at("ec2/authorizeSecurityGroupIngress")}, "method": "POST",
                "parameters": {"args": {}}, "lazyParameters": [{"insertionPath": ["args", "groupId"], "value": [{"type": "path", "values": [["id"]]}]}]}}]},
            {"type": "row", "iterable": true, "sourceInstructions": {"path": ["rules"]}, "properties": {"instructions": {"title": [{"type": "path", "values": [["rule"]]}]}}}]}"""
        val addRule = """{"body": [${field("dropdown", "ruleTypeDropdown")}, ${field("textfield", "protocolTextfield")}, ${field("textfield", "portRangeTextfield")},
            ${field("dropdown", "icmpTypeDropdown")}, ${field("dropdown", "icmpCodeDropdown")}, ${field("textfield", "trafficTextfield")}]}"""
        val pages = { rules: String -> """{"pages": [{"s": "ec2", "p": "securityGroups/detail", "layout": ${JsonPrimitive(group)}, "name": "web-sg", "id": "sg-0123abcd",
            "rules": [$rules]}, {"s": "ec2", "p": "securityGroups/addRule", "layout": ${JsonPrimitive(addRule)}}]}""" }
        File(folder, "layout.json").writeText(pages("""{"rule": "HTTPS 443"}"""))
        File(folder, "authorizeSecurityGroupIngress.json").writeText("""{"return": true}""")
        val request = ServicePageRequest("mobile/layout", "ec2", "securityGroups/detail", 17, "mobile/layout",
            mapOf("s" to JsonPrimitive("ec2"), "p" to JsonPrimitive("securityGroups/detail")), pageRequestCustomData = null, pagination = null)

        val controller = Robolectric.buildActivity(Host::class.java).setup()
        loadKoinModules(module { viewModel { AlarmViewModel() } })
        val screen = ServiceComposeScreen().apply { arguments = ToServiceComposeScreen(request).toBundle() }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val viewModel = screen.getServiceViewModel()
        val performer = viewModel.interactionPerformer
        advanceUntil { viewModel.uiState.value is ServiceUiState.Service }
        val button = (viewModel.uiState.value as ServiceUiState.Service).page.body.first { it.id == "add" }
        performer.onActionTriggered(button.action, button.id, button)
        advanceUntil { viewModel.bottomSheetState.value.visible }
        val sheet = { viewModel.bottomSheetState.value.type as ServiceBottomSheetType.PageContent }
        // SSH from the sheet's rule type picker, and a source typed into it
        val ruleType = sheet().page.body.first { it.id == "ruleTypeDropdown" } as DropdownComponent
        performer.onActionTriggered(ruleType.action, ruleType.id, ruleType)
        viewModel.modalActionDialogState.value.let { it.onOptionSelected(it.options.indexOf("SSH"), "SSH") }
        performer.onDataChanged("trafficTextfield", "203.0.113.0/24")
        // The service now lists the rule too
        File(folder, "layout.json").writeText(pages("""{"rule": "HTTPS 443"}, {"rule": "SSH 22"}"""))
        sheet().onButtonClick()

        advanceUntil { (viewModel.uiState.value as? ServiceUiState.Service)?.page?.body.orEmpty().any { it.title == "SSH 22" } }
        val page = (viewModel.uiState.value as ServiceUiState.Service).page
        assertEquals("web-sg", page.header?.title)
        assertEquals(listOf("HTTPS 443", "SSH 22"), page.body.drop(1).map { it.title })
        controller.destroy()
    }
}
