/*
 * Labels an x axis whose values are indexes into the point list. The value is cut to an int, and
 * the matching point's time in seconds is multiplied by 1000 into milliseconds and formatted with
 * the model's dateFormat. With no list the label is empty.
 */
package app.ui3;

import app.epoxy.ChartBarEventModel;

import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Date;
import java.util.List;

public final class TimestampAxisFormatter extends ValueFormatter {
    public final List<ChartPoint> points;
    public final ChartBarEventModel formatter;

    public TimestampAxisFormatter(List<ChartPoint> points, ChartBarEventModel formatter) {
        this.points = points;
        this.formatter = formatter;
    }

    @Override
    public final String getFormattedValue(float value) {
        List<ChartPoint> points = this.points;
        if (points != null) {
            // A value of 2.7 reads point 2, and an index past the end of the list throws
            // IndexOutOfBoundsException.
            String formatted = formatter.dateFormat.format(new Date((long) (points.get((int) value).getTime() * 1000)));
            if (formatted != null) {
                return formatted;
            }
        }
        return "";
    }
}
