package app.viewbinding;

import android.widget.TextView;

/**
 * The text views of the icon-title row layout (ae_icon_title_row), found once when the row is
 * built: the icon subtitle, the icon title (which carries the trend icon) and the row title.
 */
public final class StatisticViewBinding {
    public final TextView iconSubtitleView;
    public final TextView iconTitleView;
    public final TextView titleView;

    public StatisticViewBinding(TextView iconSubtitleView, TextView iconTitleView, TextView titleView) {
        this.iconSubtitleView = iconSubtitleView;
        this.iconTitleView = iconTitleView;
        this.titleView = titleView;
    }
}
