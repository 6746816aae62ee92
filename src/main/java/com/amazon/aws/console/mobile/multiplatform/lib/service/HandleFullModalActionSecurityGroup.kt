/*
 * Loads a modal page for a security group, lets the security group handler initialize the loaded
 * form, and shows the result as a bottom sheet. The sheet's button turns the action's chained
 * instructions into a concrete action. Only a RequestHttpAction result is acted on: the handler
 * builds the add-rule request from it and the initialized form, and the performer triggers that
 * request. If the page fails to load, a generic error page is rendered.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import mellavo.morph
import app.list.FormState
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ServicesGenericError
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorUtilsKt.getErrorPage
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction

/**
 * Handle a full modal action.
 */
internal suspend fun ServiceInteractionPerformer.handleFullModalActionSecurityGroup(
    service: String?,
    resource: String,
    fullModalAction: FullModalAction
) {
    executeModalServicePageRepository(service, resource, fullModalAction.target)
        .onSuccess { formState ->
            val initializedFormState = securityGroupHandler.initializeSecurityGroupAddRulePage(json, formState)
            modalPageContent = ServiceBottomSheetType.PageContent(
                title = fullModalAction.title,
                page = initializedFormState,
                buttonText = fullModalAction.actionTitle
            ) {
                // Runs only when the sheet button is pressed, not when the sheet is shown.
                handleChainedSecurityGroupAction(
                    fullModalAction,
                    this@handleFullModalActionSecurityGroup,
                    initializedFormState
                )
            }
            viewModel.showBottomSheet(modalPageContent)
        }.onFailure {
            viewModel.renderError(
                getErrorPage(ServicesGenericError())
            )
        }
}

private fun handleChainedSecurityGroupAction(
    action: FullModalAction,
    p: ServiceInteractionPerformer,
    formState: FormState
) {
    val chainedAction = action.chainedActionInstructions?.let {
        // Missing jsonData falls back to the empty object "{}" so parsing always has input; with
        // no chained instructions, chainedAction is null and the when below does nothing.
        morph(it, p.json.parseToJsonElement(action.jsonData?.toString() ?: "{}"), p.miroza)
    }
    // Any result type other than RequestHttpAction is ignored.
    when (chainedAction) {
        is RequestHttpAction -> {
            chainedAction.let { action ->
                p.onActionTriggered(p.securityGroupHandler.processSecurityGroupAddRuleRequest(action, formState))
            }
        }
    }
}
