/*
 * Reacts to touch-exploration changes for one of two scroll-hiding behaviours, chosen by mode.
 * When exploration turns on and the behaviour's V field equals 1, it calls a method on that
 * behaviour with the stored view.
 */
package app.motion;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideOnScrollListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final int mode;

    public final CoordinatorLayout.Behavior target;
    public final View view;

    public HideOnScrollListener(CoordinatorLayout.Behavior target, View view, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // Mode 0 treats the target as a HideBottomViewOnScrollBehavior, and any other mode treats
        // it as a HideViewOnScrollBehavior; a target of the other type throws ClassCastException
        // at the cast.
        switch (mode) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) target;
                // Nothing happens when exploration is turned off or when V is not 1.
                if (enabled && hideBottomViewOnScrollBehavior.V == 1) {
                    hideBottomViewOnScrollBehavior.w(view);
                    break;
                }
                break;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) target;
                if (enabled && hideViewOnScrollBehavior.V == 1) {
                    hideViewOnScrollBehavior.x(view);
                    break;
                }
                break;
        }
    }
}
