/*
 * Holds twelve colors as immutable long fields and gives them value semantics. The constructor
 * copies each argument into its field. Equals compares all twelve by exact value, and hashCode
 * folds the same twelve into one int, so two instances built from the same arguments are equal and
 * hash alike. A field added later must be wired into the constructor, equals and hashCode together
 * to keep that contract.
 */
package app.composable;

import app.closures.HashUtils;

public final class ThemeColors {
    public final long surface;
    public final long onSurface;
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long error;
    public final long onError;
    public final long background;
    public final long onBackground;
    public final long outline;
    public final long disabled;

    public ThemeColors(long surface, long onSurface, long primary, long onPrimary, long secondary, long onSecondary, long error, long onError, long background, long onBackground, long outline, long disabled) {
        this.surface = surface;
        this.onSurface = onSurface;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.error = error;
        this.onError = onError;
        this.background = background;
        this.onBackground = onBackground;
        this.outline = outline;
        this.disabled = disabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Compares runtime classes instead of using instanceof; because the class is final, this
        // accepts exactly the non-null objects instanceof would.
        Class<?> cls = o.getClass();
        Class<?> other = ThemeColors.class;
        if (other != cls) {
            return false;
        }
        ThemeColors that = (ThemeColors) o;
        // Fields are compared as packed colors (Color equality), in an order unlike the declaration
        // order; any order gives the same result.
        if (this.primary != that.primary) {
            return false;
        }
        if (this.onSurface != that.onSurface) {
            return false;
        }
        if (this.surface != that.surface) {
            return false;
        }
        if (this.onSecondary != that.onSecondary) {
            return false;
        }
        if (this.secondary != that.secondary) {
            return false;
        }
        if (this.onPrimary != that.onPrimary) {
            return false;
        }
        if (this.background != that.background) {
            return false;
        }
        if (this.onError != that.onError) {
            return false;
        }
        if (this.error != that.error) {
            return false;
        }
        if (this.disabled != that.disabled) {
            return false;
        }
        if (this.outline != that.outline) {
            return false;
        }
        // The last comparison returns its result directly; reaching it means the other eleven
        // fields already matched.
        if (this.onBackground == that.onBackground) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from primary multiplied by 31. For example, primary 5 has Long.hashCode 5
        // and gives a seed of 155; for large values the int product wraps silently.
        int result = Long.hashCode(this.primary) * 31;
        
        // Each remaining field except onBackground goes through HashUtils.hashCombine with the
        // same multiplier, in the same order equals checks them. Changing the order would change
        // hash values but keep them consistent with equals.
        result = HashUtils.hashCombine(result, 31, this.onSurface);
        result = HashUtils.hashCombine(result, 31, this.surface);
        result = HashUtils.hashCombine(result, 31, this.onSecondary);
        result = HashUtils.hashCombine(result, 31, this.secondary);
        result = HashUtils.hashCombine(result, 31, this.onPrimary);
        result = HashUtils.hashCombine(result, 31, this.background);
        result = HashUtils.hashCombine(result, 31, this.onError);
        result = HashUtils.hashCombine(result, 31, this.error);
        result = HashUtils.hashCombine(result, 31, this.disabled);
        result = HashUtils.hashCombine(result, 31, this.outline);
        // onBackground is added last with no further multiplier, so its Long.hashCode contributes
        // unscaled.
        return Long.hashCode(this.onBackground) + result;
    }
}
