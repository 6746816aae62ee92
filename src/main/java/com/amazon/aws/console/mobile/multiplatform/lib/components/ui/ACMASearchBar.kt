package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/*
 * Two search
 * fields, a compact bordered row and a full-width text field. Kotlin callers call them as
 * composables with default arguments, which Java methods cannot offer.
 */

/**
 * Compact search field. query and onQueryChange are required; the others have defaults.
 */
@Composable
fun ACMACompactSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = Strings.SEARCH.localized(),
    onClick: () -> Unit = {},
    onTrailingClick: () -> Unit = {},
    onLeadingClick: () -> Unit = {},
    enabled: Boolean = true,
    testTag: String? = null,
) {
    val colorScheme = colorScheme()
    val shape = RoundedCornerShape(Dp(SpacesKt.getPADDING_M_M()))
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The focus requester is kept across passes; a new one on every pass would detach it from
    // the field it is bound to.
    val focusRequester = remember { FocusRequester() }
    // The modifier is built inside out. It takes the full width, height PADDING_XXXL, and a clip
    // to the rounded shape. Then it adds a transparent fill, and finally a border of
    // OUTLINE_BUTTON_BORDER width in the outline variant colour.
    val borderedModifier = modifier
        .fillMaxWidth(1.0f)
        .height(Dp(SpacesKt.getPADDING_XXXL()))
        .clip(shape)
        .background(Color.Transparent)
        .border(Dp(SpacesKt.getOUTLINE_BUTTON_BORDER()), colorScheme.material.outlineVariant, shape)
    // Clicking anywhere on the row requests focus for the field. This click is only active when
    // enabled is true.
    val rowModifier = borderedModifier
        .clickable(enabled = enabled) { focusRequester.requestFocus() }
        .padding(horizontal = Dp(SpacesKt.getPADDING_M()))
        .testTag("CompactSearchTextField")
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(Dp(SpacesKt.getPADDING_S())),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Filled.Search,
            contentDescription = Strings.SEARCH.localized(),
            modifier = Modifier.size(Dp(SpacesKt.getPADDING_L())),
            tint = colorScheme.material.onSurfaceVariant,
        )
        // Runs onLeadingClick only when the field gains focus. Other focus changes are ignored.
        val fieldModifier = Modifier
            .weight(SpacesKt.getFLOAT_XXS())
            .focusRequester(focusRequester)
            .onFocusChanged { focusState: FocusState ->
                if (focusState.isFocused) {
                    onLeadingClick()
                }
            }
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = if (testTag != null) fieldModifier.testTag(testTag) else fieldModifier,
            enabled = enabled,
            textStyle = ACMATypography.bodyMedium.copy(color = colorScheme.material.onSurface),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            // Keyboard search action: hides the keyboard (when a controller exists) and clears
            // focus, then runs onClick.
            keyboardActions = KeyboardActions(onSearch = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onClick()
            }),
            singleLine = true,
            cursorBrush = SolidColor(colorScheme.material.primary),
            // The placeholder shows only while the query is empty; the inner text field is always
            // drawn after it.
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    if (query.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = colorScheme.material.onSurfaceVariant,
                            style = ACMATypography.bodyMedium,
                        )
                    }
                    innerTextField()
                }
            },
        )
        if (query.isNotEmpty()) {
            IconButton(onClick = onTrailingClick, modifier = Modifier.size(Dp(SpacesKt.getPADDING_XXXL()))) {
                Icon(
                    Icons.Filled.Clear,
                    contentDescription = Strings.SEARCH_CLEAR.localized(),
                    modifier = Modifier.size(Dp(SpacesKt.getPADDING_L())),
                    tint = colorScheme.material.onSurfaceVariant,
                )
            }
        } else {
            // With an empty query, a spacer of width PADDING_XXXL takes the clear button's
            // place, so the text field keeps the same width.
            Spacer(modifier = Modifier.width(Dp(SpacesKt.getPADDING_XXXL())))
        }
    }
}

/**
 * Full search field. Every parameter has a default.
 */
@Composable
fun ACMASearchBar(
    modifier: Modifier = Modifier,
    query: String = "",
    enabled: Boolean = true,
    placeholder: String = Strings.SEARCH.localized(),
    onClick: () -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    onSearch: () -> Unit = {},
    onClear: () -> Unit = {},
    onFocusChange: ((FocusState) -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    val colorScheme = colorScheme()
    val shape = RoundedCornerShape(Dp(SpacesKt.getPADDING_M_L()))
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    AcmaTheme {
        // Sets the tag "SearchTextField", handles clicks through onClick, adds a background in
        // the highest surface container colour clipped to the shape, and passes the keyboard
        // search action on to onSearch.
        val backgroundModifier = modifier
            .fillMaxWidth(1.0f)
            .testTag("SearchTextField")
            .clickable { onClick() }
            .background(colorScheme.material.surfaceContainerHighest, shape)
        val fieldModifier = backgroundModifier.then(
            if (onFocusChange != null) Modifier.onFocusChanged(onFocusChange) else Modifier
        )
        val mutedColor = colorScheme.material.surfaceVariant
        val colors = TextFieldDefaults.colors(
            focusedTextColor = colorScheme.material.onSurface,
            unfocusedTextColor = colorScheme.material.onSurface,
            focusedContainerColor = mutedColor,
            unfocusedContainerColor = mutedColor,
            disabledContainerColor = mutedColor,
            cursorColor = colorScheme.material.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = fieldModifier,
            enabled = enabled,
            textStyle = ACMATypography.bodyLarge.copy(color = colorScheme.material.onSurface),
            placeholder = {
                Text(
                    text = placeholder,
                    modifier = Modifier.padding(top = Dp(SpacesKt.getPADDING_XS())),
                    color = colorScheme.material.onSurfaceVariant,
                    style = ACMATypography.bodyLarge,
                )
            },
            // When leadingContent is null, the search icon labelled with the localized SEARCH
            // text is drawn instead.
            leadingIcon = {
                if (leadingContent != null) {
                    leadingContent()
                } else {
                    Icon(Icons.Filled.Search, Strings.SEARCH.localized(), tint = colorScheme.material.onSurfaceVariant)
                }
            },
            trailingIcon = {
                if (trailingContent != null) {
                    trailingContent()
                } else if (query.isNotEmpty()) {
                    IconButton(onClick = { onClear() }) {
                        Icon(Icons.Filled.Clear, Strings.SEARCH_CLEAR.localized(), tint = colorScheme.material.onSurfaceVariant)
                    }
                }
            },
            isError = false,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            // Same order as the compact action: hide the keyboard if a controller exists, clear
            // focus, then run the callback.
            keyboardActions = KeyboardActions(onSearch = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onSearch()
            }),
            singleLine = true,
            shape = shape,
            colors = colors,
        )
    }
}
