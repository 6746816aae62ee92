/*
 * Renders a support-case card in one of three views, chosen from the creation status and the form
 * mode: a success message once a case exists, a read-only preview, or an editable form. The main
 * composable holds no form data of its own; every edit builds a copy of SupportCaseFormState and
 * passes it to onChange, so a field only changes when the caller feeds the new state back in. In
 * the form, Continue hands the state upward once description, service and category are set, the
 * caller moves to Preview, and Submit hands that same state upward again. Access-denied errors in
 * the apiErrors map, keyed by operation name, appear as notes under the matching rows. Shared row,
 * dropdown and text-field helpers give every section the same layout, and toFormState builds the
 * first state from an intent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RadioButtonChecked
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material.icons.outlined.UploadFile
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreatingCaseStatus
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiError
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFormMode
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFormValidators
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportLevel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportServiceCategory
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeSeverityLevelsKt
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAFilledButtonTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownTypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_BUTTON_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DOUBLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.QUADRUPLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SEXTUPLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SUPPORT_CASE_ATTACH_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SUPPORT_CASE_FIELD_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.TRIPLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.model.rememberMarkdownState
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.Cancel

/**
 * Support-case form component. Renders the editable form, its preview, or the success bubble
 * once the case has been created.
 */
@Composable
fun supportCaseComponent(
    title: String,
    issueType: SupportIssueType,
    supportLevel: SupportLevel?,
    services: List<SupportService>,
    severityLevels: List<SeverityLevel>,
    state: SupportCaseFormState,
    onChange: (SupportCaseFormState) -> Unit,
    modifier: Modifier = Modifier,
    mode: SupportFormMode = SupportFormMode.Editable,
    apiErrors: Map<String, SupportApiError> = emptyMap(),
    onChangeSupportLevel: () -> Unit = {},
    onAttachFiles: () -> Unit = {},
    onCancel: () -> Unit = {},
    onContinue: (SupportCaseFormState) -> Unit = {},
    onEdit: () -> Unit = {},
    onSubmit: (SupportCaseFormState) -> Unit = {},
    onViewShown: (SupportCaseViewKind) -> Unit = {},
    onFieldSelected: (SupportCaseField) -> Unit = {},
    isSubmitting: Boolean = false,
    creatingStatus: CreatingCaseStatus = CreatingCaseStatus.Idle,
) {
    // A Created status wins over the mode, so the success view appears even if the caller still
    // passes Preview.
    val isSuccess = creatingStatus is CreatingCaseStatus.Created
    // Success is checked first, then Preview; any other mode falls through to Form.
    val computedViewKind = when {
        isSuccess -> SupportCaseViewKind.Success
        mode == SupportFormMode.Preview -> SupportCaseViewKind.Preview
        else -> SupportCaseViewKind.Form
    }

    // Keyed on the computed kind, so onViewShown runs once each time the view changes, for example
    // Form to Preview, and not on each recomposition caused by typing.
    LaunchedEffect(computedViewKind) { onViewShown(computedViewKind) }

    // The safe cast yields null for every status other than Created, which leaves the form path
    // below.
    val createdCase = creatingStatus as? CreatingCaseStatus.Created
    if (createdCase != null) {
        // The early return means none of the form state below, including the remembered error
        // flag, is read or created while the success view is up.
        supportCaseSuccessBubble(
            displayId = createdCase.displayId,
            apiErrors = apiErrors,
            modifier = modifier
        )
        return
    }

    // Only Editable counts as editable here; every other mode renders the read-only values, while
    // only Preview gets the Edit button in the header.
    val editable = mode == SupportFormMode.Editable

    // Remembered with the contacts text as key, so validation reruns only when that text changes
    // and not when other fields change.
    val additionalContactsValid = remember(state.additionalContacts) {
        SupportFormValidators.isValidAdditionalContacts(state.additionalContacts)
    }

    // Required-field errors are only shown after a continue attempt; reset when the mode changes.
    var showValidationErrors by remember(mode) { mutableStateOf(false) }

    // These flags are worked out on every pass and also gate the Continue action; they only become
    // visible errors once showValidationErrors is true.
    val descriptionMissing = state.description.isBlank()
    val serviceMissing = state.service == null
    val categoryMissing = state.category == null
    // For example, a blank description before any Continue tap gives descriptionMissing true but
    // descriptionError false, so the field is not marked red yet.
    val descriptionError = showValidationErrors && descriptionMissing
    val serviceError = showValidationErrors && serviceMissing
    val categoryError = showValidationErrors && categoryMissing

    // The theme wraps the whole card so that colorScheme() and the typography below resolve
    // against it.
    AcmaTheme {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    colorScheme().material.surfaceContainerLowest,
                    RoundedCornerShape(CORNER_RADIUS_L)
                )
        ) {
            // Header row: the title takes the remaining width by weight, so in Preview the Edit
            // button keeps its own size at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = PADDING_L, top = PADDING_L, end = PADDING_L, bottom = PADDING_M_L),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(FLOAT_XXS),
                    color = colorScheme().material.onSurface,
                    style = ACMATypography.titleMedium
                )
                // The Edit button is disabled while submitting, so the user cannot return to the
                // form while a submit is in flight.
                if (mode == SupportFormMode.Preview) {
                    Spacer(Modifier.width(PADDING_M))
                    OutlinedButton(
                        onClick = onEdit,
                        modifier = Modifier.heightIn(min = SUPPORT_CASE_FIELD_HEIGHT),
                        enabled = !isSubmitting,
                        contentPadding = PaddingValues(PADDING_M, PADDING_XS, PADDING_M, PADDING_XS),
                    ) {
                        Text(Strings.SUPPORT_CASE_EDIT.localized())
                    }
                }
            }

            // The trailing Change link is built only when editable; passing null in Preview makes
            // supportCaseRow draw nothing in that slot.
            supportCaseRow(
                label = Strings.SUPPORT_CASE_SUPPORT_LEVEL.localized(),
                trailing = if (editable) {
                    {
                        Row(
                            modifier = Modifier.clickable { onChangeSupportLevel() },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                Strings.SUPPORT_CASE_CHANGE.localized(),
                                color = colorScheme().material.primary,
                                style = ACMATypography.labelLarge
                            )
                            Spacer(Modifier.width(PADDING_XS))
                            Icon(
                                Icons.AutoMirrored.Outlined.OpenInNew,
                                contentDescription = null,
                                modifier = Modifier.size(PADDING_L),
                                tint = colorScheme().material.primary
                            )
                        }
                    }
                } else {
                    null
                },
            ) {
                // A loading string stands in while supportLevel is null; a denied lookup is
                // reported separately by the note below it.
                Text(
                    supportLevel?.name ?: Strings.SUPPORT_CASE_SUPPORT_LEVEL_LOADING.localized(),
                    color = colorScheme().material.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = ACMATypography.titleMedium
                )
                // Draws nothing unless the map holds an access-denied error for this operation.
                accessDeniedNote(apiErrors[SupportApiName.DESCRIBE_SUPPORT_LEVEL], SupportApiName.DESCRIBE_SUPPORT_LEVEL)
            }

            supportCaseRow(Strings.DESCRIPTION.localized()) {
                if (editable) {
                    // An empty placeholder makes supportCaseTextField drop the placeholder slot
                    // entirely.
                    supportCaseTextField(
                        value = state.description,
                        onValueChange = { onChange(state.copy(description = it)) },
                        placeholder = "",
                        minLines = TRIPLE_LINE,
                        maxLines = SEXTUPLE_LINE,
                        isError = descriptionError,
                    )
                    // Called every time; it returns early when descriptionError is false.
                    requiredFieldError(descriptionError, Strings.SUPPORT_CASE_ERROR_DESCRIPTION_REQUIRED.localized())
                } else {
                    // Blank text in Preview shows the localized "none" string instead of an empty
                    // line.
                    previewValueText(state.description.ifBlank { Strings.SUPPORT_CASE_NONE.localized() })
                }
            }

            // The case type comes only from issueType and is read-only in both modes.
            supportCaseRow(Strings.SUPPORT_CASE_CASE_TYPE.localized()) {
                Text(
                    displayLabel(issueType),
                    color = colorScheme().material.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = ACMATypography.titleMedium
                )
            }

            supportCaseRow(Strings.SUPPORT_CASE_SERVICE.localized()) {
                // Picking a service also clears the category, since category choices come from the
                // selected service's own list and the old choice may not be in the new one. The
                // dropdown is disabled while the service list is empty.
                supportCaseField(
                    editable = editable,
                    selected = state.service,
                    placeholder = Strings.SUPPORT_CASE_SERVICE_PLACEHOLDER.localized(),
                    items = services,
                    itemLabel = { it.name },
                    onSelect = { service ->
                        onFieldSelected(SupportCaseField.Service)
                        onChange(state.copy(service = service, category = null))
                    },
                    enabled = services.isNotEmpty(),
                    isError = serviceError,
                    errorText = Strings.SUPPORT_CASE_ERROR_SERVICE_REQUIRED.localized(),
                )
                // Draws nothing unless DescribeServices is in the map as access-denied.
                accessDeniedNote(apiErrors[SupportApiName.DESCRIBE_SERVICES], SupportApiName.DESCRIBE_SERVICES)
            }

            supportCaseRow(Strings.SUPPORT_CASE_CATEGORY.localized()) {
                // Choices come from the selected service's categories; with no service the list is
                // empty and the dropdown is disabled until one is chosen.
                supportCaseField(
                    editable = editable,
                    selected = state.category,
                    placeholder = Strings.SUPPORT_CASE_CATEGORY_PLACEHOLDER.localized(),
                    items = state.service?.categories ?: emptyList(),
                    itemLabel = { it.name },
                    onSelect = { category ->
                        onFieldSelected(SupportCaseField.Category)
                        onChange(state.copy(category = category))
                    },
                    enabled = state.service != null,
                    isError = categoryError,
                    errorText = Strings.SUPPORT_CASE_ERROR_CATEGORY_REQUIRED.localized(),
                )
            }

            supportCaseRow(Strings.SUPPORT_CASE_SEVERITY.localized()) {
                // Labels for both the menu and the preview come from the level together with
                // issueType. No errorText is passed, so severity never shows a required-field
                // error and Continue does not check it.
                supportCaseField(
                    editable = editable,
                    selected = state.severity,
                    placeholder = Strings.SUPPORT_CASE_SEVERITY_PLACEHOLDER.localized(),
                    items = severityLevels,
                    itemLabel = { DescribeSeverityLevelsKt.displayLabel(it, issueType) },
                    onSelect = { severity ->
                        onFieldSelected(SupportCaseField.Severity)
                        onChange(state.copy(severity = severity))
                    },
                    enabled = severityLevels.isNotEmpty(),
                    itemSubtitle = { DescribeSeverityLevelsKt.displayDescription(it) },
                    previewLabel = { DescribeSeverityLevelsKt.displayLabel(it, issueType) },
                )
                // Draws nothing unless DescribeSeverityLevels is in the map as access-denied.
                accessDeniedNote(apiErrors[SupportApiName.DESCRIBE_SEVERITY_LEVELS], SupportApiName.DESCRIBE_SEVERITY_LEVELS)
            }

            // The second argument is the italic sublabel shown next to the row label.
            supportCaseRow(
                Strings.SUPPORT_CASE_ADDITIONAL_CONTACTS.localized(),
                Strings.SUPPORT_CASE_OPTIONAL.localized()
            ) {
                if (editable) {
                    // Unlike the required fields, an invalid contacts value is marked at once,
                    // without waiting for a Continue tap.
                    supportCaseTextField(
                        value = state.additionalContacts,
                        onValueChange = { onChange(state.copy(additionalContacts = it)) },
                        placeholder = Strings.SUPPORT_CASE_CONTACTS_PLACEHOLDER.localized(),
                        minLines = DOUBLE_LINE,
                        maxLines = QUADRUPLE_LINE,
                        isError = !additionalContactsValid,
                    )
                    // The inline message follows additionalContactsValid directly, the same flag
                    // that disables the Continue button.
                    if (!additionalContactsValid) {
                        Spacer(Modifier.height(PADDING_XS))
                        Text(
                            Strings.SUPPORT_CASE_CONTACTS_INVALID.localized(),
                            color = colorScheme().material.error,
                            style = ACMATypography.bodySmall
                        )
                    }
                    // The helper text shows in the editable form whether or not the contacts are
                    // valid.
                    Spacer(Modifier.height(PADDING_M))
                    Text(
                        Strings.SUPPORT_CASE_CONTACTS_HELPER.localized(),
                        color = colorScheme().material.onSurfaceVariant,
                        style = ACMATypography.bodySmall
                    )
                } else {
                    previewValueText(state.additionalContacts.ifBlank { Strings.SUPPORT_CASE_NONE.localized() })
                }
            }

            supportCaseRow(
                Strings.SUPPORT_CASE_ATTACHMENTS.localized(),
                Strings.SUPPORT_CASE_OPTIONAL.localized()
            ) {
                if (editable) {
                    // The whole tile is clickable and only calls onAttachFiles; this component
                    // picks no files and only shows the names already in state.attachmentNames.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = SUPPORT_CASE_FIELD_HEIGHT)
                            .clip(RoundedCornerShape(CORNER_RADIUS_M))
                            .background(colorScheme().material.surface)
                            .border(
                                SUPPORT_CASE_ATTACH_BORDER,
                                colorScheme().material.primary,
                                RoundedCornerShape(CORNER_RADIUS_M)
                            )
                            .clickable { onAttachFiles() }
                            .padding(horizontal = PADDING_L, vertical = PADDING_M_L),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Outlined.UploadFile,
                            contentDescription = null,
                            modifier = Modifier.size(PADDING_L),
                            tint = colorScheme().material.primary
                        )
                        Spacer(Modifier.width(PADDING_M))
                        Text(
                            Strings.SUPPORT_CASE_ATTACH_FILES.localized(),
                            color = colorScheme().material.primary,
                            fontWeight = FontWeight.SemiBold,
                            style = ACMATypography.labelLarge
                        )
                    }
                    // Bullets appear only once at least one name exists; attachmentBullets shows
                    // at most three.
                    if (state.attachmentNames.isNotEmpty()) {
                        Spacer(Modifier.height(PADDING_M))
                        attachmentBullets(state.attachmentNames)
                    }
                    Spacer(Modifier.height(PADDING_M))
                    Text(
                        Strings.SUPPORT_CASE_ATTACHMENTS_HELPER.localized(),
                        color = colorScheme().material.onSurfaceVariant,
                        style = ACMATypography.bodySmall
                    )
                } else {
                    // Preview shows the names when there are any, otherwise the localized "none"
                    // string.
                    if (state.attachmentNames.isNotEmpty()) {
                        attachmentBullets(state.attachmentNames)
                    } else {
                        previewValueText(Strings.SUPPORT_CASE_NONE.localized())
                    }
                }
                // Checked in both modes; the same ADD_ATTACHMENTS_TO_SET error also triggers the
                // footer note just below.
                accessDeniedNote(apiErrors[SupportApiName.ADD_ATTACHMENTS_TO_SET], SupportApiName.ADD_ATTACHMENTS_TO_SET)
            }

            // Sits after all rows and before the divider, and draws nothing unless
            // ADD_ATTACHMENTS_TO_SET is access-denied.
            continueInSupportCenterNote(apiErrors)

            HorizontalDivider(color = colorScheme().material.outlineVariant)

            if (editable) {
                // The Continue lambda checks the required fields itself: with description, service
                // and category all set it passes the current state up; otherwise it only sets
                // showValidationErrors, which turns on the red borders and messages. The button is
                // disabled while contacts are invalid, so that case never reaches this lambda.
                editableActionArea(
                    isSubmitting = isSubmitting,
                    contactsValid = additionalContactsValid,
                    onContinue = {
                        if (!descriptionMissing && !serviceMissing && !categoryMissing) {
                            onContinue(state)
                        } else {
                            showValidationErrors = true
                        }
                    },
                    onCancel = onCancel,
                )
                Text(
                    Strings.SUPPORT_CASE_DISCLAIMER.localized(),
                    modifier = Modifier.padding(start = PADDING_L, end = PADDING_L, bottom = PADDING_L),
                    color = colorScheme().material.onSurfaceVariant,
                    style = ACMATypography.bodySmall
                )
            } else {
                // Submit passes up the same state that the preview is showing.
                previewActionArea(
                    isSubmitting = isSubmitting,
                    onCancel = onCancel,
                    onSubmit = { onSubmit(state) },
                )
            }
        }
    }
}

