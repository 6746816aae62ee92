/*
 * Wraps one Material ColorScheme as a value whose equals, hashCode and toString all delegate to
 * that scheme.
 */
package theme.extended;

import androidx.compose.material3.ColorScheme;

/**
 * Color scheme of the extended theme, wrapping the Material color scheme.
 */
public final class ExtendedColorScheme {

    public final ColorScheme material;

    /**
     * No null check is made; a null scheme makes equals and hashCode throw NullPointerException.
     */
    public ExtendedColorScheme(ColorScheme material) {
        this.material = material;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtendedColorScheme)) return false;

        ExtendedColorScheme that = (ExtendedColorScheme) o;
        return this.material.equals(that.material);
    }

    @Override
    public int hashCode() {
        return material.hashCode();
    }

    @Override
    public String toString() {
        return "ExtendedColorScheme(material=" + material + ")";
    }
}
