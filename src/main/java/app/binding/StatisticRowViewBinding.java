package app.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.amazon.aws.console.mobile.views.LegacyRowView;
import com.amazon.aws.console.mobile.views.StatisticView;

/**
 * The statistic row's views: the row itself, the container the statistic views sit in, and the
 * first statistic view, which the layout holds.
 */
public final class StatisticRowViewBinding implements ViewBinding {
    public final LegacyRowView rootView;
    public final LinearLayout container;
    public final StatisticView statistic;

    public StatisticRowViewBinding(LegacyRowView rootView, LinearLayout container, StatisticView statistic) {
        this.rootView = rootView;
        this.container = container;
        this.statistic = statistic;
    }

    @Override
    public LegacyRowView getRoot() {
        return rootView;
    }
}