/**
 * Each row draws a divider above itself, then an uppercase label with an optional italic sublabel
 * and an optional trailing slot on the same line, then the content below.
 */
@Composable private fun supportCaseRow(
    label: String,
    sublabel: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Cached per label; Kotlin's uppercase() does not depend on the device locale.
    val upperLabel = remember(label) { label.uppercase() }
    HorizontalDivider(color = colorScheme().material.outlineVariant)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_M_L)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Bottom alignment keeps the smaller sublabel on the label's baseline area rather than
            // centred.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = upperLabel,
                    color = colorScheme().material.onSurfaceVariant,
                    fontWeight = FontWeight.SemiBold,
                    style = ACMATypography.labelMedium
                )
                sublabel?.let {
                    Spacer(Modifier.width(PADDING_S))
                    Text(
                        text = it,
                        color = colorScheme().material.outline,
                        fontStyle = FontStyle.Italic,
                        style = ACMATypography.labelSmall
                    )
                }
            }
            // A null trailing slot leaves the label row with only the label group.
            trailing?.invoke()
        }
        Spacer(Modifier.height(PADDING_M))
        // Content gets no extra padding beyond the column's, so the controls line up with the
        // label.
        content()
    }
}


/**
 * Outlined text field with the card's colours; the field's height grows from minLines up to
 * maxLines as text is added.
 */
