/*
 * Shows and hides an overflow menu panel on click, fading the container's alpha on Android 4.0 and
 * later and only switching the layout's visibility on older releases. The opened flag is the
 * shared state. toggleOverflowMenu reads it to choose open or close, and each of those returns
 * early if it already holds. The end handler of the close fade reads it again, so a reopen during
 * the fade keeps the panel shown. Opening first asks the plugin to close its other menu and region
 * selector.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

public class ToggleOverflowMenuListener implements View.OnClickListener {

    private final RelativeLayout overflowMenuLayout;
    private final RelativeLayout overflowMenuContainer;
    /**
     * True from the moment opening starts until closing starts; it flips before any fade finishes.
     */
    protected boolean opened;
    /**
     * Fade length in milliseconds, applied to each alpha animator.
     */
    protected int duration = 200;
    private final AWSNavigationUIPlugin plugin;

    public ToggleOverflowMenuListener(RelativeLayout overflowMenuLayout,
                                      RelativeLayout overflowMenuContainer,
                                      AWSNavigationUIPlugin plugin) {
        this.overflowMenuLayout = overflowMenuLayout;
        this.overflowMenuContainer = overflowMenuContainer;
        this.plugin = plugin;
    }

    @Override
    public void onClick(View v) {
        toggleOverflowMenu();
    }

    public void openOverflowMenu() {
        // Does nothing when the menu is already open or the plugin reports it is disabled.
        if (!opened && plugin.isEnabled()) {

            // close other menus
            plugin.closeMenu();
            plugin.closeRegionSelector();

            // open overflow menu
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ObjectAnimator overflowAnimator = ObjectAnimator.ofFloat(overflowMenuContainer, "alpha", 1.0f);
                // The layout is made visible before the fade starts, otherwise the rising alpha
                // would not be seen.
                overflowMenuLayout.setVisibility(View.VISIBLE);
                overflowAnimator.setDuration(duration);
                overflowAnimator.start();
            } else {
                overflowMenuLayout.setVisibility(View.VISIBLE);
            }
            opened = true;
        }
    }

    public void closeOverflowMenu() {
        if (opened) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ObjectAnimator overflowAnimator = ObjectAnimator.ofFloat(overflowMenuContainer, "alpha", 0.0f);
                overflowAnimator.setDuration(duration);
                overflowAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Hides the layout only if no open happened during the fade, since
                        // openOverflowMenu sets opened back to true in that case.
                        if (!opened) {
                            overflowMenuLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
                overflowAnimator.start();
            } else {
                overflowMenuLayout.setVisibility(View.GONE);
            }
            opened = false;
        }
    }

    public void toggleOverflowMenu() {
        if (!opened) {
            openOverflowMenu();
        } else {
            closeOverflowMenu();
        }
    }

    public boolean isOpened() {
        return opened;
    }

}
