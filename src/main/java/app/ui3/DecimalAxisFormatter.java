/*
 * Chart axis formatter whose kind selects the output. Kinds 0 and 1 format the axis value as a
 * date, using the dateFormat of the MetricsChartView or StatisticChartBase held in target. Kind 2
 * formats it as a grouped number with the DecimalFormat that setDecimalPlaces stores in target.
 */
package app.ui3;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.Date;

public final class DecimalAxisFormatter extends ValueFormatter {
    public final int kind;
    public Object target;

    public DecimalAxisFormatter(ConstraintLayout chartView, int kind) {
        super();
        this.kind = kind;
        this.target = chartView;
    }

    public DecimalAxisFormatter(int decimalPlaces) {
        super();
        // Here target is filled by setDecimalPlaces rather than by a chart view.
        this.kind = 2;
        setDecimalPlaces(decimalPlaces);
    }

    @Override
    public final String getFormattedValue(float seconds) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // axis values are seconds; Date expects milliseconds
                String format = ((MetricsChartView) obj).dateFormat.format(new Date((long) seconds * 1000));
                format.getClass();
                return format;
            case 1:
                // The cast to long happens before the multiplication, so fractions of a second are
                // dropped: 12.9 becomes 12 and then 12000 ms.
                String format2 = ((StatisticChartBase) obj).dateFormat.format(new Date((long) seconds * 1000));
                format2.getClass();
                return format2;
            default:
                return ((DecimalFormat) obj).format(seconds);
        }
    }

    public void setDecimalPlaces(int decimalPlaces) {
        StringBuffer stringBuffer = new StringBuffer();
        int place = 0;
        // With 2 places the loop builds ".00", giving the pattern ###,###,###,##0.00, so 1234.5
        // prints as 1,234.50. With 0 or fewer places no decimal point is added.
        while (place < decimalPlaces) {
            if (place == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
            place++;
        }
        this.target = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }
}
