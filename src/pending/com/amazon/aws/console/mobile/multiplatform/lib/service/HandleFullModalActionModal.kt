/*
 * Loads a modal form page and shows it as a bottom sheet; isButtonEnabled decides whether its
 * button is enabled. Pressing the button turns the action's chained instructions into a concrete
 * action filled from the form. For an OpenUrlAction, {inpN} placeholders in the URL get
 * URL-encoded input values, the sheet is dismissed, and the URL is opened. For a
 * RequestHttpAction, {sel} takes the first selected value and {inpN} takes scraped component
 * values in the request parameters and endpoint, and the request is then triggered. Input values
 * come from the performer's formFields map first, falling back to the component's own input.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import action.morph
import extensions.modifyWithValueFilter
import helpers.decodeStringOrNull
import helpers.toJsonString
import app.list.FormState
import app.list.ListItem
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ServicesGenericError
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.getErrorPage
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Handle a full modal action.
 */
internal suspend fun ServiceInteractionPerformer.handleFullModalActionModal(
    service: String,
    resource: String,
    fullModalAction: FullModalAction
) {
    executeModalServicePageRepository(service, resource, fullModalAction.target)
        .onSuccess { formState ->
            modalPageContent = ServiceBottomSheetType.PageContent(
                title = fullModalAction.title,
                form = formState,
                buttonTitle = fullModalAction.actionTitle,
                isButtonEnabled = isButtonEnabled(formState),
                {
                    handleChainedModalAction(
                        fullModalAction,
                        this@handleFullModalActionModal,
                        formState
                    )
                }
            )
            viewModel.showBottomSheet(modalPageContent)
        }.onFailure {
            viewModel.renderError(
                ServicesGenericError().getErrorPage()
            )
        }
}

/**
 * Current input of a form component, or an empty string for components without input.
 */
private fun ListItem.modifyInput(): String = when (this) {
    is TextFieldComponent -> input ?: ""
    is TextViewComponent -> input ?: ""
    is DropdownComponent -> input
    else -> ""
}

private fun handleChainedModalAction(
    action: FullModalAction,
    p: ServiceInteractionPerformer,
    formState: FormState
) {
    val chainedAction = action.chainedActionInstructions?.let {
        it.morph(p.json.parseToJsonElement(action.jsonData?.toString() ?: "{}"), p.miroza)
    }
    when (chainedAction) {
        is OpenUrlAction -> {
            var urlTemplate = chainedAction.url
            // Each input component fills the next {inpN} placeholder, in form order
            var inputIndex = 0
            // Only input components advance the index: for a body of [text field, a component of
            // another type, dropdown], the text field fills {inp0} and the dropdown fills {inp1}.
            formState.body.forEach { c ->
                if (c is DropdownComponent || c is TextFieldComponent || c is TextViewComponent) {
                    urlTemplate = urlTemplate.replace(
                        "{inp$inputIndex}",
                        (p.formFields[c.id] ?: c.modifyInput()).encodeURLParameter()
                    )
                    inputIndex++
                }
            }
            // The sheet is dismissed before the URL is handed on to be opened.
            p.viewModel.dismissBottomSheet()
            p.handleOpenUrlAction(
                OpenUrlAction(
                    urlTemplate,
                    chainedAction.openExternally,
                    chainedAction.presentation,
                    chainedAction.title ?: action.title
                )
            )
        }
        is RequestHttpAction -> {
            val dataScrappers = chainedAction.scrapeComponents
            // Parameters are held as JSON text so {inpN} placeholders can be swapped by plain
            // string replacement and parsed back into an object below.
            var endpoint = chainedAction.request.parameters.toJsonString(p.json)
            if (p.selectedValues.isNotEmpty()) {
                // Only the first value of the first selection entry is used; a missing value
                // becomes "".
                val selectValue = p.selectedValues[p.selectedValues.keys.first()]?.values?.first()
                chainedAction.confirmation = chainedAction.confirmation?.modifyWithValueFilter(selectValue ?: "")
                val parameterMap = chainedAction.request.parameters.toMutableMap()
                // Each value is encoded to JSON text, {sel} is replaced, and the text is parsed
                // back, e.g. "id-{sel}" with selection "abc" becomes "id-abc".
                parameterMap.forEach {
                    parameterMap[it.key] =
                        p.json.parseToJsonElement(
                            p.json.encodeToString(JsonElement.serializer(), it.value)
                                .replace("{sel}", selectValue ?: "")
                        )
                }
                chainedAction.updateRequest(chainedAction.request.copy(parameters = parameterMap))
            }
            // The scrape component at position idx fills {inp idx}; its value comes from
            // formFields, then the matching form component's input, otherwise "".
            dataScrappers?.forEachIndexed { idx, c ->
                var f = p.formFields[c.componentId]
                    ?: formState.body.firstOrNull { it.id == c.componentId }?.modifyInput() ?: ""
                // JSON values are embedded as escaped string content
                if (p.json.decodeStringOrNull(JsonObject.serializer(), f) != null) {
                    // Backslashes are doubled, then the text is encoded as a JSON string and its
                    // outer quotes are dropped, e.g. {"a":1} becomes {\"a\":1}, which can sit
                    // inside a quoted parameter value.
                    val escaped = f.replace("\\", "\\\\")
                    f = p.json.encodeToString(String.serializer(), escaped).drop(1).dropLast(1)
                } else if (p.json.decodeStringOrNull(JsonArray.serializer(), f) != null) {
                    // Arrays are escaped the same way, except that backslashes are not doubled
                    // first.
                    f = p.json.encodeToString(String.serializer(), f).drop(1).dropLast(1)
                }
                endpoint = endpoint.replace("{inp$idx}", f)
                // The request is updated only when the substituted text still parses as a JSON
                // object. The endpoint's {inp idx} takes the raw formFields value, or "" when it
                // has none, never the component's own input.
                p.json.decodeStringOrNull(JsonObject.serializer(), endpoint)?.let {
                    chainedAction.updateRequest(
                        chainedAction.request.copy(
                            parameters = it,
                            endpoint = chainedAction.request.endpoint.replace("{inp$idx}", p.formFields[c.componentId] ?: "")
                        )
                    )
                }
            }
            // The request is triggered even when there are no scrape components or selections.
            p.onActionTriggered(chainedAction)
        }
    }
}
