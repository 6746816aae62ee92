/*
 * Renders an optionally titled, multi-line text input for a TextViewComponent and reports each
 * edit to an optional ChartEventListener. TextViewUI keeps the typed text in remembered Compose
 * state seeded from the component's input. It builds a TextField whose placeholder and keyboard
 * come from the two private helpers below. Each keystroke updates that local state first and then
 * passes the component id and the full new text to onDataChanged. onTextChanged stands apart and
 * forwards only an id to onActionTriggered.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent
import miroza.ext.ChartEventListener

@Composable
fun TextViewUI(
    component: TextViewComponent,
    listener: ChartEventListener? = null
) {
    // A null input starts the field empty. remember has no keys, so the state is seeded only once;
    // later changes to component.input do not reach the field while this composable stays in the
    // composition.
    var textState by remember { mutableStateOf(component.input ?: "") }
    val focusManager = LocalFocusManager.current

    AcmaTheme {
        // The component id also serves as the test tag, so UI tests can find this column by the
        // same id that is passed to the listener.
        Column(
            modifier = Modifier
                .background(
                    color = colorScheme().material.background,
                    shape = RectangleShape
                )
                .padding(PADDING_L)
                .testTag(component.id),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null or blank title draws nothing, so the text field then sits directly under the
            // column's top padding.
            component.title?.let { title ->
                if (title.isNotBlank()) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = PADDING_S),
                        color = colorScheme().material.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }

            // The field is controlled by textState, so the assignment in onValueChange is what
            // makes typed characters appear. The listener is called after the state changes, and a
            // null listener skips reporting. With minLines 10 and maxLines 20 the box is at least
            // ten lines tall, and it stops growing at twenty lines.
            TextField(
                value = textState,
                onValueChange = {
                    textState = it
                    listener?.onDataChanged(component.id, it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = PADDING_L),
                enabled = component.isEnabled,
                placeholder = { renderPlaceholder(component) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = getKeyboardType(component.keyboardType),
                    imeAction = ImeAction.Default
                ),
                singleLine = false,
                maxLines = 20,
                minLines = 10,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = colorScheme().material.onSurface,
                    unfocusedTextColor = colorScheme().material.onSurface,
                    errorTextColor = colorScheme().material.onSurface,
                    cursorColor = colorScheme().material.primary,
                    selectionColors = TextSelectionColors(
                        handleColor = colorScheme().material.primary,
                        backgroundColor = Color.Transparent
                    ),
                    focusedIndicatorColor = colorScheme().material.primary,
                    unfocusedIndicatorColor = colorScheme().material.outline,
                    errorIndicatorColor = colorScheme().material.error,
                    focusedLabelColor = colorScheme().material.primary,
                    unfocusedLabelColor = colorScheme().material.onSurfaceVariant,
                    errorLabelColor = colorScheme().material.error,
                    focusedPlaceholderColor = colorScheme().material.primary,
                    unfocusedPlaceholderColor = colorScheme().material.onSurfaceVariant,
                    errorPlaceholderColor = colorScheme().material.error
                )
            )
        }
    }
}

@Composable
private fun renderPlaceholder(
    component: TextViewComponent
) {
    // With no placeholder the slot emits nothing, so an empty field shows no hint text.
    component.placeholder?.let { placeholder ->
        Text(
            text = placeholder,
            color = colorScheme().material.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun getKeyboardType(keypadType: KeypadType): KeyboardType {
    // Only NumberPad and DecimalPad get numeric keyboards. Every other KeypadType falls through to
    // the plain text keyboard.
    return when (keypadType) {
        KeypadType.NumberPad -> KeyboardType.Number
        KeypadType.DecimalPad -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }
}

/**
 * Passes null as the first argument and ignores newValue, so the receiver learns only which id
 * triggered the action, not the text.
 */
fun onTextChanged(listener: ChartEventListener, id: String, newValue: String) {
    listener.onActionTriggered(null, id)
}