@Composable
private fun supportCaseTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    minLines: Int,
    maxLines: Int,
    isError: Boolean = false,
) {
    // An empty placeholder gives a null slot, so no placeholder is drawn at all rather than an
    // empty Text.
    val placeholderContent: (@Composable () -> Unit)? = if (placeholder.isNotEmpty()) {
        {
            Text(
                placeholder,
                color = colorScheme().material.outline,
                style = ACMATypography.bodyMedium.copy(fontStyle = FontStyle.Italic)
            )
        }
    } else {
        null
    }
    // In the error state only the border and cursor switch to the error colour; the text and
    // container colours stay as in the normal states.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = ACMATypography.bodyMedium,
        placeholder = placeholderContent,
        isError = isError,
        maxLines = maxLines,
        minLines = minLines,
        shape = RoundedCornerShape(CORNER_RADIUS_M),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colorScheme().material.onSurface,
            unfocusedTextColor = colorScheme().material.onSurface,
            errorTextColor = colorScheme().material.onSurface,
            focusedContainerColor = colorScheme().material.surface,
            unfocusedContainerColor = colorScheme().material.surface,
            errorContainerColor = colorScheme().material.surface,
            cursorColor = colorScheme().material.onSurface,
            errorCursorColor = colorScheme().material.error,
            focusedBorderColor = colorScheme().material.outline,
            unfocusedBorderColor = colorScheme().material.outlineVariant,
            errorBorderColor = colorScheme().material.error,
        ),
    )
}


