/*
 * Opens and closes the slide-in drawer menu, along with a half-transparent layer behind it and a
 * small shift of the drawer icon. The opened flag guards both directions, so repeated calls do
 * nothing, and clicks simply toggle. On ICS and newer it animates menu translation, icon
 * translation and the behind layer's alpha over a shared duration. Older versions only flip
 * visibility and resize the icon. Opening requires the plugin to be enabled and first closes the
 * overflow menu and the region selector.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ToggleMenuListener implements View.OnClickListener {

    /**
     * The behind layer fades between fully transparent and this alpha.
     */
    private static final float BEHIND_MENU_MAX_ALPHA = 0.5f;

    private final RelativeLayout menuLayout;
    private final ImageView navDrawer;
    private final RelativeLayout behindMenuLayout;
    private final AWSNavigationUIPlugin plugin;

    /**
     * Shared duration for all three animations.
     */
    protected int duration = 300;//ms
    protected boolean opened;
    /**
     * Holds the running fade-out from closeMenu so a quick reopen can cancel it before its end
     * listener sets the behind layer to GONE.
     */
    private ObjectAnimator behindCloseAnim;

    public ToggleMenuListener(RelativeLayout menuLayout, ImageView navDrawer, RelativeLayout behindMenuLayout, AWSNavigationUIPlugin plugin) {
        this.menuLayout = menuLayout;
        this.navDrawer = navDrawer;
        this.behindMenuLayout = behindMenuLayout;
        this.plugin = plugin;
    }

    @Override
    public void onClick(View v) {
        toggleMenu();
    }

    public void openMenu() {
        // A disabled plugin blocks opening only; closing is not gated.
        if (! opened && plugin.isEnabled()) {
            plugin.closeOverflowMenu();
            plugin.closeRegionSelector();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ViewPropertyAnimator menuAnim = menuLayout.animate();
                ViewPropertyAnimator imageAnim = navDrawer.animate();

                menuAnim.setDuration(duration);
                // Clears the end listener set by closeMenu, which would otherwise hide the menu as
                // soon as the open animation finished.
                menuAnim.setListener(null);
                imageAnim.setDuration(duration);
                imageAnim.setListener(null);

                if (behindCloseAnim != null) {
                    behindCloseAnim.cancel();
                    behindCloseAnim = null;
                }
                ObjectAnimator behindAnim = ObjectAnimator.ofFloat(behindMenuLayout, "alpha", 0f, BEHIND_MENU_MAX_ALPHA);
                // The animator's explicit start value of 0 takes over when it starts, so this only
                // sets the final alpha in advance.
                behindMenuLayout.setAlpha(BEHIND_MENU_MAX_ALPHA);
                behindAnim.setDuration(duration);

                behindMenuLayout.setVisibility(View.VISIBLE);

                // Starts the menu one full width to the left, off screen, and slides it to 0.
                menuLayout.setTranslationX(menuLayout.getWidth() * -1);
                menuLayout.setVisibility(View.VISIBLE);

                behindAnim.start();
                menuAnim.translationX(0).start();
                // Moves the icon 4dp left while the menu is open; closing moves it back to 0.
                imageAnim.translationX(plugin.dpToPixels(4) * -1).start();
            } else {
                RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) navDrawer.getLayoutParams();
                behindMenuLayout.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.VISIBLE);
                // Without animation, the open state is shown by narrowing the icon to 8dp, and
                // closing restores MATCH_PARENT.
                iconParams.width = (plugin.dpToPixels(8));
                navDrawer.setLayoutParams(iconParams);
            }
            opened = true;
        }
    }

    /**
     * close the menu
     */
    public void closeMenu() {
        if (opened) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ViewPropertyAnimator menuAnim = menuLayout.animate();
                ViewPropertyAnimator imageAnim = navDrawer.animate();

                menuAnim.setDuration(duration);
                imageAnim.setDuration(duration);

                ObjectAnimator behindAnim = ObjectAnimator.ofFloat(behindMenuLayout, "alpha", BEHIND_MENU_MAX_ALPHA, 0f);
                // Kept so openMenu can cancel the fade if the menu is reopened before it ends.
                behindCloseAnim = behindAnim;
                behindAnim.setDuration(duration);
                behindAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        //intentionally blank
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Runs only when the fade ends, so the layer stays visible and fading for
                        // the whole duration.
                        behindMenuLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        //intentionally blank
                    }
                });
                menuAnim.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        //intentionally blank
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // INVISIBLE rather than GONE keeps the menu in the layout after it slides
                        // out.
                        menuLayout.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        //intentionally blank
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        //intentionally blank
                    }
                });

                behindAnim.start();
                menuAnim.translationX(menuLayout.getWidth() * -1).start();
                imageAnim.translationX(0).start();
            } else {
                RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) navDrawer.getLayoutParams();
                behindMenuLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
                iconParams.width = (RelativeLayout.LayoutParams.MATCH_PARENT);
                navDrawer.setLayoutParams(iconParams);
            }

            // Set right away, before the animations end, so a toggle during the close animation
            // reopens the menu.
            opened = false;
        }
    }

    public void toggleMenu() {
        if (! opened) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    public boolean isOpened() {
        return opened;
    }
}
