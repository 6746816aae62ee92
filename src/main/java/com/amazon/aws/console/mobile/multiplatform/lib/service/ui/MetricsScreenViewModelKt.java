/*
 * Builds one shared default custom time-range selection when the class is loaded: a relative range
 * of three hours in the UTC zone, paired with an absolute range built from the UTC start and end
 * date-times.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;

public final class MetricsScreenViewModelKt {
   /**
    * Assigned only in the static block below, so every reader gets the same instance; its absolute
    * start and end are computed once at class load and are not recomputed later.
    */
   static final CustomTimeRangeSelectionState DEFAULT_CUSTOM_TIME_RANGE_STATE;

   static {
      // Last 3 hours, in UTC
      RelativeTimeRange relativeRange = new RelativeTimeRange(3, RelativeTimeUnit.HOURS);
      // Relative range, UTC zone; the absolute range passed is the one the constructor would
      // default to for UTC.
      DEFAULT_CUSTOM_TIME_RANGE_STATE = new CustomTimeRangeSelectionState(CustomTimeRangeType.RELATIVE, TimeZoneType.UTC, relativeRange, new com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange(com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionStateKt.getStartDateTime(TimeZoneType.UTC), com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionStateKt.getEndDateTime(TimeZoneType.UTC)));
   }
}