/**
 * Shared style for read-only values in Preview so every row's value looks the same.
 */
@Composable
private fun previewValueText(text: String) {
    Text(
        text,
        color = colorScheme().material.onSurface,
        fontWeight = FontWeight.SemiBold,
        style = ACMATypography.titleMedium
    )
}

/**
 * Draws an icon and message below a field, but only when visible is true.
 */
@Composable private fun requiredFieldError(visible: Boolean, text: String) {
    // Returning early lets callers call this on every pass and pass the error flag straight
    // through.
    if (!visible) return
    Spacer(Modifier.height(PADDING_XS))
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            Icons.Outlined.Cancel,
            contentDescription = null,
            modifier = Modifier.size(PADDING_M_L),
            tint = colorScheme().material.error
        )
        Spacer(Modifier.width(PADDING_XS))
        Text(text, color = colorScheme().material.error, style = ACMATypography.bodySmall)
    }
}

/**
 * Shows a note only for access-denied errors; any other error for the operation is ignored here.
 */
@Composable
private fun accessDeniedNote(error: SupportApiError?, operation: String) {
    if (error == null || !error.isAccessDenied) return

    // Operation-specific note; unknown operations fall back to the service message.
    val msg = when (operation) {
        // Known operations each get their own localized note; for any other operation the error's
        // message is used, or a generic technical-issue string when that message is blank.
        SupportApiName.DESCRIBE_SEVERITY_LEVELS -> Strings.SUPPORT_CASE_ERROR_ACCESS_DENIED_DESCRIBE_SEVERITY_LEVELS.localized()
        SupportApiName.DESCRIBE_SERVICES -> Strings.SUPPORT_CASE_ERROR_ACCESS_DENIED_DESCRIBE_SERVICES.localized()
        SupportApiName.DESCRIBE_SUPPORT_LEVEL -> Strings.SUPPORT_CASE_ERROR_ACCESS_DENIED_DESCRIBE_SUPPORT_LEVEL.localized()
        SupportApiName.ADD_ATTACHMENTS_TO_SET -> Strings.SUPPORT_CASE_ERROR_ACCESS_DENIED_ADD_ATTACHMENTS.localized()
        SupportApiName.CREATE_CASE -> Strings.SUPPORT_CASE_ERROR_ACCESS_DENIED_CREATE_CASE.localized()
        else -> error.message.ifBlank { Strings.SUPPORT_CASE_ERROR_TECHNICAL_ISSUES.localized() }
    }
    // Small gap so the note does not touch the control above it.
    Spacer(Modifier.height(PADDING_S))
    val color = colorScheme().material.error
    // The text is parsed as Markdown, so any Markdown in the localized string is rendered rather
    // than shown raw; the body uses the error colour.
    Markdown(
        markdownState = rememberMarkdownState(msg),
        colors = ACMAMarkdownColors(color),
        typography = ACMAMarkdownTypography(
            ACMATypography.bodySmall.copy(color = color),
            colorScheme().material.primary
        ),
    )
}

