package app.accessibility;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Accessibility settings the row views apply to their child views.
 */
public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    /**
     * Announces the view as a heading to accessibility services.
     */
    public static void markAsHeading(View view) {
        ViewCompat.setAccessibilityHeading(view, true);
    }
}
