package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amazon.aws.console.mobile.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The view binding of statistic_view (a merge layout that StatisticView inflates into itself): the
 * name and value texts and the status icon.
 */
public final class StatisticViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView name;
    public final TextView value;
    public final ImageView statusIcon;

    private StatisticViewBinding(View rootView, TextView name, TextView value, ImageView statusIcon) {
        this.rootView = rootView;
        this.name = name;
        this.value = value;
        this.statusIcon = statusIcon;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup updates id before it runs, so a failure names the first missing view.
     */
    public static StatisticViewBinding bind(View rootView) {
        int id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name != null) {
            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.statusIcon);
            if (statusIcon != null) {
                id = R.id.value;
                TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
                if (value != null) {
                    return new StatisticViewBinding(rootView, name, value, statusIcon);
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