/**
 * Footer note shown once below all rows, pointing the user to finish in the support centre when
 * adding attachments is denied.
 */
@Composable
private fun continueInSupportCenterNote(errors: Map<String, SupportApiError>) {
    // Only the ADD_ATTACHMENTS_TO_SET entry is checked; denials for other operations never show
    // this note.
    val error = errors[SupportApiName.ADD_ATTACHMENTS_TO_SET]
    if (error == null || !error.isAccessDenied) return
    // The localized string carries a {url} token that is replaced here with a fixed address before
    // rendering.
    val message = Strings.SUPPORT_CASE_CONTINUE_IN_SUPPORT_CENTER.localized()
        .replace("{url}", "https://support.console.aws.amazon.com/support/home#/case/create")
    val color = colorScheme().material.onSurfaceVariant
    // Rendered as Markdown in the muted variant colour, unlike the error-coloured notes from
    // accessDeniedNote.
    Markdown(
        markdownState = rememberMarkdownState(message),
        colors = ACMAMarkdownColors(color),
        typography = ACMAMarkdownTypography(
            ACMATypography.bodySmall.copy(color = color),
            colorScheme().material.primary
        ),
        modifier = Modifier.padding(horizontal = PADDING_L, vertical = PADDING_M),
    )
}

/**
 * Bulleted list of attachment names shown under the attach tile or in Preview.
 */
