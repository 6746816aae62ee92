/*
 * Renders a configurable text input described by a TextFieldComponent: an optional title and
 * subtitle, then either a filled or an outlined Material 3 field, then an optional hint, all
 * inside the app theme. The typed text lives in remembered local state that is rebuilt from
 * component.input, and each edit is passed to the optional listener under component.id. On every
 * recomposition the current text is checked against maxLength and validationRegex by isTextValid.
 * The resulting error flag sets the field's error colours, the warning icon of the filled variant
 * and the colour of the hint. The keyboard type and IME action come from the component through two
 * small mapping helpers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_BORDER_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_TEXT_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import androidx.compose.foundation.text.selection.TextSelectionColors
import miroza.ext.ChartEventListener
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.graphics.Color
import java.util.regex.Pattern

/**
 * Draws one text field from the component's settings. When listener is null the field still takes
 * input, but no other code is told about the edits.
 */
@Composable
fun TextFieldUI(component: TextFieldComponent, listener: ChartEventListener? = null) {

    // The remember key is component.input, so a component that arrives with a different input
    // value rebuilds the state from it and drops any local edits. A null input starts the field
    // empty. If the parent passes the edited text back in as component.input, the state is rebuilt
    // with the same value, so the shown text does not change.
    var inputText by remember(component.input) {
        mutableStateOf(component.input ?: "")
    }
    // Read here, outside the theme block, so the keyboard action lambdas of both field variants
    // can share one focus manager.
    val focusManager = LocalFocusManager.current

    AcmaTheme {
        val colorScheme = colorScheme()

        // The same PADDING_L value pads the whole column and also gives the start inset of the
        // filled field and the hint row.
        val paddingValues = PADDING_L
        Column(
            modifier = Modifier
                .background(colorScheme.material.background)
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(PADDING_S),
        ) {
            // The title and subtitle are each drawn only when non-null, so a component with
            // neither starts straight at the field. The subtitle uses the secondary
            // onSurfaceVariant colour, which sets it below the title.
            component.title?.let { title ->
                Text(
                    text = title,
                    color = colorScheme.material.onSurface,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            component.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    color = colorScheme.material.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // True only when isTextValid returns false, so the flag marks an error state. Empty
            // input returns null, which counts as no error, so a blank field is never flagged.
            val isTextInvalid = isTextValid(inputText, component.maxLength, component.validationRegex) == false

            if (component.style == "fill") {
                // Only the exact string "fill" selects this branch; any other style, including
                // null, falls through to OutlinedTextField. This branch alone adds a start inset and honours
                // maxLines: null means unlimited lines, and only 1 makes the field single-line.
                // Each edit updates local state first, then notifies the listener. Without a
                // listener the text stays local.
                TextField(
                    value = inputText,
                    onValueChange = {
                        inputText = it
                        listener?.onDataChanged(component.id, inputText)
                    },
                    label = {
                        Text(text = component.placeholder ?: "")
                    },
                    enabled = component.isEnabled,
                    isError = isTextInvalid,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = paddingValues)
                        .testTag(component.id),
                    singleLine = component.maxLines?.toInt() == 1,
                    maxLines = component.maxLines?.toInt() ?: Int.MAX_VALUE,
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = colorScheme.material.onSurface,
                        unfocusedTextColor = colorScheme.material.onSurface,
                        disabledTextColor = colorScheme.material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
                        errorTextColor = colorScheme.material.onSurface,
                        focusedContainerColor = colorScheme.material.surface,
                        unfocusedContainerColor = colorScheme.material.surface,
                        disabledContainerColor = colorScheme.material.surface.copy(alpha = DISABLED_BORDER_ALPHA),
                        errorContainerColor = colorScheme.material.surface,
                        cursorColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.primary,
                        selectionColors = TextSelectionColors(
                            if (isTextInvalid) colorScheme.material.error else colorScheme.material.primary,
                            Color.Transparent
                        ),
                        focusedIndicatorColor = colorScheme.material.primary,
                        unfocusedIndicatorColor = colorScheme.material.outline,
                        disabledIndicatorColor = colorScheme.material.onSurface.copy(alpha = DISABLED_BORDER_ALPHA),
                        errorIndicatorColor = colorScheme.material.error,
                        focusedLabelColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.primary,
                        unfocusedLabelColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.onSurfaceVariant,
                        disabledLabelColor = colorScheme.material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
                        errorLabelColor = colorScheme.material.error,
                        focusedPlaceholderColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.primary,
                        unfocusedPlaceholderColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.onSurfaceVariant,
                        disabledPlaceholderColor = colorScheme.material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
                        errorPlaceholderColor = colorScheme.material.error,
                    ),
                    trailingIcon = when {
                        // The warning icon appears only while the text is invalid. Otherwise
                        // trailingIcon is null and no icon slot is drawn. The outlined variant
                        // below sets no trailing icon at all, so there the error shows only
                        // through colour.
                        isTextInvalid -> {
                            { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) }
                        }
                        else -> null
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = getKeyboardType(component.keyboardType),
                        imeAction = getKeyboardAction(component.keyboardAction)
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        },
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
                )
            } else {
                // This outlined variant sets neither singleLine nor maxLines, so
                // component.maxLines has no effect here and the library defaults apply. It has no
                // start inset either. Its error state shows through the border colours, where the
                // filled variant uses indicator colours.
                OutlinedTextField(
                    value = inputText,
                    onValueChange = {
                        inputText = it
                        listener?.onDataChanged(component.id, inputText)
                    },
                    label = {
                        Text(text = component.placeholder ?: "")
                    },
                    enabled = component.isEnabled,
                    isError = isTextInvalid,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(component.id),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = colorScheme.material.onSurface,
                        unfocusedTextColor = colorScheme.material.onSurface,
                        disabledTextColor = colorScheme.material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
                        errorTextColor = colorScheme.material.onSurface,
                        cursorColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.primary,
                        selectionColors = TextSelectionColors(
                            if (isTextInvalid) colorScheme.material.error else colorScheme.material.primary,
                            Color.Transparent
                        ),
                        focusedBorderColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.primary,
                        unfocusedBorderColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.outline,
                        disabledBorderColor = colorScheme.material.onSurface.copy(alpha = DISABLED_BORDER_ALPHA),
                        errorBorderColor = colorScheme.material.error,
                        focusedLabelColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.primary,
                        unfocusedLabelColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.onSurfaceVariant,
                        disabledLabelColor = colorScheme.material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
                        errorLabelColor = colorScheme.material.error,
                        focusedPlaceholderColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.primary,
                        unfocusedPlaceholderColor = if (isTextInvalid) colorScheme.material.error else colorScheme.material.onSurfaceVariant,
                        disabledPlaceholderColor = colorScheme.material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
                        errorPlaceholderColor = colorScheme.material.error,
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = getKeyboardType(component.keyboardType),
                        imeAction = getKeyboardAction(component.keyboardAction)
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        },
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
                )
            }
            // The hint row is drawn only when a hint is set. The same hint text shows whether the
            // input is valid or not, and only its colour switches to the error colour when
            // isTextInvalid is true.
            if (component.hint != null) {
                Row(
                    modifier = Modifier.padding(start = paddingValues),
                    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                ) {
                    // The bodySmall style and the row's start inset keep the hint visually below
                    // and aligned with the field, not with the title.
                    Text(
                        text = component.hint ?: "",
                        color = if (isTextInvalid) colorScheme.material.error else colorScheme.material.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * The value is lowercased before matching, so "Next", "NEXT" and "next" all give ImeAction.Next. A
 * null value, or any string other than "search" or "next", falls back to ImeAction.Done, which the
 * field handles by clearing focus.
 */
@Composable
private fun getKeyboardAction(value: String?): ImeAction {
    // The safe call keeps a null value null, and null matches neither branch, so it ends in the
    // else case.
    return when (value?.lowercase()) {
        "search" -> ImeAction.Search
        "next" -> ImeAction.Next
        else -> ImeAction.Done
    }
}

/**
 * Maps the component's keypad enum to a Compose keyboard type. Only the two numeric pads get a
 * special mapping, so every other KeypadType value opens the plain text keyboard.
 */
@Composable
private fun getKeyboardType(value: KeypadType): KeyboardType {
    // Because of the else branch, a new KeypadType value added later still compiles and falls back
    // to KeyboardType.Text.
    return when (value) {
        KeypadType.NumberPad -> KeyboardType.Number
        KeypadType.DecimalPad -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }
}

// Returns null for empty input so that an empty field is not shown as an error.
@Composable
private fun isTextValid(input: String, maxLength: String?, regex: String?): Boolean? {
    // Validation short-circuits in a fixed order: emptiness, then length, then pattern. The first
    // failing check decides the result.
    if (input.isEmpty()) return null
    // The length check runs before the regex, so text that is too long is invalid whatever the
    // pattern says. With maxLength "5", the input "abcdef" has length 6 > 5 and returns false.
    maxLength?.let {
        if (input.length > maxLength.toInt()) return false
    }
    // When a pattern is set, its result is returned directly. For example, "abc" with regex
    // "[a-z]+" gives true, and "abc1" gives false. So the trailing true is reached only when there
    // is no regex.
    regex?.let {
        return isRegexValid(input, regex)
    }
    // Reached for non-empty text that is within the length limit, or has no limit, and has no
    // pattern to check.
    return true
}

// An invalid pattern does not block the input.
private fun isRegexValid(input: String, regex: String): Boolean {
    // Uses matches(), so the pattern must cover the whole input and not just part of it. With
    // "\\d+", "123" is true but "12a" is false, even though "12" alone would match.
    return try {
        // The pattern is compiled again on each call, which means on every recomposition of the
        // field, because isTextValid runs during composition.
        val pattern = Pattern.compile(regex)
        pattern.matcher(input).matches()
    } catch (e: Exception) {
        true
    }
}
