@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.ui.graphics.Color

/**
 * Java-callable holder for the material (M2) colour palette: darkColors and the Colors
 * constructor, whose names Java cannot call (colours are passed as packed longs).
 */
object c0 {
    /**
     * darkColors with primary, primaryVariant, secondary, background and surface given; a set bit
     * of [defaults] (numbered as darkColors' parameters: 0 primary, 1 primaryVariant, 2 secondary,
     * 4 background, 5 surface) takes darkColors' own default instead.
     */
    @JvmStatic
    fun c(primary: Long, primaryVariant: Long, secondary: Long, background: Long, surface: Long, defaults: Int): Colors {
        val base = darkColors()
        fun pick(bit: Int, value: Long, default: Color) = if (defaults and (1 shl bit) == 0) Color(value.toULong()) else default
        val secondaryColor = pick(2, secondary, base.secondary)
        return darkColors(
            primary = pick(0, primary, base.primary),
            primaryVariant = pick(1, primaryVariant, base.primaryVariant),
            secondary = secondaryColor,
            secondaryVariant = secondaryColor,
            background = pick(4, background, base.background),
            surface = pick(5, surface, base.surface),
        )
    }

    /** The Colors constructor: twelve colours, then whether the palette is a light one. */
    @JvmStatic
    fun colors(
        primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long,
        background: Long, surface: Long, error: Long, onPrimary: Long, onSecondary: Long,
        onBackground: Long, onSurface: Long, onError: Long, isLight: Boolean,
    ): Colors = Colors(
        Color(primary.toULong()), Color(primaryVariant.toULong()), Color(secondary.toULong()),
        Color(secondaryVariant.toULong()), Color(background.toULong()), Color(surface.toULong()),
        Color(error.toULong()), Color(onPrimary.toULong()), Color(onSecondary.toULong()),
        Color(onBackground.toULong()), Color(onSurface.toULong()), Color(onError.toULong()), isLight,
    )
}