@Composable
private fun attachmentBullets(names: List<String>) {
    // Only the first three names are drawn; a list of five shows three bullets and nothing marks
    // the other two.
    names.take(3).forEach { name ->
        Text(
            "• $name",
            style = ACMATypography.bodySmall,
            color = colorScheme().material.onSurfaceVariant,
        )
    }
}

/**
 * Buttons for the editable form; the filled button runs onContinue and the outlined one cancels.
 */
@Composable private fun editableActionArea(
    isSubmitting: Boolean,
    contactsValid: Boolean,
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        ACMAFilledButtonTheme {
            // Enabled only when not submitting and the contacts are valid; the required-field
            // check happens inside onContinue instead.
            Button(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth().heightIn(min = SUPPORT_CASE_FIELD_HEIGHT),
                enabled = !isSubmitting && contactsValid,
                shape = RoundedCornerShape(CORNER_RADIUS_M),
            ) {
                Text(Strings.SUBMIT.localized())
            }
        }

        // Cancel stays usable while contacts are invalid and is disabled only while submitting.
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth().heightIn(min = SUPPORT_CASE_FIELD_HEIGHT),
            enabled = !isSubmitting,
            shape = RoundedCornerShape(CORNER_RADIUS_M),
        ) {
            Text(Strings.CANCEL.localized())
        }
    }
}

/** Preview mode: shows the e-mail contact method and the submit and cancel buttons. */
@Composable private fun previewActionArea(
    isSubmitting: Boolean,
    onCancel: () -> Unit,
    onSubmit: () -> Unit
) {
    // The first column shows the contact header and an e-mail tile drawn as the selected option;
    // its handler is empty, so tapping it changes nothing.
    Column(
        modifier = Modifier.fillMaxWidth().padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        Text(
            Strings.SUPPORT_CASE_CONTACT_HEADER.localized(),
            color = colorScheme().material.onSurface,
            style = ACMATypography.bodyMedium
        )
        // The tile is dimmed and not clickable while submitting, matching the buttons below.
        contactMethodTile(Strings.SUPPORT_CASE_CONTACT_EMAIL.localized(),
            Strings.SUPPORT_CASE_CONTACT_EMAIL_DESC.localized(),
            selected = true, enabled = !isSubmitting) {}
    }
    // The second column has its own padding, so the gap between the tile and the buttons is the
    // bottom padding of the first column plus the top padding of this one.
    Column(
        modifier = Modifier.fillMaxWidth().padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        ACMAFilledButtonTheme {
            Button(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth().heightIn(min = SUPPORT_CASE_FIELD_HEIGHT),
                enabled = !isSubmitting,
                shape = RoundedCornerShape(CORNER_RADIUS_M),
            ) {
                // While submitting, a small spinner sits before the label and the button is
                // disabled at the same time, so a second tap cannot submit twice.
                if (isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(PADDING_L),
                        color = colorScheme().material.onPrimary,
                        strokeWidth = OUTLINE_BUTTON_BORDER,
                    )
                    Spacer(Modifier.width(PADDING_M))
                }
                Text(
                    Strings.SUBMIT.localized(),
                    fontWeight = FontWeight.Bold,
                    style = ACMATypography.titleMedium
                )
            }
        }
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth().heightIn(min = SUPPORT_CASE_FIELD_HEIGHT),
            enabled = !isSubmitting,
            shape = RoundedCornerShape(CORNER_RADIUS_M),
        ) {
            Text(Strings.CANCEL.localized())
        }
    }
}

/**
 * Radio-style tile: selected drives the border, background and icon, while enabled drives the
 * dimming and whether taps reach onSelect.
 */
