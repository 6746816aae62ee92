/*
 * Formats chart values compactly. Values below 1000 are printed with up to two decimals, and
 * larger ones are divided by a power of 1000 and given a K, M, B or T suffix. All three style
 * branches produce the same output. US symbols keep the decimal separator a dot in every locale.
 */
package app.ui3;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class CompactNumberFormatter extends ValueFormatter {
    public final int style;

    public CompactNumberFormatter() {
        super();
        // The no-argument constructor uses style 2, which takes the default branch.
        this.style = 2;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch (style) {
            case 0: {
                final String[] suffixes = BarChartMetricsView.suffixes;
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                // Zero and negative values are also below 1000, so they are never suffixed: -2500
                // prints as "-2500".
                return value < 1000f ? decimalFormat.format(Float.valueOf(value)) : CompactNumberFormatter.formatWithSuffix(suffixes, value, decimalFormat);
            }
            case 1: {
                final String[] suffixes = BarChartMetricsView.suffixes;
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                return value < 1000f ? decimalFormat.format(Float.valueOf(value)) : CompactNumberFormatter.formatWithSuffix(suffixes, value, decimalFormat);
            }
            default: {
                final String[] suffixes = new String[]{"K", "M", "B", "T"};
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                return value < 1000 ? decimalFormat.format(value) : CompactNumberFormatter.formatWithSuffix(suffixes, value, decimalFormat);
            }
        }
    }

    // Scales the value down by powers of 1000 and appends the matching suffix.
    private static String formatWithSuffix(String[] suffixes, float value, DecimalFormat decimalFormat) {
        double number = value;
        // The exponent is the power of 1000 in the value. 2,500,000 gives exponent 2, so it
        // divides by 10^6 and appends "M" to give "2.5M". A larger exponent is capped at the
        // last suffix.
        int exponent = Math.min((int) (Math.log(number) / Math.log(1000f)), suffixes.length);
        double divisor = Math.pow(1000f, exponent);
        // 1234 gives exponent 1, then 1.234 is rounded by "#.##" to 1.23, and suffix index 0 adds
        // K, giving "1.23K".
        return decimalFormat.format(number / divisor).concat(suffixes[exponent - 1]);
    }

    /**
     * The layout argument is not stored; only type sets the style.
     */
    public CompactNumberFormatter(ConstraintLayout layout, int type) {
        super();
        this.style = type;
    }
}
