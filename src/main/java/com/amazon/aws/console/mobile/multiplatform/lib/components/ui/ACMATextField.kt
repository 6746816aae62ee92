package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/*
 * The common text
 * field, styled with ACMA colors and typography. Kotlin callers call it as a composable with
 * default arguments.
 */

/**
 * Public text field. placeholder has no default and must be given.
 */
@Composable
fun acmaTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    placeHolder: String,
    label: String? = null,
    supportingText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textStyle: TextStyle = ACMATypography.bodyLarge,
    trailingIcon: (@Composable () -> Unit)? = null,
    // Int.MAX_VALUE means no line limit.
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // The keyboard controller and focus manager come from composition locals, not from the
    // caller.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The content is wrapped in AcmaTheme so the ACMA colours and typography resolve inside it.
    AcmaTheme {
        val material = MaterialTheme.colorScheme
        val error = colorScheme().material.error
        // In the error state every colour here becomes the scheme's error colour.
        val colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = if (isError) material.error else material.onSurface,
            unfocusedTextColor = if (isError) material.error else material.onSurface,
            errorTextColor = error,
            focusedBorderColor = if (isError) material.error else material.outline,
            unfocusedBorderColor = if (isError) material.error else material.outline,
            errorBorderColor = error,
            focusedLeadingIconColor = if (isError) material.error else material.onSurface,
            unfocusedLeadingIconColor = if (isError) material.error else material.onSurface,
            errorLeadingIconColor = error,
            focusedLabelColor = if (isError) material.error else material.onSurfaceVariant,
            unfocusedLabelColor = if (isError) material.error else material.onSurfaceVariant,
            errorLabelColor = error,
        )
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            // The field always fills the full width of the caller's modifier.
            modifier = modifier.fillMaxWidth(1.0f),
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle,
            label = label?.let { { Text(it, style = ACMATypography.bodyLarge) } },
            placeholder = { Text(placeHolder, style = ACMATypography.labelLarge) },
            trailingIcon = trailingIcon,
            supportingText = supportingText?.let { { Text(it, style = ACMATypography.labelLarge) } },
            isError = isError,
            keyboardOptions = keyboardOptions,
            // The done handler runs the caller's done action, hides the keyboard if a controller
            // exists, then clears focus. The caller's other keyboardActions are passed through.
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardActions.onDone?.invoke(this)
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
                onGo = keyboardActions.onGo,
                onNext = keyboardActions.onNext,
                onPrevious = keyboardActions.onPrevious,
                onSearch = keyboardActions.onSearch,
                onSend = keyboardActions.onSend,
            ),
            singleLine = false,
            maxLines = maxLines,
            minLines = minLines,
            colors = colors,
        )
    }
}
