/*
 * Keeps the activity's content container clear of the system bars by padding its top and bottom to
 * the current window insets.
 */
package app.navigation2;

import android.view.View;
import android.view.WindowInsets;

import com.amazon.aws.console.mobile.ui.MainActivity;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public WindowInsetsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Left and right padding are reset to 0 on every pass, and the insets are returned as
        // received, not consumed.
        this.activity.getBinding().contentContainer.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, windowInsets.getSystemWindowInsetBottom());
        return windowInsets;
    }
}
