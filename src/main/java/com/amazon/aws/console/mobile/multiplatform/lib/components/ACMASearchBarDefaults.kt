package com.amazon.aws.console.mobile.multiplatform.lib.components

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors

/**
 * Stateless singleton that builds the colour set for search bars from the given scheme.
 */
object ACMASearchBarDefaults {
    /**
     * Content and placeholder text use onSurface, icons and enabled placeholders use
     * onSurfaceVariant, and cursor and selection use primary. Container and indicator colours are
     * always transparent, so the bar draws no background or underline of its own.
     */
    @Composable
    fun colors(extendedColorScheme: ACMAColors.ExtendedColorScheme): TextFieldColors {
        val material = extendedColorScheme.material
        val transparent = Color.Transparent
        return TextFieldDefaults.colors(
            focusedTextColor = material.onSurface,
            unfocusedTextColor = material.onSurface,
            // Disabled variants reuse the enabled colour at alpha 0.6, so disabled content stays
            // visible but dimmed.
            disabledTextColor = material.onSurface.copy(alpha = 0.6f),
            focusedContainerColor = transparent,
            unfocusedContainerColor = transparent,
            disabledContainerColor = transparent,
            cursorColor = material.primary,
            // Selection highlight is the cursor colour at alpha 0.4 so the selected text stays
            // readable over it.
            selectionColors = TextSelectionColors(material.primary, material.primary.copy(alpha = 0.4f)),
            focusedIndicatorColor = transparent,
            unfocusedIndicatorColor = transparent,
            disabledIndicatorColor = transparent,
            focusedLeadingIconColor = material.onSurfaceVariant,
            unfocusedLeadingIconColor = material.onSurfaceVariant,
            disabledLeadingIconColor = material.onSurfaceVariant.copy(alpha = 0.6f),
            focusedTrailingIconColor = material.onSurfaceVariant,
            unfocusedTrailingIconColor = material.onSurfaceVariant,
            disabledTrailingIconColor = material.onSurfaceVariant.copy(alpha = 0.6f),
            focusedPlaceholderColor = material.onSurfaceVariant,
            unfocusedPlaceholderColor = material.onSurfaceVariant,
            // The disabled placeholder takes the content colour rather than the placeholder
            // colour.
            disabledPlaceholderColor = material.onSurface.copy(alpha = 0.6f),
        )
    }
}
