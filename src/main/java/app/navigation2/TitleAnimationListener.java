/*
 * When a title animation ends, puts the stored title into the activity's titleView and starts the
 * out animation on it, so the text is swapped between the two animations. Both type branches do
 * the same, so the type index changes nothing here.
 */
package app.navigation2;

import android.view.animation.Animation;

import com.amazon.aws.console.mobile.ui.MainActivity;

public final class TitleAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final MainActivity activity;
    public final String title;
    public final Animation out;

    public TitleAnimationListener(MainActivity activity, String title, Animation animation, int type) {
        this.type = type;
        this.activity = activity;
        this.title = title;
        this.out = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0: {
                // The animation handed to this callback is not used; only the out animation stored
                // at construction is started.
                MainActivity activity = this.activity;
                activity.getBinding().titleView.setText(title);
                activity.getBinding().titleView.startAnimation(out);
                return;
            }
            default: {
                MainActivity activity = this.activity;
                activity.getBinding().titleView.setText(title);
                activity.getBinding().titleView.startAnimation(out);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
