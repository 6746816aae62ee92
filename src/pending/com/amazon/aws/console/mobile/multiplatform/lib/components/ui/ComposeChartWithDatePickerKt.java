/*
 * Draws a chart screen made of a time-frame selector, a custom date-picker card that can be shown
 * or hidden, and a metric chart beneath them. The chart's time window comes from explicit start
 * and end millis when both are given, and otherwise from calculateTimeRange applied to the
 * selected frame. ComposeChartWithDatePicker creates one boolean state object for picker
 * visibility. handleTimeFrameSelection, dismissDatePicker and applyCustomTimeRange each flip that
 * shared state. Choosing CUSTOM opens the picker instead of reporting the selection, and applying
 * a range closes it and forwards the range to the caller.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import is.j_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.composable.n8_2;

public final class ComposeChartWithDatePickerKt {

    /**
     * Each parameter has a 3-bit field in $changed, starting at bit 1: title uses mask 6, subtitle
     * 48, and threshold (index 3) uses 6<<9 = 3072. Bit i of $default marks parameter i as
     * omitted, for example bit 8 for threshold. Fields for parameters 10 and above continue in
     * $changed1, starting again at mask 6. Parameters with no $default bit must always be
     * supplied.
     */
    public static final void ComposeChartWithDatePicker(
        String title,
        String subtitle,
        List<KMPChartPoint> chartPoints,
        Float threshold,
        String baseUnit,
        TimeFrameSelection selectedTimeFrame,
        CustomTimeRangeSelectionState customTimeRangeState,
        Long startTimeMillis,
        Long endTimeMillis,
        xs.l onTimeFrameSelected,
        xs.l onCustomTimeRangeApplied,
        g3.r_2 modifier,
        xs.a_2 onBackClick,
        xs.p_2 onError,
        xs.p_2 onAnalytics,
        r2.l $composer,
        int $changed,
        int $changed1,
        int $default
    ) {
        int $dirty;
        int $dirty1;
        r2.o_2 $composer2 = (r2.o_2) $composer;
        $composer2.e0(948401236);
        // When the caller gave no field for title, compare it with the previous value: 4 means it
        // differs, 2 means it is the same, and the result is merged into $dirty.
        if (($changed & 6) == 0) {
            $dirty = (($composer2.g(title) ? 4 : 2) | $changed);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= ($composer2.g(subtitle) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            $dirty |= ($composer2.i(chartPoints) ? 256 : 128);
        }
        // An omitted threshold gets both bits of its field (3072), so no comparison is made. The
        // default value is substituted later.
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= ($composer2.g(threshold) ? 2048 : 1024);
        }
        if (($changed & 24576) == 0) {
            $dirty |= ($composer2.g(baseUnit) ? 16384 : 8192);
        }
        if (($changed & 196608) == 0) {
            // The time frame is compared by ordinal, with -1 standing for null, so two null
            // selections compare as equal.
            $dirty |= ($composer2.e(selectedTimeFrame == null ? -1 : selectedTimeFrame.ordinal()) ? 131072 : 65536);
        }
        if (($changed & 1572864) == 0) {
            $dirty |= ($composer2.g(customTimeRangeState) ? 1048576 : 524288);
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= ($composer2.g(startTimeMillis) ? 8388608 : 4194304);
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= ($composer2.g(endTimeMillis) ? 67108864 : 33554432);
        }
        if (($changed & 805306368) == 0) {
            $dirty |= ($composer2.i(onTimeFrameSelected) ? 536870912 : 268435456);
        }
        // onCustomTimeRangeApplied is parameter 10, so its field starts over at mask 6 in
        // $changed1.
        if (($changed1 & 6) == 0) {
            $dirty1 = ($changed1 | ($composer2.i(onCustomTimeRangeApplied) ? 4 : 2));
        } else {
            $dirty1 = $changed1;
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= ($composer2.g(modifier) ? 32 : 16);
        }
        if (($default & 4096) != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= ($composer2.i(onBackClick) ? 256 : 128);
        }
        if (($default & 8192) != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 3072) == 0) {
            $dirty1 |= ($composer2.i(onError) ? 2048 : 1024);
        }
        if (($default & 16384) != 0) {
            $dirty1 |= 24576;
        } else if (($changed1 & 24576) == 0) {
            $dirty1 |= ($composer2.i(onAnalytics) ? 16384 : 8192);
        }
        Float threshold2;
        Long startTimeMillis2;
        Long endTimeMillis2;
        g3.r_2 modifier2;
        xs.a_2 onBackClick2;
        xs.p_2 onError2;
        xs.p_2 onAnalytics2;
        // 306783378 has pattern 010 in every field of $dirty, and 9362 has the same pattern in
        // $dirty1. The second argument is false only when every field has bit 1 set and bit 0 is
        // clear. A field holding 4 (differs) has bit 1 clear, so it makes the argument true and
        // the body runs.
        if ($composer2.T(($dirty & 1), ((($dirty & 306783379) != 306783378 || ($dirty1 & 9363) != 9362)))) {
            // Defaults are applied only in this branch: null for the optional values and
            // callbacks, and g3.o_2.b for the modifier.
            threshold2 = ($default & 8) != 0 ? null : threshold;
            startTimeMillis2 = ($default & 128) != 0 ? null : startTimeMillis;
            endTimeMillis2 = ($default & 256) != 0 ? null : endTimeMillis;
            modifier2 = ($default & 2048) != 0 ? g3.o_2.b : modifier;
            onBackClick2 = ($default & 4096) != 0 ? null : onBackClick;
            onError2 = ($default & 8192) != 0 ? null : onError;
            onAnalytics2 = ($default & 16384) != 0 ? null : onAnalytics;
            // The visibility state is built once with false and stored. Later reads return the
            // same object, so the picker's open or closed state survives each rerun of this
            // function.
            Object it$iv$iv$iv = $composer2.Q();
            r2.e_2 value$iv$iv = r2.k_2.a;
            if (it$iv$iv$iv == value$iv$iv) {
                it$iv$iv$iv = androidx.compose.runtime.d_2.j(Boolean.FALSE);
                $composer2.n0(it$iv$iv$iv);
            }
            r2.v0 showDatePicker$delegate = (r2.v0) it$iv$iv$iv;
            // Explicit start and end times take precedence over the range derived from the selection.
            j_2 timeRange;
            // Only a complete pair counts. If either value is null, the range is derived from the
            // selection instead.
            if (startTimeMillis2 != null && endTimeMillis2 != null) {
                $composer2.c0(1527141818);
                $composer2.q(false);
                timeRange = new j_2(startTimeMillis2, endTimeMillis2);
            } else {
                $composer2.c0(1527202795);
                // The range is recomputed only when the selectedTimeFrame field equals 131072
                // (differs), the customTimeRangeState field equals 1048576, or nothing is stored
                // yet. A relative range therefore keeps the "now" taken when it was computed, not
                // the time of each rerun.
                int $dirty$iv = (($dirty & 458752) == 131072 ? 1 : 0) | (($dirty & 3670016) == 1048576 ? 1 : 0);
                Object value$iv$iv2 = $composer2.Q();
                if ($dirty$iv != 0 || value$iv$iv2 == value$iv$iv) {
                    value$iv$iv2 = ComposeChartWithDatePickerKt.calculateTimeRange(
                        selectedTimeFrame,
                        customTimeRangeState,
                        onError2
                    );
                    $composer2.n0(value$iv$iv2);
                }
                timeRange = (j_2) value$iv$iv2;
                $composer2.q(false);
            }
            // Fill the full width (fraction 1.0) first, then append the caller's modifier, so the
            // caller's modifier cannot remove that width.
            g3.r_2 defaultModifier2 = j1.k2.f(g3.o_2.b, 1.0F).f(modifier2);

            // The calls up to the end of the calls on $composer2 build the container that holds
            // the selector, the picker card and the chart. $composer2.S chooses between calling l
            // with the factory and calling q0.
            j1.y_2 measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, $composer2, 0);
            int compositeKeyHash$iv = Long.hashCode($composer2.T);
            z2.h_2 currentCompositionLocalMap$iv = $composer2.m();
            g3.r_2 materializedModifier = g3.a_2.c(defaultModifier2, $composer2);
            f4.f_2 factory$iv = f4.g_2.b;
            $composer2.g0();
            if ($composer2.S) {
                $composer2.l(factory$iv);
            } else {
                $composer2.q0();
            }
            r2.p_2.B(measurePolicy, $composer2, f4.g_2.f);
            r2.p_2.B(currentCompositionLocalMap$iv, $composer2, f4.g_2.e);
            r2.p_2.v($composer2, compositeKeyHash$iv, f4.g_2.g);
            r2.p_2.y($composer2, f4.g_2.h);
            r2.p_2.B(materializedModifier, $composer2, f4.g_2.d);
            g3.r_2 modifier3 = j1.e_2.H(
                j1.k2.f(g3.o_2.b, 1.0F),
                SpacesKt.getZERO(),
                0.0F,
                2
            );
            // The selection callback is rebuilt only when the onTimeFrameSelected field equals
            // 536870912 or the onAnalytics field equals 16384. Otherwise the stored lambda is
            // reused, so the selector receives the same callback instance.
            int $dirty$iv2 = (($dirty & 1879048192) == 536870912 ? 1 : 0) | (($dirty1 & 57344) == 16384 ? 1 : 0);
            Object value$iv$iv3 = $composer2.Q();
            if ($dirty$iv2 != 0 || value$iv$iv3 == value$iv$iv) {
                value$iv$iv3 = (xs.l) item -> handleTimeFrameSelection(
                    onAnalytics2,
                    onTimeFrameSelected,
                    showDatePicker$delegate,
                    (TimeFrameSelection) item
                );
                $composer2.n0(value$iv$iv3);
            }

            // ($dirty >> 12) & 112 moves the selectedTimeFrame field from bits 16–18 down to bits
            // 4–6, the slot for this call's second argument. The 6 fills the first argument's
            // field.
            TimeFrameSelectionComponentKt.timeFrameSelectionComponent(
                modifier3,
                selectedTimeFrame,
                (xs.l) value$iv$iv3,
                TimeFrameSelection.Companion.graphValues(),
                $composer2,
                (($dirty >> 12) & 112) | 6,
                0
            );
            // The card is composed only while the visibility state is true. Its content is
            // customTimeRangeContent, which shares the same state so that it can close the card.
            if (ComposeChartWithDatePickerKt.isDatePickerVisible(showDatePicker$delegate)) {
                $composer2.c0(1105301493);
                g3.r_2 modifier4 = j1.e_2.F(
                    j1.k2.f(g3.o_2.b, 1.0F),
                    SpacesKt.getPADDING_M()
                );
                Object shape$iv$iv2 = r1.f_2.a(
                    SpacesKt.getPADDING_M()
                );
                Object content$iv = z2.d_2.d(
                    -1819075800,
                    (xs.p_2) (contentComposer, contentChanged) -> customTimeRangeContent(
                        customTimeRangeState,
                        onCustomTimeRangeApplied,
                        showDatePicker$delegate,
                        (r2.l) contentComposer,
                        (Integer) contentChanged
                    ),
                    $composer2
                );

                // The content lambda captures the state object and both custom-range values, so
                // closing from inside the card changes the same flag read here.
                n8_2.a(
                    modifier4,
                    r1.f_2.a(SpacesKt.getPADDING_M()) == null ? null : (r1.f_2.a(SpacesKt.getPADDING_M())),
                    0L,
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    z2.d_2.d(-1819075800, (xs.p_2) (contentComposer, contentChanged) -> customTimeRangeContent(
                        customTimeRangeState,
                        onCustomTimeRangeApplied,
                        showDatePicker$delegate,
                        (r2.l) contentComposer,
                        (Integer) contentChanged
                    ), $composer2),
                    $composer2,
                    12582918,
                    124
                );
                $composer2.q(false);
            } else {
                $composer2.c0(1106023204);
                $composer2.q(false);
            }

            // The zone value is rebuilt only when the ordinal of the time zone changes. UTC maps
            // to cu.d0_2.b and LOCAL to cu.c0.a(). Any other value throws
            // NoWhenBranchMatchedException.
            boolean timeZoneChanged = $composer2.e(customTimeRangeState.getTimeZone().ordinal());
            Object value$iv$iv4 = $composer2.Q();
            if (timeZoneChanged || value$iv$iv4 == value$iv$iv) {
                TimeZoneType timeZone2 = customTimeRangeState.getTimeZone();
                switch (timeZone2) {
                    case UTC:
                        value$iv$iv4 = cu.d0_2.b;
                        break;
                    case LOCAL:
                        value$iv$iv4 = cu.c0.a();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                $composer2.n0(value$iv$iv4);
            }

            // A null timeRange passes null for both bounds. $dirty & 65534 forwards the fields of
            // the first five parameters unchanged, because title through baseUnit hold the same
            // first five positions here. ($dirty1 >> 3) & 112 moves the onBackClick field from
            // mask 384 to mask 112.
            ComposeChartMetricUIKt.ComposeChartMetricUI(
                title,
                subtitle,
                chartPoints,
                threshold2,
                baseUnit,
                false,
                false,
                (cu.d0_2) value$iv$iv4,
                timeRange != null ? (Long) timeRange.a : null,
                timeRange != null ? (Long) timeRange.b : null,
                false,
                onBackClick2,
                $composer2,
                $dirty & 65534,
                ($dirty1 >> 3) & 112,
                1120
            );
            $composer2.q(true);
        } else {
            // When the body is skipped, the raw parameters are kept, so the restart lambda passes
            // the caller's own values back unchanged.
            $composer2.W();
            threshold2 = threshold;
            startTimeMillis2 = startTimeMillis;
            endTimeMillis2 = endTimeMillis;
            modifier2 = modifier;
            onBackClick2 = onBackClick;
            onError2 = onError;
            onAnalytics2 = onAnalytics;
        }
        // The restart lambda calls this function again with the same arguments. $changed | 1 sets
        // bit 0, which becomes the first argument of the T call in the next run.
        r2.j1_2 restartScope = $composer2.u();
        if (restartScope != null) {
            restartScope.d = (given0, given1) -> {
                ComposeChartWithDatePicker(
                    title,
                    subtitle,
                    chartPoints,
                    threshold2,
                    baseUnit,
                    selectedTimeFrame,
                    customTimeRangeState,
                    startTimeMillis2,
                    endTimeMillis2,
                    onTimeFrameSelected,
                    onCustomTimeRangeApplied,
                    modifier2,
                    onBackClick2,
                    onError2,
                    onAnalytics2,
                    (r2.l) given0,
                    r2.p_2.D($changed | 1),
                    r2.p_2.D($changed1),
                    $default
                );
                return is.z_2.a;
            };
        }
    }


    /**
     * The stored value is cast to Boolean and unboxed, so the state must only ever hold a Boolean.
     */
    private static final boolean isDatePickerVisible(r2.v0 mutableBooleanState) {
        return (Boolean) mutableBooleanState.getValue();
    }

    private static final void setDatePickerVisible(r2.v0 mutableBooleanState, boolean value) {
        mutableBooleanState.setValue(value);
    }

    /**
     * A CUSTOM choice only opens the picker and records a tap; onTimeFrameSelected is not called
     * until a range is applied. Any other choice closes the picker before it reports the
     * selection.
     */
    private static final is.z_2 handleTimeFrameSelection(
        xs.p_2 onAnalytics,
        xs.l onTimeFrameSelected,
        r2.v0 mutableBooleanState,
        TimeFrameSelection selection
    ) {
        if (selection == TimeFrameSelection.CUSTOM) {
            setDatePickerVisible(mutableBooleanState, true);
            if (onAnalytics != null) {
                onAnalytics.invoke(ACMATapName.CW_ALARM_TIME_SELECTOR, "CUSTOM");
            }
        } else {
            setDatePickerVisible(mutableBooleanState, false);
            onTimeFrameSelected.invoke(selection);
        }
        return is.z_2.a;
    }

    /**
     * Picker card content. shouldCompose is false only when the low two bits of changed equal 2.
     * In that case the T call receives false for its second argument.
     */
    private static final is.z_2 customTimeRangeContent(
        CustomTimeRangeSelectionState customTimeRangeState,
        xs.l onCustomTimeRangeApplied,
        r2.v0 booleanState,
        r2.l composer,
        int changed
    ) {
        boolean shouldCompose = (changed & 3) != 2;
        r2.o_2 $composer3 = (r2.o_2) composer;
        if ($composer3.T(changed & 1, shouldCompose)) {
            // The dismiss lambda captures only the state object, which stays the same, so it is
            // built once and never rebuilt.
            Object onDismiss = $composer3.Q();
            r2.e_2 empty = r2.k_2.a;
            if (onDismiss == empty) {
                onDismiss = (xs.a_2) () -> dismissDatePicker(booleanState);
                $composer3.n0(onDismiss);
            }
            // The apply lambda is rebuilt whenever the callback differs from its previous value,
            // so it always forwards to the current onCustomTimeRangeApplied.
            boolean callbackChanged = $composer3.g(onCustomTimeRangeApplied);
            Object onApply = $composer3.Q();
            if (callbackChanged || onApply == empty) {
                onApply = (xs.l) applied -> applyCustomTimeRange(
                    onCustomTimeRangeApplied,
                    booleanState,
                    (CustomTimeRangeSelectionState) applied
                );
                $composer3.n0(onApply);
            }
            // The selector view receives the plain modifier g3.o_2.b, the current state, the flag
            // true and both lambdas, with field flags 3462.
            CustomTimeRangeSelectorView_androidKt.CustomTimeRangeSelectorView(
                g3.o_2.b,
                customTimeRangeState,
                true,
                (xs.a_2) onDismiss,
                (xs.l) onApply,
                $composer3,
                3462,
                0
            );
        } else {
            $composer3.W();
        }
        return is.z_2.a;
    }

    /**
     * Closes the picker without reporting anything. The range chosen earlier stays as it was.
     */
    private static final is.z_2 dismissDatePicker(r2.v0 booleanState) {
        setDatePickerVisible(booleanState, false);
        return is.z_2.a;
    }

    /**
     * The picker is closed before the callback runs, so a callback that throws still leaves the
     * card closed.
     */
    private static final is.z_2 applyCustomTimeRange(
        xs.l onCustomTimeRangeApplied,
        r2.v0 booleanState,
        CustomTimeRangeSelectionState customTimeRangeState
    ) {
        setDatePickerVisible(booleanState, false);
        onCustomTimeRangeApplied.invoke(customTimeRangeState);
        return is.z_2.a;
    }

    /**
     * Returns a pair of epoch millis, or null when no range can be derived. For CUSTOM with
     * RELATIVE, HOURS and value 2, seconds = 7200 and start = now − 7,200,000 ms, with end = now.
     * MONTHS counts 30 days (2592000 s). A null relative range gives null.
     */
    private static final j_2 calculateTimeRange(
        TimeFrameSelection selection,
        CustomTimeRangeSelectionState customTimeRangeState,
        xs.p_2 onError
    ) {
        try {
            if (selection == TimeFrameSelection.CUSTOM) {
                CustomTimeRangeType segmentType = customTimeRangeState.getSegmentType();
                switch (segmentType) {
                    case RELATIVE: {
                        RelativeTimeRange relativeTimeRange = customTimeRangeState.getRelativeTimeRange();
                        if (relativeTimeRange != null) {
                            // The current time is read on each call, so two calls give windows
                            // ending at different moments.
                            long nowMillis = ht.i_2.a.h().c();
                            RelativeTimeUnit timeUnit = relativeTimeRange.getTimeUnit();
                            int seconds;
                            switch (timeUnit) {
                                case MINUTES:
                                    seconds = relativeTimeRange.getTimeValue() * 60;
                                    break;
                                case HOURS:
                                    seconds = relativeTimeRange.getTimeValue() * 3600;
                                    break;
                                case DAYS:
                                    seconds = relativeTimeRange.getTimeValue() * 86400;
                                    break;
                                case WEEKS:
                                    seconds = relativeTimeRange.getTimeValue() * 604800;
                                    break;
                                case MONTHS:
                                    seconds = relativeTimeRange.getTimeValue() * 2592000;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // Multiplying by 1000L turns the int seconds into long millis before
                            // the subtraction.
                            Long startMillis = nowMillis - seconds * 1000L;
                            Long endMillis = nowMillis;
                            return new j_2(startMillis, endMillis);
                        }
                        return null;
                    }
                    case ABSOLUTE:
                        // Absolute ranges are converted by the range object itself, using the
                        // state's time zone.
                        return customTimeRangeState.getAbsoluteTimeRange()
                            .calculateEpochTimeRange(customTimeRangeState.getTimeZone());
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // Preset frames carry their own relative time. A null selection, or a frame with no
            // relative time, falls through to null.
            if (selection != null) {
                RelativeTimeRange relativeTime = selection.getRelativeTime();
                if (relativeTime != null) {
                    long nowMillis = ht.i_2.a.h().c();
                    RelativeTimeUnit timeUnit = relativeTime.getTimeUnit();
                    int seconds;
                    switch (timeUnit) {
                        case MINUTES:
                            seconds = relativeTime.getTimeValue() * 60;
                            break;
                        case HOURS:
                            seconds = relativeTime.getTimeValue() * 3600;
                            break;
                        case DAYS:
                            seconds = relativeTime.getTimeValue() * 86400;
                            break;
                        case WEEKS:
                            seconds = relativeTime.getTimeValue() * 604800;
                            break;
                        case MONTHS:
                            seconds = relativeTime.getTimeValue() * 2592000;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    Long startMillis = nowMillis - seconds * 1000L;
                    Long endMillis = nowMillis;
                    return new j_2(startMillis, endMillis);
                }
            }
            return null;
        } catch (Exception e) {
            if (onError != null) {
                onError.invoke("CW-alarm-time-range", e.getMessage());
            }
            return null;
        }
    }

}
