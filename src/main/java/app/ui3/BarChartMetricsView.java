/*
 * Builds a bar-chart card. The constructor inflates a binding, takes the title, subtitle,
 * background and BarChart views from it, and configures the chart once, so subclasses only need to
 * supply data. The x axis shows two-line day labels, which MultiLineXAxisRenderer draws line by
 * line. The bottom offset is enlarged to leave room for the second line. The shared suffixes array
 * is also read by CompactNumberFormatter.
 */
package app.ui3;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FragmentViewBinding;

import com.amazon.aws.console.mobile.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public abstract class BarChartMetricsView extends ConstraintLayout {

    public static final Object Companion = new Object();
    /**
     * Suffixes for powers of 1000, indexed by exponent minus one: index 0 stands for thousands and
     * index 3 for trillions.
     */
    public static final String[] suffixes = new String[]{"K", "M", "B", "T"};

    public final FragmentViewBinding binding;
    public final MaterialTextView textViewTitle;
    public final MaterialTextView textViewSubtitle;
    public final View backgroundView;
    public final BarChart chartBarView;
    public final SimpleDateFormat dateFormat;

    public BarChartMetricsView(Context context) {
        super(context, null, 0);
        this.binding = FragmentViewBinding.inflateChart(LayoutInflater.from(getContext()), this);
        this.textViewTitle = (MaterialTextView) binding.thirdView;
        this.textViewSubtitle = (MaterialTextView) binding.secondView;
        this.backgroundView = binding.rootView;
        this.chartBarView = (BarChart) binding.firstView;
        // Month and day of month sit on two lines, and MultiLineXAxisRenderer splits the label at
        // the newline.
        this.dateFormat = new SimpleDateFormat("MMM\ndd", Locale.getDefault());
        // Formatting in UTC keeps a timestamp on the same calendar day whatever the device time
        // zone is.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        chartBarView.getDescription().setEnabled(false);
        chartBarView.setNoDataTextColor(chartBarView.getContext().getColor(R.color.org_card_text_color));
        chartBarView.setScaleEnabled(false);
        chartBarView.setNoDataText(chartBarView.getContext().getString(R.string.tsg_cw_metric_no_data));
        chartBarView.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chartBarView.getXAxis().setTextColor(chartBarView.getContext().getColor(R.color.org_card_text_color));
        chartBarView.getXAxis().setDrawGridLines(false);
        // A granularity of 1 keeps x labels at least one unit apart, so whole-number x values get
        // at most one label each.
        chartBarView.getXAxis().setGranularity(1f);
        chartBarView.getXAxis().setTypeface(chartBarView.getResources().getFont(R.font.amazon_ember_semibold));
        chartBarView.getAxisRight().setDrawLabels(false);
        chartBarView.getAxisRight().setTextColor(chartBarView.getContext().getColor(R.color.org_card_text_color));
        chartBarView.getAxisLeft().setTextColor(chartBarView.getContext().getColor(R.color.org_card_text_color));
        // Swapping in this renderer with mode 0 turns the newline in each label into a second line
        // drawn one text height lower.
        chartBarView.setXAxisRenderer(new MultiLineXAxisRenderer(Objects.requireNonNull(chartBarView.getViewPortHandler()), Objects.requireNonNull(chartBarView.getXAxis()), Objects.requireNonNull(chartBarView.getTransformer(YAxis.AxisDependency.LEFT)), 0));
        chartBarView.getLegend().setEnabled(false);
        // The axis text size is held in pixels, and dividing by densityDpi/160 turns it into dp.
        // At 320 dpi a 24 px label gives 24 / 2 = 12.
        float offset = chartBarView.getXAxis().getTextSize() / (chartBarView.getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        // The extra bottom offset is in dp: the margin dimension converted from pixels to dp, plus
        // one label height, so the second label line stays inside the view.
        chartBarView.setExtraBottomOffset(chartBarView.getResources().getDimension(R.dimen.metric_line_item_chart_margin_bottom) / chartBarView.getResources().getDisplayMetrics().density + offset);
    }

    public final View getBackgroundView() {
        return backgroundView;
    }

    public final BarChart getChartBarView() {
        return chartBarView;
    }

    public final MaterialTextView getTextViewSubtitle() {
        return textViewSubtitle;
    }

    public final MaterialTextView getTextViewTitle() {
        return textViewTitle;
    }
}
