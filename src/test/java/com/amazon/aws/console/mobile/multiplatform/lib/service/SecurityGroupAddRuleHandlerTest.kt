package com.amazon.aws.console.mobile.multiplatform.lib.service

import app.list.FormState
import app.list.Request
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ScrapeComponent
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The security group "add rule" sheet: the rule typed into the form is sent as the request's args. */
class SecurityGroupAddRuleHandlerTest {
    private fun scrape(id: String) = ScrapeComponent().apply { this.id = id; property = "input" }

    @Test
    fun theFormsRuleBecomesTheRequestsIpPermission() {
        val handler = SecurityGroupAddRuleHandler(
            mutableMapOf(
                SecurityGroupAddRuleHandler.PROTOCOL_TEXTFIELD to "TCP",
                SecurityGroupAddRuleHandler.PORT_RANGE_TEXTFIELD to "80-443",
                SecurityGroupAddRuleHandler.TRAFFIC_TEXTFIELD to "203.0.113.0/24",
                SecurityGroupAddRuleHandler.DESCRIPTION_TEXTVIEW to "web",
            )
        )
        val action = RequestHttpAction(
            request = Request("mobilesdk", "POST", mapOf("args" to JsonObject(mapOf("groupId" to JsonPrimitive("sg-0123abcd"))))),
            confirmation = null,
            scrapeComponents = listOf(
                scrape(SecurityGroupAddRuleHandler.PROTOCOL_TEXTFIELD),
                scrape(SecurityGroupAddRuleHandler.PORT_RANGE_TEXTFIELD),
                scrape(SecurityGroupAddRuleHandler.TRAFFIC_TEXTFIELD),
                scrape(SecurityGroupAddRuleHandler.DESCRIPTION_TEXTVIEW),
            ),
            dismissOnSuccess = true,
            _instructions = null,
            _jsonData = null,
        )

        val sent = handler.processSecurityGroupAddRuleRequest(action, FormState(null, emptyList()))

        val args = Json.parseToJsonElement(sent.request.parameters.getValue("args").jsonPrimitive.content)
        assertEquals(
            Json.parseToJsonElement(
                """{"groupId": "sg-0123abcd", "ipPermissions": [{"ipProtocol": "tcp", "fromPort": 80, "toPort": 443,
                "ipv4Ranges": [{"cidrIp": "203.0.113.0/24", "description": "web"}]}]}"""
            ),
            args,
        )
    }

    @Test
    fun theSheetsDefaultRuleTypeSendsItsProtocol() {
        val handler = SecurityGroupAddRuleHandler(mutableMapOf(SecurityGroupAddRuleHandler.TRAFFIC_TEXTFIELD to "203.0.113.0/24"))
        val dropdown = DropdownComponent("dropdown", SecurityGroupAddRuleHandler.RULE_TYPE_DROPDOWN, null, null, null, true, false, null, null, null, null, style = null, input = "", value = "")
        val form = handler.initializeSecurityGroupAddRulePage(Json { ignoreUnknownKeys = true }, FormState(null, listOf(dropdown)))
        val action = RequestHttpAction(
            request = Request("mobilesdk", "POST", emptyMap()), confirmation = null, dismissOnSuccess = true, _instructions = null, _jsonData = null,
            scrapeComponents = listOf(scrape(SecurityGroupAddRuleHandler.RULE_TYPE_DROPDOWN), scrape(SecurityGroupAddRuleHandler.TRAFFIC_TEXTFIELD)),
        )

        val sent = handler.processSecurityGroupAddRuleRequest(action, form)

        val args = Json.parseToJsonElement(sent.request.parameters.getValue("args").jsonPrimitive.content)
        assertEquals("tcp", args.jsonObject.getValue("ipPermissions").jsonArray[0].jsonObject["ipProtocol"]?.jsonPrimitive?.content)
    }

    @Test
    fun aCustomProtocolRuleSendsTheTypedProtocol() {
        val fields = mutableMapOf(SecurityGroupAddRuleHandler.TRAFFIC_TEXTFIELD to "203.0.113.0/24")
        val handler = SecurityGroupAddRuleHandler(fields)
        val dropdown = DropdownComponent("dropdown", SecurityGroupAddRuleHandler.RULE_TYPE_DROPDOWN, null, null, null, true, false, null, null, null, null, style = null, input = "", value = "")
        val form = handler.initializeSecurityGroupAddRulePage(Json { ignoreUnknownKeys = true }, FormState(null, listOf(dropdown)))
        // "Custom Protocol" picked (its id stored, as the sheet's picker stores it), then 47 (GRE) typed into the protocol field
        fields[SecurityGroupAddRuleHandler.RULE_TYPE_DROPDOWN] = "customProtocol"
        fields[SecurityGroupAddRuleHandler.PROTOCOL_TEXTFIELD] = "47"
        val action = RequestHttpAction(
            request = Request("mobilesdk", "POST", emptyMap()), confirmation = null, dismissOnSuccess = true, _instructions = null, _jsonData = null,
            scrapeComponents = listOf(SecurityGroupAddRuleHandler.RULE_TYPE_DROPDOWN, SecurityGroupAddRuleHandler.PROTOCOL_TEXTFIELD, SecurityGroupAddRuleHandler.TRAFFIC_TEXTFIELD).map(::scrape),
        )

        val sent = handler.processSecurityGroupAddRuleRequest(action, form)

        val args = Json.parseToJsonElement(sent.request.parameters.getValue("args").jsonPrimitive.content)
        assertEquals("47", args.jsonObject.getValue("ipPermissions").jsonArray[0].jsonObject["ipProtocol"]?.jsonPrimitive?.content)
    }
}
