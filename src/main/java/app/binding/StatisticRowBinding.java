/*
 * Keeps two text views of a statistic row. The three constructors accept different surrounding
 * views, but each stores only firstText and secondText.
 */
package app.binding;

import android.widget.TextView;

import com.amazon.aws.console.mobile.views.RowStatisticGridView;

import app.ui3.StatisticRowView;
import app.ui3.TitleSubtitleLayout;

public final class StatisticRowBinding {
    public final TextView firstText;
    public final TextView secondText;

    public StatisticRowBinding(TextView firstText, TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * The title-subtitle layout is accepted but not stored.
     */
    public StatisticRowBinding(TitleSubtitleLayout layout, TextView firstText, TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * The row view, grid view and third text view are not stored.
     */
    public StatisticRowBinding(StatisticRowView rowView, RowStatisticGridView gridView, TextView thirdText,
            TextView firstText, TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
