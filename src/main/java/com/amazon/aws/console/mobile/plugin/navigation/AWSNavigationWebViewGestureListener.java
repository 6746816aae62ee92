package com.amazon.aws.console.mobile.plugin.navigation;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amazon.cordova.api.LOG;

/**
 * Turns horizontal flings on the web view into opening or closing the navigation menu.
 */
public class AWSNavigationWebViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final static String TAG = "AWSNavigationWebViewGestureListener";
    /**
     * The minimum distance needed to travel to consider a swipe left or right.
     */
    protected static final int HORIZONTAL_SWIPE_MIN_DISTANCE = 150;
    
    /**
     * The minimum velocity needed to be achieved by a swipe to continue processing.
     */
    protected static final int SWIPE_THRESHOLD_VELOCITY = 200;
    
    /**
     * The maximum amount of vertical movement allowed during a swipe.
     */
    protected static final int SWIPE_MAX_OFF_PATH = 250;
    
    /**
     * The plugin whose menu is opened or closed by swipes
     */
    private final AWSNavigationUIPlugin plugin;
    
    /**
     * Construct a new instance of the gesture listener.
     * @param plugin An instance of AWSNavigationUIPlugin
     */
    public AWSNavigationWebViewGestureListener(AWSNavigationUIPlugin plugin) {
        this.plugin = plugin;
    }
    
    /**
     * Always returns false, so the event is never consumed and the web view still receives it.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // A drag that moves more than 250 px vertically counts as scrolling and is ignored.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                return false;
            }
            
            // Horizontal swipe with sufficient velocity
            if (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // Right-to-left
                if (e1.getX() - e2.getX() > HORIZONTAL_SWIPE_MIN_DISTANCE) {
                    LOG.d(TAG, "swipe left, closing the menu");
                    plugin.closeMenu();
                    // Left-to-right
                } else if (e2.getX() - e1.getX() > HORIZONTAL_SWIPE_MIN_DISTANCE) {
                    LOG.d(TAG, "swipe right, opening the menu");
                    plugin.openMenu();
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error handling fling gesture", e);
        }
        return false;
    }
}
