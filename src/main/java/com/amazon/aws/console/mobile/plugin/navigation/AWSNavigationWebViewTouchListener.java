/*
 * Watches touch events on the page's web view to drive a pull-to-refresh gesture, then passes
 * every event on to the gesture detector and returns false so the web view still scrolls normally.
 * A down event starts or resets velocity tracking. Move events record where a pull began once the
 * page sits at scroll top, hide the refresh bar when the finger turns upward, and grow the bar
 * while the swipe stays valid. Up or cancel clears the pull state and either refreshes the page or
 * hides the bar, depending on the plugin's readiness. The protected fields carry this state from
 * one event of a gesture to the next.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import androidx.core.view.VelocityTrackerCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.webkit.WebView;

import com.amazon.cordova.api.LOG;

public class AWSNavigationWebViewTouchListener implements View.OnTouchListener {

    private static final String TAG = "AWSNavigationWebViewTouchListener";

    private final AWSNavigationUIPlugin plugin;
    private final GestureDetector gestureDetector;

    /**
     * Created on the first down event and cleared on later ones, so move events feed it only after
     * at least one down has been seen.
     */
    protected VelocityTracker velocityTracker;
    /**
     * Raw Y of the last point that started or grew the pull, used to detect the finger reversing
     * upward.
     */
    protected float lastEventY;
    protected float refreshPullStartX;
    protected float refreshPullStartY;
    /**
     * True while a pull that began at scroll top is being tracked; it decides whether the next
     * move starts a pull or extends it.
     */
    protected boolean shouldListen;

    /**
     * Largest horizontal drift, in raw pixels, a pull may have and still count as downward.
     */
    protected static final int SWIPE_MAX_OFF_PATH = 250;
    /**
     * Smallest downward travel, in raw pixels, before a pull counts.
     */
    protected static final int VERTICAL_MIN_SWIPE_DISTANCE = 25;

    public AWSNavigationWebViewTouchListener(AWSNavigationUIPlugin plugin, GestureDetector gestureDetector) {
        this.plugin = plugin;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        WebView webView = plugin.getWebView();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LOG.d(TAG, "ACTION_UP");
                // Pull state is cleared before the refresh decision, so the next gesture always
                // starts fresh.
                refreshPullStartX = 0;
                refreshPullStartY = 0;
                lastEventY = 0;
                shouldListen = false;

                if (plugin.isRefreshReady()) {
                    LOG.d(TAG, "valid downward swipe, preparing for pull to refresh");
                    plugin.refreshPage();
                } else {
                    LOG.d(TAG, "Refresh isn't ready, deferring to GestureDetector");
                    plugin.hideRefreshBar();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // First move while the page is at its top with no pull tracked only records
                    // the start point and does not show the bar yet.
                    if ((webView.getScrollY() == 0) && !shouldListen) {
                        refreshPullStartX = event.getRawX();
                        refreshPullStartY = event.getRawY();
                        lastEventY = event.getRawY();
                        shouldListen = true;
                    } else if (lastEventY > event.getRawY()) {
                        LOG.d(TAG, "vertical swipe now moving up, hiding refresh bar");
                        shouldListen = false;
                        plugin.hideRefreshBar();
                    } else if (webView.getScrollY() == 0) {
                        boolean isValid = isValidDownwardSwipe(refreshPullStartX, refreshPullStartY,
                                event.getRawX(), event.getRawY(),
                                event.getPointerId(event.getActionIndex()));
                        if (isValid) {
                            LOG.d(TAG, "valid downward swipe while still touching screen, showing refresh bar");
                            // lastEventY advances only on valid swipes, so the upward check
                            // compares against the last point that grew the bar.
                            lastEventY = event.getRawY();
                            plugin.showRefreshBarFromTouch(event.getRawY());
                        }
                    }
                }
                break;
        }

        // Allow the gesture detector to handle it.
        this.gestureDetector.onTouchEvent(event);
        return false;
    }

    protected void cancel() {

    }

    protected boolean isValidDownwardSwipe(float startEventX, float startEventY, float endEventX, float endEventY,
                                           int endPointerId) {
        // A unit of 1000 gives pixels per second. For example, start (100, 200), end (150, 260), Y
        // velocity 300 and X velocity 120 is valid: 300 > 120, drift 50 <= 250 and travel 60 > 25.
        velocityTracker.computeCurrentVelocity(1000);
        float velocityY = VelocityTrackerCompat.getYVelocity(velocityTracker, endPointerId);
        float velocityX = VelocityTrackerCompat.getXVelocity(velocityTracker, endPointerId);
        return velocityY > Math.abs(velocityX) &&
                Math.abs(startEventX - endEventX) <= SWIPE_MAX_OFF_PATH &&
                endEventY - startEventY > VERTICAL_MIN_SWIPE_DISTANCE;
    }
}
