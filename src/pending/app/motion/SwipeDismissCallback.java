/*
 * Drag callback for a SwipeDismissBehavior. It records the capturing pointer and the starting left
 * edge, limits horizontal movement to one view width in the allowed direction, fades the view as
 * it is dragged, and on release decides whether to dismiss and settles the view. The behaviour's y
 * value is read as a direction code, and C and F are read as fade fractions of the width.
 * onViewCaptured must run first, because clamping, fading and release all measure from
 * initialLeft.
 */
package app.motion;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.util.DragCallback;

import app.tasks.DispatchRunnable;

public final class SwipeDismissCallback extends DragCallback {
    /**
     * The value -1 means no pointer currently holds the view.
     */
    public int activePointerId;
    public int initialLeft;
    public final SwipeDismissBehavior swipe;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipe = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left) {
        boolean rtl = view.getLayoutDirection() == 1;
        int direction = this.swipe.y;
        // With width 100 and initialLeft 0: direction 0 in LTR allows 0..100, and in RTL allows
        // -100..0; direction 1 mirrors these; any other direction allows -100..100. For example,
        // direction 0 in LTR turns left -30 into 0 and 150 into 100.
        return Math.min(Math.max(direction == 0 ? rtl ? this.initialLeft - view.getWidth() : this.initialLeft : direction == 1 ? rtl ? this.initialLeft : this.initialLeft - view.getWidth() : this.initialLeft - view.getWidth(), left), direction == 0 ? rtl ? this.initialLeft : view.getWidth() + this.initialLeft : direction == 1 ? rtl ? view.getWidth() + this.initialLeft : this.initialLeft : view.getWidth() + this.initialLeft);
    }

    @Override
    public int clampViewPositionVertical(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipe;
            // The behaviour's x flag is true only while the parent request runs.
            swipeDismissBehavior.x = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.x = false;
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
    }

    @Override
    public void onViewPositionChanged(View view, int left, int top) {
        // For example, width 200, C 0.1 and F 0.6 give 20 and 120, so a 70 px drag gives alpha 1 -
        // 50/100 = 0.5.
        float startDistance = ((float) view.getWidth()) * this.swipe.C;
        float endDistance = ((float) view.getWidth()) * this.swipe.F;
        float distance = (float) Math.abs(left - this.initialLeft);
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))), 1.0f));
        }
    }

    @Override
    public void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipe;
        // On a fling, the velocity sign together with the direction decides; direction 2 dismisses
        // on any nonzero velocity.
        if (xVelocity != 0.0f) {
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.y;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = rtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (direction == 1) {
                dismiss = rtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            // Without velocity, the view dismisses once it has moved at least half its width;
            // width 101 gives a threshold of 51.
            int offset = view.getLeft() - this.initialLeft;
            int threshold = Math.round(((float) view.getWidth()) * 0.5f);
            dismiss = Math.abs(offset) >= threshold;
        }
        if (dismiss) {
            // A leftward fling exits to the left; otherwise the side the view is currently on
            // picks the exit.
            if (xVelocity < 0.0f) {
                targetLeft = this.initialLeft - width;
            } else if (view.getLeft() >= this.initialLeft) {
                targetLeft = this.initialLeft + width;
            } else {
                targetLeft = this.initialLeft - width;
            }
        } else {
            targetLeft = this.initialLeft;
        }
        // If the call on the behaviour's a returns true, the runnable is posted for the next
        // frame; otherwise it runs at once, but only when dismissing.
        if (swipeDismissBehavior.a.q(targetLeft, view.getTop())) {
            view.postOnAnimation(new DispatchRunnable(swipeDismissBehavior, view, dismiss));
        } else if (dismiss) {
            new DispatchRunnable(swipeDismissBehavior, view, true).run();
        }
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        int current = this.activePointerId;
        // A view is captured only when no pointer holds it, or the same pointer touches it again,
        // and the behaviour's w accepts the view.
        return (current == -1 || current == pointerId) && this.swipe.w(view);
    }
}
