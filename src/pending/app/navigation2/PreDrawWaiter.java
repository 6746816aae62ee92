/*
 * Pre-draw listener that holds back each frame by returning false until the region manager's
 * selectedRegionState is true. Once it is true, the listener removes itself from the root view's
 * tree observer and lets drawing go on.
 */
package app.navigation2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.amazon.aws.console.mobile.ui.MainActivity;

/** Holds drawing until the activity reports it is ready, then removes itself */
public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
    public final MainActivity activity;
    public final View rootView;

    public PreDrawWaiter(final MainActivity activity, final View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final boolean onPreDraw() {
        MainActivityCompanion companion = MainActivity.Companion;
        if (this.activity.getRegionManager().selectedRegionState) {
            // After the listener removes itself here, later frames draw without this check.
            this.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        return false;
    }
}