@Composable private fun contactMethodTile(
    primary: String,
    secondary: String,
    selected: Boolean,
    enabled: Boolean,
    onSelect: () -> Unit,
) {
    // Selected tiles use the primary border and primary container; unselected ones use the outline
    // variant on the plain surface.
    val borderColor = if (selected) colorScheme().material.primary else colorScheme().material.outlineVariant
    val backgroundColor = if (selected) colorScheme().material.primaryContainer else colorScheme().material.surface
    // Alpha switches between the two theme constants by enabled, and clickable uses the same flag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CORNER_RADIUS_M))
            .background(backgroundColor)
            .border(SUPPORT_CASE_ATTACH_BORDER, borderColor, RoundedCornerShape(CORNER_RADIUS_M))
            .alpha(if (enabled) FLOAT_XXS else DISABLED_BUTTON_ALPHA)
            .clickable(enabled = enabled) { onSelect() }
            .padding(PADDING_L),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checked or unchecked radio icon follows selected only and does not react to taps on
        // its own.
        Icon(
            if (selected) Icons.Outlined.RadioButtonChecked else Icons.Outlined.RadioButtonUnchecked,
            contentDescription = null,
            modifier = Modifier.size(PADDING_L),
            tint = if (selected) colorScheme().material.primary else colorScheme().material.outline,
        )
        Spacer(Modifier.width(PADDING_M))
        Column(verticalArrangement = Arrangement.spacedBy(PADDING_XS)) {
            Text(
                primary,
                color = colorScheme().material.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = ACMATypography.titleMedium
            )
            Text(secondary, color = colorScheme().material.onSurfaceVariant, style = ACMATypography.bodySmall)
        }
    }
}

/**
 * Public so the same bubble can be shown on its own; supportCaseComponent also uses it once the
 * status is Created.
 */
@Composable fun supportCaseSuccessBubble(
    displayId: String?,
    apiErrors: Map<String, SupportApiError> = emptyMap(),
    modifier: Modifier = Modifier) {
    // The body text is worked out before theming; it depends only on displayId and the
    // DESCRIBE_CASES entry.
    val body = resolveSuccessMessage(displayId, apiErrors)
    AcmaTheme {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    colorScheme().material.surfaceContainerLowest,
                    RoundedCornerShape(CORNER_RADIUS_L)
                )
                .padding(PADDING_L)
        ) {
            Text(body, color = colorScheme().material.onSurface, style = ACMATypography.bodyMedium)
        }
    }
}

/**
 * Editable mode shows a dropdown plus an optional required error; read-only mode shows the chosen
 * value through previewLabel, which defaults to itemLabel, or the localized "none" string when
 * nothing is chosen.
 */
@Composable private fun <T> supportCaseField(
    editable: Boolean,
    selected: T?,
    placeholder: String,
    items: List<T>,
    itemLabel: (T) -> String,
    onSelect: (T) -> Unit,
    enabled: Boolean = true,
    itemSubtitle: ((T) -> String)? = null,
    isError: Boolean = false,
    errorText: String? = null,
    previewLabel: (T) -> String = itemLabel,
) {
    // Editable mode passes the placeholder on as the dropdown's label, shown while nothing is
    // selected.
    if (editable) {
        supportCaseDropdown(selected, placeholder, items, itemLabel, onSelect, enabled, itemSubtitle, isError)
        // With a null errorText no error message is shown whatever isError is; the dropdown border
        // still follows isError.
        if (errorText != null) requiredFieldError(isError, errorText)
    } else {
        // Severity passes its own previewLabel; every other field reuses itemLabel.
        previewValueText(selected?.let(previewLabel) ?: Strings.SUPPORT_CASE_NONE.localized())
    }
}

/**
 * Custom dropdown: a bordered clickable row that toggles a menu anchored to the same Box.
 */
