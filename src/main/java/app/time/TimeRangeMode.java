/*
 * Defines two time-range selection modes, absolute and relative, each supplying its label's string
 * resource ID through LabelProvider.
 */
package app.time;

import com.amazon.aws.console.mobile.R;

/**
 * Time range selection mode
 */
public enum TimeRangeMode implements LabelProvider {
    ABSOLUTE(R.string.cw_custom_absolute),
    RELATIVE(R.string.cw_custom_relative);

    public final int labelResId;

    TimeRangeMode(int labelResId) {
        this.labelResId = labelResId;
    }

    @Override
    public final int getLabelResId() {
        return labelResId;
    }
}
