/*
 * Runs one support case submission as a chain of stages: an attachment-expiry gate, a credentials
 * check, the CreateCase call, then DescribeCases. Any stage can stop the flow early by writing
 * into the view model's _supportFormState. The form state and codes captured at construction feed
 * every stage, and one credentials object is reused for both calls. A failed CreateCase ends with
 * an in-form error or, on access denied, a dismissed form. A failed DescribeCases is only recorded
 * in apiErrors, and the case is still marked Created without a display ID.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreateCaseRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreatingCaseStatus
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeCasesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiError
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFormValidators
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiName
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseFormState
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update
import java.util.Collections

// Submits the support case form: CreateCase, then DescribeCases to resolve the case display ID.
internal class SupportCaseSubmission(
    private val formState: SupportCaseFormState,
    private val viewModel: ObnoDorViewModel,
    private val current: SupportFormUiState,
    private val serviceCode: String,
    private val categoryCode: String,
    private val severityCode: String,
    private val intent: QSupportCaseIntent,
) {
    suspend fun submit() {
        // The submit-time gate: if the cached attachment set has expired at the moment of submit,
        // block the case creation. Clear the attachment set, surface an error, and log
        // ui_amazon_q_support_case_attachment_set_expired.
        if (formState.attachmentSetId != null &&
            SupportFormValidators.isAttachmentSetExpired(
                attachmentSetId = formState.attachmentSetId,
                nowInEpochSeconds = viewModel.awsClock.currentTimeMillis() / 1000,
                connectionSetExpiryFor = { formState.attachmentSetExpiryTime?.let(viewModel::parseIsoToEpochMs)?.div(1000) }
            )
        ) {
            // Both sides of the expiry check are in whole epoch seconds. For example, a clock
            // reading of 1700000000500 ms becomes 1700000000, and the stored expiry string is
            // parsed to milliseconds, then divided by 1000, or passed as null when absent.
            viewModel.logSupportCw(
                name = "ui_amazon_q_support_case_attachment_set_expired",
            )
            // The update uses it?.copy, so a null form state stays null. Clearing attachmentSetId
            // means a retried submit skips this gate and sends no attachments.
            viewModel._supportFormState.update {
                it?.copy(
                    creatingStatus = CreatingCaseStatus.Error(
                        validationMessage = Strings.SUPPORT_CASE_ATTACH_EXPIRED.localized()
                    ),
                    formState = it.formState.copy(
                        attachmentNames = emptyList(),
                        attachmentSetId = null,
                        attachmentSetExpiryTime = null
                    )
                )
            }
            return
        }

        // Credentials are fetched once, after the expiry gate, and reused for both CreateCase and
        // DescribeCases. A null result aborts before any network call.
        val credentials = viewModel.authenticationManager.getACMACredentialsForKMP()
        if (credentials == null) {
            viewModel.logSupportCw(
                name = "ui_amazon_q_support_case_no_credentials",
                additionalMetadatas = "submitSupportCase",
            )
            // The error carries no validation message here, unlike the expiry case.
            viewModel._supportFormState.update {
                it?.copy(
                    creatingStatus = CreatingCaseStatus.Error()
                )
            }
            return
        }

        val communicationBody = viewModel.buildCommunicationBody(formState.description)
        // Two-step submission: CreateCase to enqueue the case, then DescribeCases to resolve
        // its display ID for the success state.
        viewModel.logSupportApiCalled(
            name = "api_support_case_create_case",
        )
        val createResult = viewModel.supportApi.createCase(
            credentials = credentials,
            request = CreateCaseRequest(
                issueType = current.issueType,
                serviceCode = serviceCode,
                categoryCode = categoryCode,
                severityCode = severityCode,
                subject = formState.subject.ifBlank {
                    // The ifBlank lambda runs only when the subject is empty or whitespace, so a
                    // default subject is generated just for those cases.
                    viewModel.defaultSubjectForToday()
                },
                communicationBody = communicationBody,
                ccEmailAddresses = viewModel.parseAdditionalContacts(
                    formState.additionalContacts
                ),
                attachmentSetId = formState.attachmentSetId,
                ctiPredictionId = intent.ctiPredictionId,
                issueSummaryPredictionId = intent.issueSummaryPredictionId,
                utteranceId = intent.utteranceId,
                conversationId = intent.conversationId,
            )
        )
        // On failure, every branch of this block returns from submit, so execution only continues
        // past here with a successful CreateCase response.
        val createCaseResponse = createResult.getOrElse { throwable ->
            viewModel.logSupportApiFailure(
                name = "api_support_case_create_case_failure",
                error = throwable,
            )
            // The converted error decides the outcome: access denied leaves the form entirely, and
            // anything else is stored as an API error.
            val supportApiError = viewModel.toSupportApiError(throwable)

            // If create comes back AccessDenied, dismiss the form and emit the fallback
            // utterance instead of showing an in-form error.
            if (supportApiError.isAccessDenied) {
                viewModel.dismissFormWithCreateCaseAccessDeniedUtterance()
                return
            }

            // An empty map is replaced by an immutable singleton map. Otherwise the existing
            // entries are copied into a new LinkedHashMap, keeping their order, and CREATE_CASE is
            // added or overwritten. For example, {DESCRIBE_CASES: e1} becomes {DESCRIBE_CASES: e1,
            // CREATE_CASE: e2}.
            viewModel._supportFormState.update {
                it?.copy(
                    apiErrors = if (it.apiErrors.isEmpty()) {
                        Collections.singletonMap(SupportApiName.CREATE_CASE, supportApiError)
                    } else {
                        LinkedHashMap(it.apiErrors).apply { put(SupportApiName.CREATE_CASE, supportApiError) }
                    },
                    creatingStatus = CreatingCaseStatus.Error(
                        validationMessage = if (supportApiError.exceptionName == SupportApiError.VALIDATION_EXCEPTION) {
                            // Only a validation exception surfaces its message to the user; every
                            // other failure shows an error with a null message.
                            supportApiError.message
                        } else {
                            null
                        }
                    )
                )
            }
            return
        }
        viewModel.logSupportApiSuccess(
            name = "api_support_case_create_case_success",
        )

        viewModel.logSupportApiCalled(
            name = "api_support_case_describe_cases",
        )
        // DescribeCases is queried for exactly the one case ID just returned by CreateCase.
        val describeCasesResponse = viewModel.supportApi.describeCases(
            credentials = credentials,
            request = DescribeCasesRequest(caseIdList = listOf(createCaseResponse.caseId)),
        ).onSuccess {
            viewModel.logSupportApiSuccess(
                name = "api_support_case_describe_cases_success",
            )
        }.getOrElse { throwable ->
            viewModel.logSupportApiFailure(
                name = "api_support_case_describe_cases_failure",
                error = throwable,
            )
            val describeError = viewModel.toSupportApiError(throwable)
            // The same merge rule as for CREATE_CASE applies, keyed by DESCRIBE_CASES, and
            // creatingStatus is left unchanged here.
            viewModel._supportFormState.update {
                it?.copy(
                    apiErrors = if (it.apiErrors.isEmpty()) {
                        Collections.singletonMap(SupportApiName.DESCRIBE_CASES, describeError)
                    } else {
                        LinkedHashMap(it.apiErrors).apply { put(SupportApiName.DESCRIBE_CASES, describeError) }
                    }
                )
            }
            // Yielding null lets the flow continue: the case already exists, so only its display
            // ID is lost.
            null
        }

        // The display ID is null when DescribeCases failed, or when the response has no cases list
        // or an empty one.
        val caseDisplayId = describeCasesResponse?.cases?.firstOrNull()?.displayId

        // Created is set even with a null display ID, and only after that is the submission marked
        // on the view model.
        viewModel._supportFormState.update { it?.copy(creatingStatus = CreatingCaseStatus.Created(caseDisplayId)) }
        viewModel.markSupportCaseSubmitted(caseDisplayId)
    }
}
