/*
 * Keeps only a Group and a LineChart from a chart layout. Both constructors accept the layout's
 * full set of views but store just these two.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.amazon.aws.console.mobile.views.StatisticView;
import com.github.mikephil.charting.charts.LineChart;

import app.ui3.StatisticChartBase;

public final class ChartStatisticsBinding {
    public final Group group;
    public final LineChart chart;

    /**
     * The chart view, root, three statistic views and title are accepted here but not stored.
     */
    public ChartStatisticsBinding(StatisticChartBase chartView, View root, Group group, LineChart chart,
            StatisticView firstStatistic, StatisticView secondStatistic, StatisticView thirdStatistic,
            TextView title) {
        this.group = group;
        this.chart = chart;
    }

    /**
     * The same two fields are kept here. This overload takes a plain root and a subtitle instead
     * of the chart view.
     */
    public ChartStatisticsBinding(View root, Group group, LineChart chart, StatisticView firstStatistic,
            StatisticView secondStatistic, StatisticView thirdStatistic, TextView title, TextView subtitle) {
        this.group = group;
        this.chart = chart;
    }
}
