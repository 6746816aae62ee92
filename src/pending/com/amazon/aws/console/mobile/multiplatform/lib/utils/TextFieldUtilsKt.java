/*
 * Reads the extended color scheme from the current Composer and passes several of its material
 * colors, some through s_2.c with the factor 0.6, with s_2.g, 0L and null in the remaining slots,
 * to c9_2.a.c, returning the TextFieldColors it builds.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;

import app.composable.TextFieldColors;
import app.composable.c9_2;

import n3.s_2;

import r2.Composer;

public final class TextFieldUtilsKt {
    public static final TextFieldColors getSearchBarTextFieldColors(Composer $composer, int $changed) {
        ACMAColors.ExtendedColorScheme colorScheme = ACMAThemeKt.colorScheme($composer, 0);
        c9_2 iconSpacing = c9_2.a;
        // The arguments are positional, so adding or removing one shifts every later value into a
        // different slot.
        TextFieldColors textFieldColorsCustomDefaults = iconSpacing.c(colorScheme.getMaterial().q, colorScheme.getMaterial().q, s_2.c(0.6f, colorScheme.getMaterial().q), 0L, s_2.g, s_2.g, s_2.g, 0L, colorScheme.getMaterial().a, null, s_2.g, s_2.g, s_2.g, 0L, colorScheme.getMaterial().s, colorScheme.getMaterial().s, s_2.c(0.6f, colorScheme.getMaterial().s), colorScheme.getMaterial().s, colorScheme.getMaterial().s, s_2.c(0.6f, colorScheme.getMaterial().s), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, $composer, 2143569544);
        return textFieldColorsCustomDefaults;
    }
}
