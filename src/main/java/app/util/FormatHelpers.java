/*
 * Stateless static helpers for a font spec, a name and a capped number shown as text.
 */
package app.util;

public abstract class FormatHelpers {
    public static androidx.compose.ui.text.font.Font createSpec(int fontResId) {
        return u4.g0_2.font(fontResId, androidx.compose.ui.text.font.FontWeight.Companion.getNormal());
    }
    
    public static final String sanitizeName(String name) {
        // Spaces are removed before slashes become underscores, so "a b/c" gives "ab_c".
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(name, " ", "", false), "/", "_", false);
    }

    public static final String formatCapped(int currentPage, String fallback) {
        // 51 returns fallback, -3 returns "0", and 0 to 50 come back as their digits.
        if (currentPage > 50) {
            return fallback;
        }
        if (currentPage < 0) {
            return "0";
        }
        return String.valueOf(currentPage);
    }
}