@Composable private fun <T> supportCaseDropdown(
    selected: T?, label: String, items: List<T>,
    itemLabel: (T) -> String,
    onSelect: (T) -> Unit, enabled: Boolean = true,
    itemSubtitle: ((T) -> String)? = null,
    isError: Boolean = false,
) {
    // The open state lives only inside this dropdown and is not part of the form state.
    var expanded by remember { mutableStateOf(false) }
    // With no selection the label is shown as an italic placeholder in the outline colour.
    val displayText = selected?.let(itemLabel) ?: label
    val isPlaceholder = selected == null
    val textStyle = if (isPlaceholder) {
        ACMATypography.bodyMedium.copy(fontStyle = FontStyle.Italic)
    } else {
        ACMATypography.bodyMedium
    }
    val textColor = if (isPlaceholder) colorScheme().material.outline else colorScheme().material.onSurface
    val borderColor = if (isError) colorScheme().material.error else colorScheme().material.outlineVariant
    // When disabled the whole box is dimmed, and the clickable below is disabled too, so the menu
    // cannot open.
    Box(modifier = Modifier.fillMaxWidth().alpha(if (!enabled) DISABLED_BUTTON_ALPHA else 1.0f)) {
        // Tapping the row toggles the menu; the border turns to the error colour when isError is
        // true.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = SUPPORT_CASE_FIELD_HEIGHT)
                .clip(RoundedCornerShape(CORNER_RADIUS_M))
                .background(colorScheme().material.surface)
                .border(OUTLINE_BUTTON_BORDER, borderColor, RoundedCornerShape(CORNER_RADIUS_M))
                .clickable(enabled = enabled) { expanded = !expanded }
                .padding(horizontal = PADDING_L, vertical = PADDING_M_L),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight keeps the arrow icon at the end even when the text is long.
            Text(displayText, modifier = Modifier.weight(1.0f), color = textColor, style = textStyle)
            Icon(Icons.Outlined.ArrowDropDown, contentDescription = null, tint = colorScheme().material.primary)
        }
        // Tapping outside the menu sets expanded to false through onDismissRequest.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.border(
                BorderStroke(OUTLINE_BUTTON_BORDER, colorScheme().material.outlineVariant),
                RoundedCornerShape(CORNER_RADIUS_M)
            ),
            shape = RoundedCornerShape(CORNER_RADIUS_M),
            containerColor = colorScheme().material.surface,
        ) {
            // An empty list opens an empty menu; callers avoid this by disabling the field when
            // the list is empty.
            items.forEach { item ->
                val subtitle = itemSubtitle?.invoke(item)
                // Each item shows its label and, when itemSubtitle is given, a smaller subtitle;
                // tapping it calls onSelect first and then closes the menu.
                DropdownMenuItem(
                    text = {
                        Column(verticalArrangement = Arrangement.spacedBy(PADDING_XS)) {
                            Text(
                                itemLabel(item),
                                color = colorScheme().material.onSurface,
                                style = ACMATypography.bodyMedium
                            )
                            if (subtitle != null) {
                                Text(
                                    subtitle,
                                    color = colorScheme().material.onSurfaceVariant,
                                    style = ACMATypography.bodySmall
                                )
                            }
                        }
                    },
                    onClick = {
                        onSelect(item)
                        expanded = false
                    },
                    contentPadding = PaddingValues(PADDING_L, PADDING_M, PADDING_L, PADDING_M),
                )
            }
        }
    }
}

/**
 * The when lists both issue types with no else branch, so adding a new type fails to compile until
 * it gets a label here.
 */
private fun displayLabel(type: SupportIssueType): String = when (type) {
    SupportIssueType.CUSTOMER_SERVICE -> Strings.SUPPORT_CASE_CASE_TYPE_CUSTOMER_SERVICE.localized()
    SupportIssueType.TECHNICAL -> Strings.SUPPORT_CASE_CASE_TYPE_TECHNICAL.localized()
}

/**
 * Decide the post-submission body text. Without a display id the message depends on whether
 * DescribeCases was denied.
 */
private fun resolveSuccessMessage(displayId: String?, errors: Map<String, SupportApiError>): String {
    // The DESCRIBE_CASES entry only matters when no display id came back.
    val err = errors[SupportApiName.DESCRIBE_CASES]
    // For example, a null id with DESCRIBE_CASES access-denied gives the access-denied text; a
    // null id with no entry, or with a non-denied error, gives the generic text.
    if (displayId == null) {
        return if (err != null && err.isAccessDenied) {
            Strings.SUPPORT_CASE_COMPLETE_DESCRIBE_CASES_ACCESS_DENIED.localized()
        } else {
            Strings.SUPPORT_CASE_COMPLETE_DESCRIBE_CASES_GENERIC.localized()
        }
    }
    // With an id, the {displayId} token in the localized string is replaced by it, and any errors
    // are ignored.
    return Strings.SUPPORT_CASE_COMPLETE_SUCCESS_EMAIL.localized().replace("{displayId}", displayId)
}

/** Maps a support-case intent into the initial form state. */
fun QSupportCaseIntent.toFormState(
    services: List<SupportService>,
    severityLevels: List<SeverityLevel>,
): SupportCaseFormState {
    // The service is matched by code in the given list; a null code or a code not in the list
    // leaves it null.
    val svc = serviceCode?.let { code -> services.firstOrNull { it.code == code } }
    // The category is looked up only inside the matched service, so it is null whenever the
    // service is null or the code is not among that service's categories.
    val cat = categoryCode?.let { code -> svc?.categories?.firstOrNull { it.code == code } }
    // Severity defaults to the first level given, or null for an empty list; a null subject
    // becomes an empty string.
    return SupportCaseFormState(
        description = communicationBody,
        subject = subject?: "",
        service = svc,
        category =cat,
        severity = severityLevels.firstOrNull(),
    )
}
