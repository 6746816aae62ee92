/*
 * Builds the colour set for the search bar from an ExtendedColorScheme through a stateless
 * singleton. Text and the cursor take material colours, while containers and indicators use the
 * scheme's transparent colour in every state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import app.actions2.c2_2;

import app.composable.c9_2;
import app.composable.z8_2;

import n3.s_2;

public final class ACMASearchBarDefaults {
    public static final int $stable = 0;
    /**
     * Single shared instance; the private constructor keeps callers on it.
     */
    public static final ACMASearchBarDefaults INSTANCE = new ACMASearchBarDefaults();

    private ACMASearchBarDefaults() {
    }

    /**
     * Reads only from extendedColorScheme and returns a new c9_2.c result each call; composer is
     * passed through for the call into c9_2.
     */
    public final z8_2 colors(ACMAColors.ExtendedColorScheme extendedColorScheme, Composer composer, int changed) {
        c9_2 defaults = c9_2.a;
        long contentColor = extendedColorScheme.getMaterial().q;
        long unfocusedContentColor = extendedColorScheme.getMaterial().q;
        // Each disabled colour passes its enabled base through s_2.c with 0.6f, while the enabled
        // and unfocused variants use the base unchanged.
        long disabledContentColor = s_2.c(0.6f, extendedColorScheme.getMaterial().q);
        // Container and indicator colours use the transparent colour in the normal, unfocused and
        // disabled states.
        long containerColor = extendedColorScheme.getTransparent_0d7_KjU();
        long unfocusedContainerColor = extendedColorScheme.getTransparent_0d7_KjU();
        long disabledContainerColor = extendedColorScheme.getTransparent_0d7_KjU();
        long cursorColor = extendedColorScheme.getMaterial().a;
        // The selection pair starts from the same material colour as the cursor, with the second
        // entry derived through s_2.c at 0.4f.
        c2_2 selectionColors = new c2_2(extendedColorScheme.getMaterial().a, s_2.c(0.4f, extendedColorScheme.getMaterial().a));
        long indicatorColor = extendedColorScheme.getTransparent_0d7_KjU();
        long unfocusedIndicatorColor = extendedColorScheme.getTransparent_0d7_KjU();
        long disabledIndicatorColor = extendedColorScheme.getTransparent_0d7_KjU();
        // Leading icons, trailing icons and placeholders share material s, whereas content text
        // uses material q.
        long leadingIconColor = extendedColorScheme.getMaterial().s;
        long unfocusedLeadingIconColor = extendedColorScheme.getMaterial().s;
        long disabledLeadingIconColor = s_2.c(0.6f, extendedColorScheme.getMaterial().s);
        long trailingIconColor = extendedColorScheme.getMaterial().s;
        long unfocusedTrailingIconColor = extendedColorScheme.getMaterial().s;
        long disabledTrailingIconColor = s_2.c(0.6f, extendedColorScheme.getMaterial().s);
        long placeholderColor = extendedColorScheme.getMaterial().s;
        long unfocusedPlaceholderColor = extendedColorScheme.getMaterial().s;
        long disabledPlaceholderColor = s_2.c(0.6f, extendedColorScheme.getMaterial().q);
        // Arguments are positional, so the colours must stay in exactly this order to match
        // c9_2.c's parameters.
        return c9_2.c(contentColor, unfocusedContentColor, disabledContentColor, 0, containerColor, unfocusedContainerColor, disabledContainerColor, 0, cursorColor, selectionColors, indicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, 0, leadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, trailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor, 0, 0, 0, 0, placeholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, 0, composer, 1204044424);
    }
}
