package app.statistic;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amazon.aws.console.mobile.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The statistic row's own texts: the title and the subtitle its layout holds. attach binds them
 * over the row as FragmentViewBinding.bindGuidelines binds the guidelines; each lookup updates id
 * before it runs, so a missing view reports the resource name of the first absent id.
 */
public final class StatisticViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final TextView subtitle;

    public StatisticViewBinding(ConstraintLayout rootView, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static StatisticViewBinding attach(ConstraintLayout layout) {
        int id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(layout, R.id.title);
        if (title != null) {
            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(layout, R.id.subtitle);
            if (subtitle != null) {
                return new StatisticViewBinding(layout, title, subtitle);
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
        return null;
    }
}
