/*
 * Builds and updates the form for adding a security group rule, and turns its filled-in values
 * into a request payload. initializeSecurityGroupAddRulePage loads the protocol catalogue into the
 * SecurityGroupsNetworkProtocols singleton, which the layout and permission code then read.
 * adjustSecurityGroupAddRuleLayout reacts to a rule type or ICMP type choice by returning a
 * FormState copy whose fields are shown, hidden, enabled, prefilled or given new option sheets.
 * processSecurityGroupAddRuleRequest scrapes the values, builds one IPPermission and rewrites the
 * action's parameters into a single JSON string under args. The formFields map shared with the
 * caller keeps the chosen values, with the rule type stored as a protocol id, and is read in
 * preference to component inputs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import app.list.FormState
import app.list.ListItem
import app.util.JsonStrings
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.IPPermission
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.IPv4Range
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.IPv6Range
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.SecurityGroupsNetworkProtocols
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.UserIdGroupPair
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.SecurityGroupsTraffic
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Handles Security Group add rule dropdowns and dynamic components.
 */
class SecurityGroupAddRuleHandler(
    private val formFields: MutableMap<String, String>
) {

    private fun extractComponentValue(
        action: RequestHttpAction,
        formState: FormState,
        elementId: String,
        extractor: (ListItem) -> String?
    ): String? {
        // Returns null when the action has no scrapeComponents or none of them has elementId. The
        // id found always equals elementId, so this lookup only acts as a gate.
        val formId = action.scrapeComponents?.find { it.id == elementId }?.id ?: return null
        // A value already in formFields wins. Otherwise the extractor reads the matching body
        // component, and it yields null when the component has another type, e.g. a
        // TextFieldComponent handed to the dropdown extractor.
        return formFields[formId] ?: formState.body.find { it.id == formId }?.let(extractor)
    }

    /**
     * Builds one permission from the scraped form values. The rule type is looked up by protocol
     * id. When it matches no known protocol, or one with an empty ipProtocol (Custom Protocol), the
     * typed protocol text, lowercased, becomes ipProtocol.
     */
    private fun buildSecurityGroupIPPermission(
        ruleType: String?,
        traffic: String?,
        protocolInput: String?,
        portRangeInput: String?,
        description: String?
    ): IPPermission {
        // ruleType is matched against protocol ids, so it must be the id kept in formFields under
        // RULE_TYPE_DROPDOWN. A display name matches no protocol, and then the typed protocol text
        // is used instead.
        val protocolId = ruleType
        val selectedProtocol = SecurityGroupsNetworkProtocols.INSTANCE.networkProtocols?.protocols?.find { it.id == protocolId }

        val permission = IPPermission()
        // Example: a catalogue protocol with ipProtocol "tcp" gives "tcp". One with "" and typed
        // text "GRE" gives "gre". No match and no text leaves ipProtocol null, and the payload
        // then omits it.
        permission.ipProtocol = selectedProtocol?.ipProtocol?.ifEmpty { null } ?: (protocolInput?.lowercase())
        // A missing description becomes "", so every range object gets a non-null description. The
        // payload builder later drops blank ones.
        val descriptionValue = description.orEmpty()

        // Traffic text is tested in a fixed order (IPv4, then IPv6, then security group id), and
        // only the first match sets a source. Text that fits none of them, or null traffic, leaves
        // all three source lists unset.
        when {
            traffic != null && SecurityGroupsTraffic.isIPv4(traffic) ->
                permission.ipv4Ranges = arrayOf(IPv4Range(traffic, descriptionValue))
            traffic != null && SecurityGroupsTraffic.isIPv6(traffic) ->
                permission.ipv6Ranges = arrayOf(IPv6Range(traffic, descriptionValue))
            traffic != null && SecurityGroupsTraffic.isSecurityGroupId(traffic) ->
                permission.userIdGroupPairs = arrayOf(UserIdGroupPair(groupId = traffic, description = descriptionValue))
        }

        // The port fields depend on the catalogue protocol's ipProtocol, not on the typed protocol
        // text. A custom or unmatched protocol (null here) therefore takes the generic port-range
        // branch.
        when (selectedProtocol?.ipProtocol) {
            // All traffic sends no ports, because null fromPort and toPort are skipped when the
            // payload is built.
            PROTOCOL_ALL_TRAFFIC -> {
                permission.fromPort = null
                permission.toPort = null
            }
            PROTOCOL_ICMP, PROTOCOL_ICMPV6 -> {
                // For ICMP the port fields carry the ICMP type (fromPort) and the ICMP code
                // (toPort). Both are read only from formFields, never from scraped components.
                val icmpTypeInput = formFields[ICMP_TYPE_DROPDOWN]
                val icmpCodeInput = formFields[ICMP_CODE_DROPDOWN]
                val controlMessages = selectedProtocol?.controlMessages

                // Example: type "3" that matches a control message of type 3 gives fromPort "3".
                // If the code text is missing or not among that type's codes, toPort is "-1". An
                // unmatched type gives "-1" for both, as do no control messages or no stored type.
                if (controlMessages != null && icmpTypeInput != null) {
                    val selectedType = controlMessages.find { it.type == icmpTypeInput.toIntOrNull() }
                    permission.fromPort = selectedType?.type?.toString() ?: "-1"

                    val selectedCode = selectedType?.codes?.find { it.code == icmpCodeInput?.toIntOrNull() }
                    permission.toPort = selectedCode?.code?.toString() ?: "-1"
                } else {
                    permission.fromPort = "-1"
                    permission.toPort = "-1"
                }
            }
            else -> {
                // Typed port text takes priority over the protocol's default range. If the typed
                // text doesn't parse, the ports stay unset rather than falling back. The default
                // is used only when no port range value was obtained at all.
                val portRangeToSet = when {
                    portRangeInput != null -> extractPortRange(portRangeInput)
                    selectedProtocol?.portRange?.fromPort != null && selectedProtocol.portRange?.toPort != null ->
                        Pair(selectedProtocol.portRange!!.fromPort!!, selectedProtocol.portRange!!.toPort!!)
                    else -> null
                }

                // With no range, fromPort and toPort keep whatever IPPermission() starts with.
                if (portRangeToSet != null) {
                    permission.fromPort = portRangeToSet.first.toString()
                    permission.toPort = portRangeToSet.second.toString()
                }
            }
        }

        return permission
    }

    /**
     * Extracts port range from input string.
     * Handles formats: "All", "N/A", single port (e.g., "80"), or range (e.g., "80-90").
     * Returns Pair(fromPort, toPort) or null if invalid.
     */
    private fun extractPortRange(portRangeInput: String): Pair<Int, Int>? {
        // Replace "All" and "N/A" with "-1"
        val cleanedInput = portRangeInput.replace(PORT_ALL, "-1").replace(PORT_NA, "-1").trim()

        // Only empty or whitespace input, after the replacements, returns null here.
        if (cleanedInput.isBlank()) return null

        // Check if it's a single port (a leading minus is allowed)
        val isNumericOrRange = cleanedInput.all { it.isDigit() || (it == '-' && cleanedInput.indexOf(it) == 0) }

        // Traces: "All" becomes "-1" and gives (-1, -1). "80" gives (80, 80). Both "80-90" and "80
        // - 90" (the form this class displays) give (80, 90). "80-90-100" fails the two-parts
        // check and gives null, as does "http". Bounds are passed through unchecked, so "90-80"
        // gives (90, 80).
        return when {
            isNumericOrRange -> {
                // Try parsing as single port
                cleanedInput.toIntOrNull()?.let { port ->
                    Pair(port, port)
                }
            }
            // Text starting with '-' that also holds non-digit characters skips this branch and
            // ends in null.
            cleanedInput.contains("-") && !cleanedInput.startsWith("-") -> {
                // Try parsing as range (e.g., "80-443")
                val parts = cleanedInput.split("-")
                if (parts.size == 2) {
                    val fromPort = parts[0].trim().toIntOrNull()
                    val toPort = parts[1].trim().toIntOrNull()
                    if (fromPort != null && toPort != null) {
                        Pair(fromPort, toPort)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Gives the index of the first body component with that id, or -1 when there is none.
     */
    private fun findElementIndex(componentList: List<ListItem>, elementId: String): Int {
        return componentList.indexOfFirst { it.id == elementId }
    }

    /**
     * Pairs the component with its index, so a -1 from findElementIndex becomes null instead of an
     * out-of-range read.
     */
    private fun getElementAtIndexOrNull(index: Int, formState: FormState): Pair<ListItem, Int>? {
        return if (index >= 0 && index < formState.body.size) {
            formState.body[index] to index
        } else {
            null
        }
    }

    /**
     * Replaces one component in a new body list and returns a copied FormState; the passed-in
     * state's list is not changed. An index of -1 means not found and returns the input as is. Any
     * other index must lie inside body, or the set throws.
     */
    private fun modifyComponentAtIndex(
        componentIndex: Int,
        modifiedComponent: ListItem,
        formState: FormState
    ): FormState {
        if (componentIndex != -1) {
            val componentList = formState.body.toMutableList()
            componentList[componentIndex] = modifiedComponent
            return formState.copy(body = componentList)
        }
        return formState
    }

    // Sets the hidden flag of a dropdown or text field
    private fun showHideComponent(formState: FormState, elementId: String, hide: Boolean): FormState {
        // Components other than DropdownComponent and TextFieldComponent, and ids not in body,
        // leave the state as it was.
        val elementIndex = findElementIndex(formState.body, elementId)
        if (elementIndex != -1) {
            val element = formState.body[elementIndex]
            val modifiedElement = when (element) {
                is DropdownComponent -> element.copy(isHidden = hide)
                is TextFieldComponent -> element.copy(isHidden = hide)
                else -> element
            }
            return modifyComponentAtIndex(elementIndex, modifiedElement, formState)
        }
        return formState
    }

    /**
     * Returns a new FormState after a selection changes. elementId names the changed component and
     * selectedOption its chosen value, which for the rule type dropdown is a protocol id. Only the
     * rule type and ICMP type dropdowns cause changes. Any other id, including the ICMP code
     * dropdown, and any rule type id missing from the catalogue return formState unchanged.
     */
    fun adjustSecurityGroupAddRuleLayout(
        elementId: String,
        selectedOption: String,
        formState: FormState
    ): FormState {
        when (elementId) {
            // Security Groups handlers
            RULE_TYPE_DROPDOWN -> {
                // From here on, the matched catalogue protocol shadows the string parameter of the
                // same name.
                val selectedOption = SecurityGroupsNetworkProtocols.INSTANCE.networkProtocols?.protocols?.find { it.id == selectedOption }

                if (selectedOption != null) {
                    // Each step below reads and rewrites this running copy, so later changes build
                    // on earlier ones. Indices found earlier stay valid because no step adds or
                    // removes components.
                    var updatedServiceRequestState = formState

                    // Update protocolTextfield display
                    val protocolElementIndex = findElementIndex(formState.body, PROTOCOL_TEXTFIELD)
                    if (protocolElementIndex != -1) {
                        val protocolElement = formState.body[protocolElementIndex]
                        if (protocolElement is TextFieldComponent) {
                            val isProtocolLocked = selectedOption.ipProtocolLocked
                            // The protocol field shows the catalogue's display text and
                            // placeholder. It is editable only when the protocol is not locked.
                            updatedServiceRequestState = modifyComponentAtIndex(
                                protocolElementIndex,
                                protocolElement.copy(
                                    input = selectedOption.ipProtocolDisplay,
                                    placeholder = selectedOption.ipProtocolDisplayPlaceholder ?: "",
                                    isEnabled = !isProtocolLocked
                                ),
                                updatedServiceRequestState
                            )
                        }
                    }

                    // Show/hide components based on selected protocol
                    val protocol = selectedOption.ipProtocol

                    // Visibility of the ICMP dropdowns and the port range follows the protocol's
                    // ipProtocol, the same split buildSecurityGroupIPPermission uses for ports.
                    when (protocol) {
                        PROTOCOL_ALL_TRAFFIC -> {
                            // All traffic - hide ICMP type, ICMP code and port range
                            updatedServiceRequestState = showHideComponent(updatedServiceRequestState, ICMP_TYPE_DROPDOWN, true)
                            updatedServiceRequestState = showHideComponent(updatedServiceRequestState, ICMP_CODE_DROPDOWN, true)
                            updatedServiceRequestState = showHideComponent(updatedServiceRequestState, PORT_RANGE_TEXTFIELD, true)
                        }
                        PROTOCOL_ICMP, PROTOCOL_ICMPV6 -> {
                            // ICMP/ICMPv6 - show ICMP dropdowns, hide port range
                            updatedServiceRequestState = showHideComponent(updatedServiceRequestState, ICMP_TYPE_DROPDOWN, false)
                            updatedServiceRequestState = showHideComponent(updatedServiceRequestState, ICMP_CODE_DROPDOWN, false)
                            updatedServiceRequestState = showHideComponent(updatedServiceRequestState, PORT_RANGE_TEXTFIELD, true)

                            // Update icmpTypeDropdown options if it has multiple controlMessages
                            val icmpTypeElementIndex = findElementIndex(updatedServiceRequestState.body, ICMP_TYPE_DROPDOWN)
                            if (icmpTypeElementIndex != -1) {
                                val icmpTypeElement = updatedServiceRequestState.body[icmpTypeElementIndex]
                                if (icmpTypeElement is DropdownComponent) {
                                    val controlMessages = selectedOption.controlMessages
                                    // The type picker is enabled, and gets a fresh option sheet,
                                    // only when there is more than one control message. With one
                                    // or none it is disabled and keeps its old action. Each
                                    // option's value is the ICMP type number as a string, which
                                    // the ICMP_TYPE_DROPDOWN branch parses back with toIntOrNull.
                                    val shouldUpdateIcmpTypeOptions = controlMessages != null && controlMessages.size > 1

                                    updatedServiceRequestState = modifyComponentAtIndex(
                                        icmpTypeElementIndex,
                                        icmpTypeElement.copy(
                                            isEnabled = shouldUpdateIcmpTypeOptions,
                                            action = if (shouldUpdateIcmpTypeOptions && controlMessages != null) {
                                                ModalAction(
                                                    title = MODAL_TITLE_SELECT_ICMP_TYPE,
                                                    style = MODAL_STYLE_ACTION_SHEET,
                                                    options = controlMessages.map { controlMessage ->
                                                        ModalActionOption(
                                                            style = MODAL_STYLE_DEFAULT,
                                                            title = controlMessage.name,
                                                            value = JsonPrimitive(controlMessage.type.toString())
                                                        )
                                                    }
                                                )
                                            } else {
                                                // No update - keep current action
                                                icmpTypeElement.action
                                            }
                                        ),
                                        updatedServiceRequestState
                                    )
                                }
                            }

                            // Reset icmpCodeDropdown until an ICMP type is selected
                            val icmpCodeElementIndex = findElementIndex(updatedServiceRequestState.body, ICMP_CODE_DROPDOWN)
                            if (icmpCodeElementIndex != -1) {
                                val icmpCodeElement = updatedServiceRequestState.body[icmpCodeElementIndex]
                                if (icmpCodeElement is DropdownComponent) {
                                    // Only isEnabled changes. The code dropdown's input and action
                                    // stay as they were until the ICMP type branch refills them.
                                    updatedServiceRequestState = modifyComponentAtIndex(
                                        icmpCodeElementIndex,
                                        icmpCodeElement.copy(
                                            isEnabled = false
                                        ),
                                        updatedServiceRequestState
                                    )
                                }
                            }
                        }
                        else -> {
                            // Other protocols - hide ICMP dropdowns, show port range
                            updatedServiceRequestState = showHideComponent(updatedServiceRequestState, ICMP_TYPE_DROPDOWN, true)
                            updatedServiceRequestState = showHideComponent(updatedServiceRequestState, ICMP_CODE_DROPDOWN, true)
                            updatedServiceRequestState = showHideComponent(updatedServiceRequestState, PORT_RANGE_TEXTFIELD, false)

                            // Handle port range for the selected protocol
                            val portRangeElementIndex = findElementIndex(updatedServiceRequestState.body, PORT_RANGE_TEXTFIELD)
                            if (portRangeElementIndex != -1) {
                                val portRangeElement = updatedServiceRequestState.body[portRangeElementIndex]
                                if (portRangeElement is TextFieldComponent) {
                                    val portRange = selectedOption.portRange

                                    // Display text from the catalogue range: (-1, -1) shows "All",
                                    // (443, 443) shows "443" and (1024, 65535) shows "1024 -
                                    // 65535". Each of these parses back through extractPortRange
                                    // to the same pair. Without both ports, the field shows the
                                    // value stored in formFields, or "".
                                    val portDisplay = when {
                                        portRange?.fromPort != null && portRange.toPort != null -> {
                                            // Case 1: fromPort and toPort exist and are equal
                                            if (portRange.fromPort == portRange.toPort) {
                                                when (val portValue = portRange.fromPort) {
                                                    -1 -> PORT_ALL // All ports
                                                    else -> portValue.toString()
                                                }
                                            } else {
                                                // Case 2: fromPort and toPort exist and are not equal
                                                "${portRange.fromPort} - ${portRange.toPort}"
                                            }
                                        }
                                        // Fall back to the stored form value
                                        else -> formFields[PORT_RANGE_TEXTFIELD] ?: ""
                                    }

                                    // The field is editable only when the protocol has a port
                                    // range that isn't locked, so a protocol with no portRange
                                    // gets a disabled field.
                                    updatedServiceRequestState = modifyComponentAtIndex(
                                        portRangeElementIndex,
                                        portRangeElement.copy(
                                            isEnabled = portRange != null && !portRange.portRangeLocked,
                                            input = portDisplay,
                                            placeholder = portRange?.portRangePlaceholder ?: ""
                                        ),
                                        updatedServiceRequestState
                                    )
                                }
                            }
                        }
                    }

                    return updatedServiceRequestState
                }
            }

            ICMP_TYPE_DROPDOWN -> {
                // The protocol is found through the id stored in formFields, so this branch relies
                // on the rule type being recorded there before an ICMP type is picked.
                val selectedProtocolId = formFields[RULE_TYPE_DROPDOWN]
                val selectedProtocol = SecurityGroupsNetworkProtocols.INSTANCE.networkProtocols?.protocols?.find {
                    it.id == selectedProtocolId
                }

                val selectedControlMessage = selectedProtocol?.controlMessages?.find {
                    // A non-numeric option is looked up as type -1.
                    it.type == (selectedOption.toIntOrNull() ?: -1)
                }

                if (selectedControlMessage != null) {
                    val elementIndex = findElementIndex(formState.body, ICMP_CODE_DROPDOWN)
                    if (elementIndex != -1) {
                        val element = formState.body[elementIndex]
                        if (element is DropdownComponent) {
                            val codes = selectedControlMessage.codes
                            // codes.first() needs at least one code for the chosen control
                            // message; an empty list throws. The first code's name is shown as the
                            // default pick, and the picker is enabled only with more than one
                            // code.
                            val shouldUpdateOptions = codes.size > 1

                            return modifyComponentAtIndex(
                                elementIndex,
                                element.copy(
                                    isEnabled = shouldUpdateOptions,
                                    input = codes.first().name,
                                    action = if (shouldUpdateOptions) {
                                        // Option values are code numbers as strings, which
                                        // buildSecurityGroupIPPermission reads from formFields
                                        // with toIntOrNull.
                                        ModalAction(
                                            title = MODAL_TITLE_SELECT_ICMP_CODE,
                                            style = MODAL_STYLE_ACTION_SHEET,
                                            options = codes.map { code ->
                                                ModalActionOption(
                                                    style = MODAL_STYLE_DEFAULT,
                                                    title = code.name,
                                                    value = JsonPrimitive(code.code.toString())
                                                )
                                            }
                                        )
                                    } else {
                                        element.action
                                    }
                                ),
                                formState
                            )
                        }
                    }
                }
            }
        }

        // Reached for unhandled ids, unknown protocols, unmatched ICMP types, or an ICMP code
        // component that is missing or not a dropdown.
        return formState
    }

    /**
     * Loads the catalogue, stores the first protocol's id as the rule type and gives the rule type
     * dropdown its option sheet. When the dropdown already shows the first protocol's name, it
     * also locks the protocol field, sets the port placeholder and hides the ICMP dropdowns. If
     * there is no rule type dropdown, it returns formState unchanged and leaves formFields
     * untouched.
     */
    fun initializeSecurityGroupAddRulePage(
        mirozaJson: Json,
        formState: FormState
    ): FormState {
        // Initialize security groups protocols singleton
        SecurityGroupsNetworkProtocols.INSTANCE.initialize(mirozaJson)
        // The singleton is loaded first, because the catalogue lookups here and in the other
        // methods all read it.
        val networkProtocols = SecurityGroupsNetworkProtocols.INSTANCE.networkProtocols

        var updatedServiceRequestState = formState

        // Find and update ruleTypeDropdown
        val ruleTypeDropdownIndex = findElementIndex(formState.body, RULE_TYPE_DROPDOWN)
        if (ruleTypeDropdownIndex == -1 || formState.body.size <= ruleTypeDropdownIndex) {
            return formState
        }

        // Default rule type: the first protocol's id, as the dropdown's options store it
        val defaultRuleTypeValue = networkProtocols?.protocols?.first()?.id ?: PROTOCOL_TCP

        // Store default value in formFields
        formFields[RULE_TYPE_DROPDOWN] = defaultRuleTypeValue

        // The page is always treated as starting on the first protocol. Its id is stored
        // under RULE_TYPE_DROPDOWN before the dropdown's type is checked.
        val ruleTypeDropdownElement = formState.body[ruleTypeDropdownIndex]

        // The default id stored above comes from protocols.first(), which throws on an empty list.
        // "tcp" is used only when the catalogue or its protocol list is null.
        if (ruleTypeDropdownElement is DropdownComponent) {

            // Set the action for ruleTypeDropdown
            val ruleTypeOptions = SecurityGroupsNetworkProtocols.INSTANCE.networkProtocols?.protocols?.map { protocol ->
                ModalActionOption(MODAL_STYLE_DEFAULT, protocol.name, JsonPrimitive(protocol.id))
            } ?: emptyList()

            // Unlike the other updates, this assigns action on the existing component object
            // rather than on a copy, so the option sheet is also visible through the formState
            // passed in. Each option's value is a protocol id, which is what
            // adjustSecurityGroupAddRuleLayout looks up.
            ruleTypeDropdownElement.action = ModalAction(
                title = MODAL_TITLE_SELECT_PROTOCOL,
                style = MODAL_STYLE_ACTION_SHEET,
                options = ruleTypeOptions
            )

            // Get the first protocol (default)
            val defaultProtocol = networkProtocols?.protocols?.first()
            val defaultProtocolName = defaultProtocol?.name

            // If the selected protocol matches the default protocol, update related components
            if (ruleTypeDropdownElement.input == defaultProtocolName) {
                // Make protocolTextfield non-editable, keeping its input
                val protocolTextfieldIndex = findElementIndex(updatedServiceRequestState.body, PROTOCOL_TEXTFIELD)
                // The protocol textfield has to be in body here, since a -1 index makes body[-1]
                // throw.
                val protocolElement = updatedServiceRequestState.body[protocolTextfieldIndex]
                if (protocolElement is TextFieldComponent) {
                    val defaultValue = protocolElement.input
                    updatedServiceRequestState = modifyComponentAtIndex(
                        protocolTextfieldIndex,
                        protocolElement.copy(
                            input = defaultValue,
                            isEnabled = false
                        ),
                        updatedServiceRequestState
                    )
                }

                // Update portRangeTextfield placeholder from the default protocol's port range
                val portRangeElementAndIndex = getElementAtIndexOrNull(
                    findElementIndex(updatedServiceRequestState.body, PORT_RANGE_TEXTFIELD),
                    updatedServiceRequestState
                )
                // Unlike the protocol and ICMP fields, a missing port range field is simply
                // skipped.
                if (portRangeElementAndIndex != null) {
                    val (portRangeElement, portRangeTextfieldIndex) = portRangeElementAndIndex
                    if (portRangeElement is TextFieldComponent) {
                        // Only the placeholder is set; the field's input and enabled flag stay as
                        // the page defines them.
                        val portRange = networkProtocols?.protocols?.first()?.portRange
                        val placeholder = portRange?.portRangePlaceholder ?: ""
                        updatedServiceRequestState = modifyComponentAtIndex(
                            portRangeTextfieldIndex,
                            portRangeElement.copy(
                                placeholder = placeholder
                            ),
                            updatedServiceRequestState
                        )
                    }
                }

                // Hide icmpTypeDropdown and icmpCodeDropdown, keeping their input
                val icmpElements = listOf(ICMP_TYPE_DROPDOWN, ICMP_CODE_DROPDOWN)
                // Both ICMP dropdowns have to be in body, since a -1 index makes the body lookup
                // throw.
                icmpElements.forEach { elementId ->
                    val elementIndex = findElementIndex(updatedServiceRequestState.body, elementId)
                    val element = updatedServiceRequestState.body[elementIndex]
                    if (element is DropdownComponent) {
                        val defaultValue = element.input
                        updatedServiceRequestState = modifyComponentAtIndex(
                            elementIndex,
                            element.copy(
                                input = defaultValue,
                                isHidden = true
                            ),
                            updatedServiceRequestState
                        )
                    }
                }
            }
        }

        return updatedServiceRequestState
    }

    /**
     * Process Security Group add rule request scraping for HTTP actions
     */
    fun processSecurityGroupAddRuleRequest(
        action: RequestHttpAction,
        formState: FormState
    ): RequestHttpAction {
        // The groupId from the incoming args, when present, is copied into the rebuilt payload. A
        // missing args entry or groupId key just leaves it out.
        val argsElement = action.request.parameters[KEY_ARGS] as JsonElement?
        val existingGroupId = argsElement
            ?.let { JsonStrings.asJsonObject(it) }
            ?.get(KEY_GROUP_ID)
            ?.let { JsonStrings.contentString(it) }

        // Each value comes from formFields first and from the scraped component otherwise. Only
        // ids listed in the action's scrapeComponents are read at all.
        val ipPermission = buildSecurityGroupIPPermission(
            ruleType = extractComponentValue(action, formState, RULE_TYPE_DROPDOWN) { (it as? DropdownComponent)?.input },
            traffic = extractComponentValue(action, formState, TRAFFIC_TEXTFIELD) { (it as? TextFieldComponent)?.input },
            protocolInput = extractComponentValue(action, formState, PROTOCOL_TEXTFIELD) { (it as? TextFieldComponent)?.input },
            portRangeInput = extractComponentValue(action, formState, PORT_RANGE_TEXTFIELD) { (it as? TextFieldComponent)?.input },
            description = extractComponentValue(action, formState, DESCRIPTION_TEXTVIEW) { (it as? TextViewComponent)?.input }
        )

        val payload = JsonObject(buildMap {
            if (existingGroupId != null) {
                put(KEY_GROUP_ID, JsonPrimitive(existingGroupId))
            }
            // Exactly one permission is sent, in a one-element ipPermissions array.
            put(KEY_IP_PERMISSIONS, JsonArray(listOf(JsonObject(buildMap {
                ipPermission.ipProtocol?.let { put(KEY_IP_PROTOCOL, JsonPrimitive(it)) }
                // Ports are sent as numbers, and only when they parse as Int. "-1" goes out as -1,
                // while a null port leaves the key out.
                ipPermission.fromPort?.toIntOrNull()?.let { put(KEY_FROM_PORT, JsonPrimitive(it)) }
                ipPermission.toPort?.toIntOrNull()?.let { put(KEY_TO_PORT, JsonPrimitive(it)) }
                ipPermission.ipv4Ranges?.let { ranges ->
                    put(KEY_IPV4_RANGES, JsonArray(ranges.map { range ->
                        JsonObject(buildMap {
                            put(KEY_CIDR_IP, JsonPrimitive(range.cidrIp))
                            // Blank descriptions are left out, including the "" the builder
                            // substitutes for a missing one.
                            range.description?.takeIf { it.isNotBlank() }?.let { desc ->
                                put(KEY_DESCRIPTION, JsonPrimitive(desc))
                            }
                        })
                    }))
                }
                ipPermission.ipv6Ranges?.let { ranges ->
                    put(KEY_IPV6_RANGES, JsonArray(ranges.map { range ->
                        JsonObject(buildMap {
                            put(KEY_CIDR_IPV6, JsonPrimitive(range.cidrIpv6))
                            range.description?.takeIf { it.isNotBlank() }?.let { desc ->
                                put(KEY_DESCRIPTION, JsonPrimitive(desc))
                            }
                        })
                    }))
                }
                ipPermission.userIdGroupPairs?.let { pairs ->
                    put(KEY_USER_ID_GROUP_PAIRS, JsonArray(pairs.map { pair ->
                        JsonObject(buildMap {
                            put(KEY_GROUP_ID, JsonPrimitive(pair.groupId))
                            // userId is sent only when the pair has one; the builder here sets
                            // only groupId and description.
                            pair.userId?.let { userId -> put(KEY_USER_ID, JsonPrimitive(userId)) }
                            pair.description?.takeIf { it.isNotBlank() }?.let { desc ->
                                put(KEY_DESCRIPTION, JsonPrimitive(desc))
                            }
                        })
                    }))
                }
            }))))
        }).toString()

        // The payload travels as a JSON string inside a primitive under args. The new map replaces
        // all of the request's parameters, so any other parameter is dropped.
        val newParameters = mapOf(KEY_ARGS to JsonPrimitive(payload))

        // The original action is left as is, and a copy with the new request is returned.
        return action.copy(
            request = action.request.copy(parameters = newParameters)
        )
    }

    companion object {
        // Protocol constants
        private const val PROTOCOL_TCP = "tcp"
        /**
         * The ipProtocol value treated as all traffic. Both the layout code and the port logic
         * compare against it.
         */
        private const val PROTOCOL_ALL_TRAFFIC = "-1"
        private const val PROTOCOL_ICMP = "icmp"
        private const val PROTOCOL_ICMPV6 = "icmpv6"

        // Port range constants
        private const val PORT_ALL = "All"
        /**
         * "All" is also the display text for a (-1, -1) range, and extractPortRange turns both
         * "All" and "N/A" back into -1.
         */
        private const val PORT_NA = "N/A"

        // Modal style constants
        private const val MODAL_STYLE_DEFAULT = "default"
        private const val MODAL_STYLE_ACTION_SHEET = "actionSheet"

        // Modal title constants
        private const val MODAL_TITLE_SELECT_PROTOCOL = "Select Protocol"
        private const val MODAL_TITLE_SELECT_ICMP_TYPE = "Select ICMP Type"
        private const val MODAL_TITLE_SELECT_ICMP_CODE = "Select ICMP Code"

        // Security Groups constants
        const val RULE_TYPE_DROPDOWN = "ruleTypeDropdown"
        /**
         * These ids must equal the component ids in FormState.body, and they also serve as the
         * keys of formFields.
         */
        const val PROTOCOL_TEXTFIELD = "protocolTextfield"
        const val PORT_RANGE_TEXTFIELD = "portRangeTextfield"
        const val ICMP_TYPE_DROPDOWN = "icmpTypeDropdown"
        const val ICMP_CODE_DROPDOWN = "icmpCodeDropdown"
        const val TRAFFIC_TEXTFIELD = "trafficTextfield"
        const val DESCRIPTION_TEXTVIEW = "descriptionTextview"

        /**
         * Keys of the request parameter and of the JSON payload built in
         * processSecurityGroupAddRuleRequest.
         */
        private const val KEY_ARGS = "args"
        private const val KEY_GROUP_ID = "groupId"
        private const val KEY_IP_PERMISSIONS = "ipPermissions"
        private const val KEY_IP_PROTOCOL = "ipProtocol"
        private const val KEY_FROM_PORT = "fromPort"
        private const val KEY_TO_PORT = "toPort"
        private const val KEY_IPV4_RANGES = "ipv4Ranges"
        private const val KEY_IPV6_RANGES = "ipv6Ranges"
        private const val KEY_CIDR_IP = "cidrIp"
        private const val KEY_CIDR_IPV6 = "cidrIpv6"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_USER_ID = "userId"
        private const val KEY_USER_ID_GROUP_PAIRS = "userIdGroupPairs"

        /**
         * True for the three dropdown ids, although adjustSecurityGroupAddRuleLayout acts only on
         * the rule type and ICMP type ones.
         */
        fun isSecurityGroupAddRuleDropdown(elementId: String): Boolean {
            return elementId == RULE_TYPE_DROPDOWN ||
                    elementId == ICMP_TYPE_DROPDOWN ||
                    elementId == ICMP_CODE_DROPDOWN
        }
    }
}
