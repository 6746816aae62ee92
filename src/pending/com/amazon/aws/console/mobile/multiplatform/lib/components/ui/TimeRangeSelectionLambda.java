/*
 * Routes a one-argument change event into a captured r2.v0 state holder for updaters in
 * ACMADropdownMenuKt, CustomTimeRangeSelectorView_androidKt and RelativeTimeRangeComponentKt. The
 * selector decides both how obj is cast and which updater receives the state. Selectors 0 and 4
 * unbox a Boolean, 1 to 3 take a range or segment type, 5 and the default take a Localized, and 6
 * takes a String.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.Localized;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;

public final class TimeRangeSelectionLambda implements xs.Function1 {
    public final int classId;
    public final r2.v0 state;

    public TimeRangeSelectionLambda(int classId, r2.v0 state) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0:
                {
                    // Unboxing means a null obj throws NullPointerException here and in case 4,
                    // before the updater is reached.
                    boolean booleanValue = (Boolean) obj;
                    return ACMADropdownMenuKt.onExpandedChange(this.state, booleanValue);
                }
            case 1:
                // A value of the wrong type for the selector throws ClassCastException here; a
                // null range passes the cast and reaches the updater.
                return CustomTimeRangeSelectorView_androidKt.updateAbsoluteRange(this.state, (AbsoluteTimeRange) obj);
            case 2:
                return CustomTimeRangeSelectorView_androidKt.updateRelativeTimeRange(this.state,
                        (RelativeTimeRange) obj);
            case 3:
                return CustomTimeRangeSelectorView_androidKt.updateSegmentType(this.state, (CustomTimeRangeType) obj);
            case 4:
                {
                    boolean booleanValue = (Boolean) obj;
                    return CustomTimeRangeSelectorView_androidKt.updateBooleanState(this.state, booleanValue);
                }
            case 5:
                return CustomTimeRangeSelectorView_androidKt.updateTimeZone(this.state, (Localized) obj);
            case 6:
                {
                    r2.v0 state = this.state;
                    // Case 6 passes the text first and the state second, the reverse of every
                    // other branch.
                    return RelativeTimeRangeComponentKt.onEnteredTimeChanged((String) obj, state);
                }
            default:
                return RelativeTimeRangeComponentKt.onTimeUnitSelected(this.state, (Localized) obj);
        }
    }
}
