/*
 * Builds a Compose time-range picker: a top bar with cancel and apply buttons, a localized title,
 * a segmented switch between CustomTimeRangeType values, an absolute or relative range editor, and
 * a time-zone menu. CustomTimeRangeSelectorView keeps the working selection in five remembered
 * holders and passes them, with onDismiss and onApply, into the content it hands to te_2.a.
 * CustomTimeRangeComponent keeps its own segment and range holders, writes edits there, and on
 * every pass hands both ranges to onRangesChanged. Apply builds a new
 * CustomTimeRangeSelectionState from the outer holders and passes it to onApply. The public
 * methods returning is.z_2 are named entry points that forward to the private lambda bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenContentLambda2;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.Localized;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import app.util.te_2;

import java.util.ArrayList;

import js.m_2;

import app.observer.SwitchingLambda;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;
import app.composable.t_2;

/**
 * Only static members and no fields, so all editing state lives in the holders each composable
 * keeps through composerImpl.Q and composerImpl.n0.
 */
public final class CustomTimeRangeSelectorView_androidKt {
    /**
     * Top bar with a cancel action and an apply action whose enabled flag comes from the caller.
     * Each parameter gets a 3-bit field in dirty: onCancel uses values 2, 4 and 6, onApply uses
     * 16, 32 and 48, and applyEnabled uses 128, 256 and 384.
     */
    public static final void CustomDialogTopBar(xs.a_2 onCancel, xs.a_2 onApply, boolean applyEnabled, r2.l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(200554703);
        int dirty;
        // When the caller's bits for onCancel are 0, the field is computed here. It is 4 when
        // composerImpl.i(onCancel) is true and 2 otherwise, and the result is ORed with changed.
        // For example, changed = 0 with i false gives dirty = 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(onCancel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same rule for onApply, one field up: 32 or 16.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.i(onApply) ? 32 : 16;
        }
        // applyEnabled goes through composerImpl.h instead of i, giving 256 or 128.
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(applyEnabled) ? 256 : 128;
        }
        // 147 = 1 + 2 + 16 + 128 keeps bit 0 and the low bit of each field. The masked value
        // equals 146 only when bit 0 is clear and every field took its 2, 16 or 128 value, and
        // only then is the second argument false. When T returns false, W is called instead of the
        // body.
        if (composerImpl.T(dirty & 1, (dirty & 147) != 146)) {
            // The three inputs are captured into the theme content together, so a new onCancel,
            // onApply or applyEnabled needs a new pass of this method to reach the bar.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(-1802993131, new ScreenContentLambda2(onCancel, onApply, applyEnabled, 2), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        // composerImpl.u may return null. When it returns a scope, its d field gets an object
        // holding the same three values and the caller's changed value. restartCustomDialogTopBar
        // is the public re-entry with the same parameters.
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new DialogTopBarLambda(onCancel, onApply, applyEnabled, changed);
        }
    }

    /**
     * Segment switch over one editor. The editor shown is chosen by the component's own segment
     * holder, not by state, so taps change it without the caller. optionEnabled defaults to false
     * when bit 4 of defaults is set. onApplyEnabledChanged defaults to a remembered
     * DefaultCallbackLambda when bit 32 is set. Six fields are packed into dirty in parameter
     * order.
     */
    public static final void CustomTimeRangeComponent(CustomTimeRangeSelectionState state, r2.v0 timeZoneState, boolean optionEnabled, xs.p_2 onRangesChanged, xs.l onSegmentTypeChanged, xs.l onApplyEnabledChanged, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-319114951);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(timeZoneState) ? 32 : 16;
        }
        // A defaulted optionEnabled is not compared: its field is forced to 384, both of its bits,
        // and the body substitutes false.
        int defaultOption = defaults & 4;
        if (defaultOption != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.h(optionEnabled) ? 256 : 128;
        }
        // onRangesChanged is the fourth field (1024, 2048); onSegmentTypeChanged below is the
        // fifth (8192, 16384).
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.i(onRangesChanged) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.i(onSegmentTypeChanged) ? 16384 : 8192;
        }
        // Bit 32 of defaults marks onApplyEnabledChanged as omitted. 196608 = 65536 + 131072 fills
        // its sixth field. All three branches first copy the caller's value; only the middle one
        // also calls composerImpl.i.
        int defaultCallback = defaults & 32;
        xs.l applyEnabledCallback;
        if (defaultCallback != 0) {
            dirty |= 196608;
            applyEnabledCallback = onApplyEnabledChanged;
        } else if ((196608 & changed) == 0) {
            applyEnabledCallback = onApplyEnabledChanged;
            dirty |= composerImpl.i(onApplyEnabledChanged) ? 131072 : 65536;
        } else {
            applyEnabledCallback = onApplyEnabledChanged;
        }
        // 74899 = 1 + 2 + 16 + 128 + 1024 + 8192 + 65536, which is bit 0 plus the low bit of all
        // six fields; 74898 drops bit 0. A defaulted field (384 or 196608) also keeps only its low
        // bit under the mask, so it does not block the test.
        if (composerImpl.T(dirty & 1, (74899 & dirty) != 74898)) {
            if (defaultOption != 0) {
                optionEnabled = false;
            }
            r2.e_2 empty = r2.k_2.a;
            if (defaultCallback != 0) {
                // The default callback is created only when the slot holds the empty marker
                // r2.k_2.a. Later passes read back the same instance, so the editors receive an
                // identical object every time.
                Object callback = composerImpl.Q();
                if (callback == empty) {
                    callback = new DefaultCallbackLambda(17);
                    composerImpl.n0(callback);
                }
                applyEnabledCallback = (xs.l) callback;
            }
            // Editing state, seeded once from the incoming selection.
            Object segmentTypeSlot = composerImpl.Q();
            // Each holder is built only when its slot reads the empty marker. Later changes to
            // state therefore do not replace values already being edited.
            if (segmentTypeSlot == empty) {
                segmentTypeSlot = androidx.compose.runtime.d_2.j(state.getSegmentType());
                composerImpl.n0(segmentTypeSlot);
            }
            r2.v0 segmentTypeState = (r2.v0) segmentTypeSlot;
            Object absoluteSlot = composerImpl.Q();
            if (absoluteSlot == empty) {
                absoluteSlot = androidx.compose.runtime.d_2.j(state.getAbsoluteTimeRange());
                composerImpl.n0(absoluteSlot);
            }
            r2.v0 absoluteState = (r2.v0) absoluteSlot;
            Object relativeSlot = composerImpl.Q();
            if (relativeSlot == empty) {
                RelativeTimeRange relativeTimeRange = state.getRelativeTimeRange();
                // A null relative range becomes 0 minutes here, so the relative editor never
                // receives null. The outer view stores state.getRelativeTimeRange() without this
                // substitution.
                relativeSlot = androidx.compose.runtime.d_2.j(relativeTimeRange == null ? new RelativeTimeRange(0, RelativeTimeUnit.MINUTES) : relativeTimeRange);
                composerImpl.n0(relativeSlot);
            }
            r2.v0 relativeState = (r2.v0) relativeSlot;
            // One array, in getEntries() order, supplies the labels, the selected position and the
            // object handed to SwitchingLambda. CustomTimeRangeComponent$lambda$10$0$0 shows an
            // index being turned back into types[index], which matches the label order built
            // below.
            CustomTimeRangeType[] types = (CustomTimeRangeType[]) CustomTimeRangeType.getEntries().toArray(new CustomTimeRangeType[0]);
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 columnModifier = j1.k2.f(modifier, 1.0F);
            // Column setup. The policy, local map, key hash and materialized modifier are passed
            // to r2.p_2 in a fixed order, after either composerImpl.l(nodeFactory) or
            // composerImpl.q0 depending on composerImpl.S. The same sequence appears for the row
            // below and in two lambda bodies further down.
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(columnModifier, composerImpl);
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            // Reads the local segment holder, so the highlighted segment follows taps made after
            // the first pass.
            int selectedIndex = m_2.y(types, CustomTimeRangeComponent$lambda$2(segmentTypeState));
            // 57344 masks the onSegmentTypeChanged field, and that field equals 16384 when i
            // reported true for it. The stored SwitchingLambda is therefore rebuilt when either
            // the array or that callback changes, and reused otherwise.
            boolean invalid = composerImpl.i(types) | (dirty & 57344) == 16384;
            Object segmentSelectSlot = composerImpl.Q();
            if (invalid || segmentSelectSlot == empty) {
                segmentSelectSlot = new SwitchingLambda(types, onSegmentTypeChanged, segmentTypeState, 15);
                composerImpl.n0(segmentSelectSlot);
            }
            xs.l onSegmentSelected = (xs.l) segmentSelectSlot;
            g3.r_2 paddedModifier = j1.e_2.J(modifier, 0.0F, SpacesKt.getPADDING_L(), 0.0F, SpacesKt.getPADDING_L(), 5);
            g3.h_2 horizontalAlignment = g3.c.Z;
            g3.r_2 segmentModifier = paddedModifier.f(new j1.v0(horizontalAlignment));
            // Sized to types.length and filled in the same order as types, so label i names
            // types[i].
            ArrayList<String> labels = new ArrayList<>(types.length);
            for (CustomTimeRangeType type : types) {
                labels.add(type.getDisplayText());
            }
            // The segmented buttons sit in the column above the row that holds the editor.
            ACMASegmentedButtonKt.acmaSegmentedButtons(selectedIndex, onSegmentSelected, segmentModifier, labels, null, composerImpl, 0, 16);
            // Row setup, using the same sequence as the column. The row is closed by the first
            // composerImpl.q(true) after the branch.
            j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.a, g3.c.V, composerImpl, 0);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 rowLocalMap = composerImpl.m();
            g3.r_2 rowMaterialized = g3.a_2.c(modifier, composerImpl);
            f4.f_2 rowNodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(rowNodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(rowLocalMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, rowKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(rowMaterialized, composerImpl, f4.g_2.d);
            // Each branch opens its own group with a distinct key through c0 and closes it with
            // q(false).
            if (CustomTimeRangeComponent$lambda$2(segmentTypeState) == CustomTimeRangeType.ABSOLUTE) {
                composerImpl.c0(1532209284);
                AbsoluteTimeRange absoluteRange = CustomTimeRangeComponent$lambda$5(absoluteState);
                Object absoluteChangeSlot = composerImpl.Q();
                if (absoluteChangeSlot == empty) {
                    // Built once around absoluteState. onAbsoluteRangeChanged is the public path
                    // that stores a new AbsoluteTimeRange into such a holder.
                    absoluteChangeSlot = new TimeRangeSelectionLambda(1, absoluteState);
                    composerImpl.n0(absoluteChangeSlot);
                }
                // dirty & 112 and dirty & 896 pass the timeZoneState and optionEnabled fields
                // unchanged, because those arguments keep their positions. 3072 sets fixed bits
                // for the remembered callback. dirty >> 3 & 57344 moves the onApplyEnabledChanged
                // field down three bits into the fifth argument's position. The range itself gets
                // no bits.
                AbsoluteTimeSpanComponentKt.AbsoluteTimeSpanComponent(absoluteRange, timeZoneState, optionEnabled, (xs.l) absoluteChangeSlot, applyEnabledCallback, composerImpl, dirty & 112 | 3072 | dirty & 896 | dirty >> 3 & 57344, 0);
                composerImpl.q(false);
            } else {
                composerImpl.c0(1532625304);
                RelativeTimeRange relativeRange = CustomTimeRangeComponent$lambda$8(relativeState);
                Object relativeChangeSlot = composerImpl.Q();
                if (relativeChangeSlot == empty) {
                    // Built once around relativeState, which always holds a non-null
                    // RelativeTimeRange because of the 0-minute seed.
                    relativeChangeSlot = new TimeRangeSelectionLambda(2, relativeState);
                    composerImpl.n0(relativeChangeSlot);
                }
                // dirty >> 6 & 7168 moves the onApplyEnabledChanged field to the fourth argument,
                // dirty >> 3 & 112 moves optionEnabled to the second, and 384 sets bits for the
                // remembered callback in the third.
                RelativeTimeRangeComponentKt.RelativeTimeRangeComponent(relativeRange, optionEnabled, (xs.l) relativeChangeSlot, applyEnabledCallback, composerImpl, dirty >> 6 & 7168 | (dirty >> 3 & 112 | 384), 0);
                composerImpl.q(false);
            }
            // Closes the row; the next q(true) closes the column.
            composerImpl.q(true);
            // Report the current ranges to the caller on every composition.
            onRangesChanged.invoke(CustomTimeRangeComponent$lambda$5(absoluteState), CustomTimeRangeComponent$lambda$8(relativeState));
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // The restart object receives applyEnabledCallback together with defaults. If bit 32 is
        // set, the next run again replaces the passed callback with the stored default. A
        // defaulted optionEnabled arrives as false and is set to false again.
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ResourceModalUpdateScope(state, timeZoneState, optionEnabled, onRangesChanged, onSegmentTypeChanged, applyEnabledCallback, changed, defaults, 1);
        }
    }

    /**
     * Unchecked read. The holder is seeded from state.getSegmentType(), and the setter below
     * stores only CustomTimeRangeType.
     */
    private static final CustomTimeRangeType CustomTimeRangeComponent$lambda$2(r2.v0 state) {
        return (CustomTimeRangeType) state.getValue();
    }

    /**
     * Can return null if state had no absolute range, since that seed is stored as given.
     */
    private static final AbsoluteTimeRange CustomTimeRangeComponent$lambda$5(r2.v0 state) {
        return (AbsoluteTimeRange) state.getValue();
    }

    /**
     * Never null here, because the seed replaces null with 0 minutes.
     */
    private static final RelativeTimeRange CustomTimeRangeComponent$lambda$8(r2.v0 state) {
        return (RelativeTimeRange) state.getValue();
    }

    /**
     * Entry point of the picker. The five holders it creates are the values Apply reads. modifier
     * gets no change field: dirty starts at state's field (16 or 32), and the skip mask 9361 = 1 +
     * 16 + 128 + 1024 + 8192 leaves modifier's bits out.
     */
    public static final void CustomTimeRangeSelectorView(g3.r_2 modifier, CustomTimeRangeSelectionState state, boolean optionEnabled, xs.a_2 onDismiss, xs.l onApply, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-859262891);
        int dirty;
        if ((changed & 48) == 0) {
            dirty = (composerImpl.g(state) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // Bit 4 of defaults marks optionEnabled as omitted, as in CustomTimeRangeComponent; the
        // body then uses false.
        int defaultOption = defaults & 4;
        if (defaultOption != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.h(optionEnabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 2048 : 1024;
        }
        // onApply's field is 8192 or 16384. allDirty combines all four fields that are compared.
        int allDirty = (changed & 24576) == 0 ? dirty | (composerImpl.i(onApply) ? 16384 : 8192) : dirty;
        // 9360 is the masked value when every field took its lower value and bit 0 is clear. Only
        // then is the second argument false.
        if (composerImpl.T(allDirty & 1, (allDirty & 9361) != 9360)) {
            if ((defaults & 1) != 0) {
                modifier = g3.o_2.b;
            }
            if (defaultOption != 0) {
                optionEnabled = false;
            }
            // Editing state, seeded once from the incoming selection.
            Object segmentTypeSlot = composerImpl.Q();
            // The holders are fetched in the same fixed order on every pass: segment, absolute,
            // relative, time zone, apply flag.
            r2.e_2 empty = r2.k_2.a;
            if (segmentTypeSlot == empty) {
                segmentTypeSlot = androidx.compose.runtime.d_2.j(state.getSegmentType());
                composerImpl.n0(segmentTypeSlot);
            }
            r2.v0 segmentTypeState = (r2.v0) segmentTypeSlot;
            Object absoluteSlot = composerImpl.Q();
            if (absoluteSlot == empty) {
                absoluteSlot = androidx.compose.runtime.d_2.j(state.getAbsoluteTimeRange());
                composerImpl.n0(absoluteSlot);
            }
            r2.v0 absoluteState = (r2.v0) absoluteSlot;
            Object relativeSlot = composerImpl.Q();
            if (relativeSlot == empty) {
                // Stored as given, including null. The component keeps its own 0-minute fallback
                // in a separate holder.
                relativeSlot = androidx.compose.runtime.d_2.j(state.getRelativeTimeRange());
                composerImpl.n0(relativeSlot);
            }
            r2.v0 relativeState = (r2.v0) relativeSlot;
            Object timeZoneSlot = composerImpl.Q();
            if (timeZoneSlot == empty) {
                // The time zone lives only in this outer holder. It is shared with the component
                // and the menu, and read by Apply.
                timeZoneSlot = androidx.compose.runtime.d_2.j(state.getTimeZone());
                composerImpl.n0(timeZoneSlot);
            }
            r2.v0 timeZoneState = (r2.v0) timeZoneSlot;
            Object applyEnabledSlot = composerImpl.Q();
            if (applyEnabledSlot == empty) {
                // Starts at Boolean.FALSE, so on the first pass CustomDialogTopBar receives
                // applyEnabled = false.
                applyEnabledSlot = androidx.compose.runtime.d_2.j(Boolean.FALSE);
                composerImpl.n0(applyEnabledSlot);
            }
            r2.v0 applyEnabledState = (r2.v0) applyEnabledSlot;
            // allDirty >> 9 & 14 moves onDismiss's field from the fourth parameter into the first
            // argument's position, where te_2.a takes onDismiss. The content captures all five
            // holders plus onDismiss, onApply, state and optionEnabled.
            te_2.a(onDismiss, new g5.y_2(3), z2.d_2.d(1581218284, new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.SummaryPanelFunction(onDismiss, onApply, state, timeZoneState, optionEnabled, segmentTypeState, relativeState, absoluteState, applyEnabledState), composerImpl), composerImpl, allDirty >> 9 & 14 | 432);
        } else {
            composerImpl.W();
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-entry object holding the caller's modifier, values, changed and defaults.
            // restartCustomTimeRangeSelectorView is the public method with the same shape.
            scope.d = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.MultiScreenLambda(modifier, state, optionEnabled, onDismiss, onApply, changed, defaults);
        }
    }

    private static final CustomTimeRangeType CustomTimeRangeSelectorView$lambda$1(r2.v0 state) {
        return (CustomTimeRangeType) state.getValue();
    }

    private static final AbsoluteTimeRange CustomTimeRangeSelectorView$lambda$4(r2.v0 state) {
        return (AbsoluteTimeRange) state.getValue();
    }

    /**
     * Can return null when the incoming state had no relative range. Apply passes that value on
     * unchanged.
     */
    private static final RelativeTimeRange CustomTimeRangeSelectorView$lambda$7(r2.v0 state) {
        return (RelativeTimeRange) state.getValue();
    }

    /**
     * Unboxing is safe from the first pass because the holder is seeded with Boolean.FALSE.
     */
    private static final boolean CustomTimeRangeSelectorView$lambda$11(r2.v0 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Stores range into the given holder; CustomTimeRangeComponent$lambda$6 does the write.
     */
    public static is.z_2 onAbsoluteRangeChanged(r2.v0 state, AbsoluteTimeRange range) {
        return CustomTimeRangeComponent$lambda$10$2$0$0(state, range);
    }

    /**
     * Calls CustomTimeRangeSelectorView again with changed | 1 passed through r2.p_2.D and the
     * same defaults.
     */
    public static is.z_2 restartCustomTimeRangeSelectorView(g3.r_2 modifier, CustomTimeRangeSelectionState state, boolean optionEnabled, xs.a_2 onDismiss, xs.l onApply, int changed, int defaults, r2.l composer, int force) {
        return CustomTimeRangeSelectorView$lambda$14(modifier, state, optionEnabled, onDismiss, onApply, changed, defaults, composer, force);
    }

    /**
     * Renders the apply button alone: onApply as its action and applyEnabled as its enabled
     * argument.
     */
    public static is.z_2 applyButton(xs.a_2 onApply, boolean applyEnabled, r2.l composer, int changed) {
        return CustomDialogTopBar$lambda$0$0$0(onApply, applyEnabled, composer, changed);
    }

    /**
     * Re-entry for CustomTimeRangeComponent, using the same changed | 1 pattern.
     */
    public static is.z_2 restartCustomTimeRangeComponent(CustomTimeRangeSelectionState state, r2.v0 timeZoneState, boolean optionEnabled, xs.p_2 onRangesChanged, xs.l onSegmentTypeChanged, xs.l onApplyEnabledChanged, int changed, int defaults, r2.l composer, int force) {
        return CustomTimeRangeComponent$lambda$11(state, timeZoneState, optionEnabled, onRangesChanged, onSegmentTypeChanged, onApplyEnabledChanged, changed, defaults, composer, force);
    }

    /**
     * Stores the enabled flag in the outer apply holder that feeds CustomDialogTopBar.
     */
    public static is.z_2 onApplyEnabledChanged(r2.v0 state, boolean enabled) {
        return CustomTimeRangeSelectorView$lambda$13$0$0$3$0(state, enabled);
    }

    /**
     * Writes both outer holders in one call, absolute first, then relative.
     */
    public static is.z_2 onRangesChanged(r2.v0 absoluteState, r2.v0 relativeState, AbsoluteTimeRange absoluteRange, RelativeTimeRange relativeRange) {
        return CustomTimeRangeSelectorView$lambda$13$0$0$1$0(absoluteState, relativeState, absoluteRange, relativeRange);
    }

    /**
     * Full-size outer content of the picker. selectorSheetContent renders the column inside it.
     */
    public static is.z_2 selectorDialogContent(xs.a_2 onDismiss, xs.l onApply, CustomTimeRangeSelectionState state, r2.v0 timeZoneState, boolean optionEnabled, r2.v0 segmentTypeState, r2.v0 relativeState, r2.v0 absoluteState, r2.v0 applyEnabledState, r2.l composer, int changed) {
        return CustomTimeRangeSelectorView$lambda$13(onDismiss, onApply, state, timeZoneState, optionEnabled, segmentTypeState, relativeState, absoluteState, applyEnabledState, composer, changed);
    }

    /**
     * Column body: top bar, title, range component and time-zone menu, in that order.
     */
    public static is.z_2 selectorSheetContent(xs.a_2 onDismiss, xs.l onApply, CustomTimeRangeSelectionState state, r2.v0 timeZoneState, boolean optionEnabled, r2.v0 segmentTypeState, r2.v0 relativeState, r2.v0 absoluteState, r2.v0 applyEnabledState, j1.z_2 columnScope, r2.l composer, int changed) {
        return CustomTimeRangeSelectorView$lambda$13$0(onDismiss, onApply, state, timeZoneState, optionEnabled, segmentTypeState, relativeState, absoluteState, applyEnabledState, columnScope, composer, changed);
    }

    public static is.z_2 restartCustomDialogTopBar(xs.a_2 onCancel, xs.a_2 onApply, boolean applyEnabled, int changed, r2.l composer, int force) {
        return CustomDialogTopBar$lambda$1(onCancel, onApply, applyEnabled, changed, composer, force);
    }

    /**
     * Stores the chosen segment in the outer holder that Apply reads.
     */
    public static is.z_2 onSegmentTypeSelected(r2.v0 state, CustomTimeRangeType type) {
        return CustomTimeRangeSelectorView$lambda$13$0$0$2$0(state, type);
    }

    /**
     * Index-to-type lookup for the segmented buttons. The caller is notified before the local
     * holder changes.
     */
    public static is.z_2 onSegmentIndexSelected(CustomTimeRangeType[] types, xs.l onSegmentTypeChanged, r2.v0 state, int index) {
        return CustomTimeRangeComponent$lambda$10$0$0(types, onSegmentTypeChanged, state, index);
    }

    /**
     * Builds and delivers the result from the outer holders at the moment of the call.
     */
    public static is.z_2 applySelection(xs.l onApply, r2.v0 timeZoneState, r2.v0 segmentTypeState, r2.v0 relativeState, r2.v0 absoluteState) {
        return CustomTimeRangeSelectorView$lambda$13$0$0$0$0(onApply, timeZoneState, segmentTypeState, relativeState, absoluteState);
    }

    public static is.z_2 dialogTopBarContent(xs.a_2 onCancel, xs.a_2 onApply, boolean applyEnabled, r2.l composer, int changed) {
        return CustomDialogTopBar$lambda$0(onCancel, onApply, applyEnabled, composer, changed);
    }

    /**
     * Stores the menu choice as a TimeZoneType.
     */
    public static is.z_2 onTimeZoneSelected(r2.v0 state, Localized localized) {
        return CustomTimeRangeSelectorView$lambda$13$0$0$4$0(state, localized);
    }

    public static is.z_2 onRelativeRangeChanged(r2.v0 state, RelativeTimeRange range) {
        return CustomTimeRangeComponent$lambda$10$2$1$0(state, range);
    }

    /**
     * Accepts the flag and does nothing with it.
     */
    public static is.z_2 ignoreApplyEnabled(boolean enabled) {
        return CustomTimeRangeComponent$lambda$0$0(enabled);
    }

    private static final is.z_2 CustomDialogTopBar$lambda$0$0$0(xs.a_2 onApply, boolean applyEnabled, r2.l composer, int changed) {
        // Only changed values with bit 0 clear and bit 1 set give 2, so those alone make the
        // second argument false.
        boolean shouldCompose = (changed & 3) != 2;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changed & 1, shouldCompose)) {
            xs.q_2 content = ComposableSingletons$CustomTimeRangeSelectorView_androidKt.INSTANCE.getLambda$_1702741939$library();
            // The button is always built with the empty modifier and the singleton label content.
            // applyEnabled is the only varying input besides onApply.
            t_2.d(onApply, g3.o_2.b, applyEnabled, null, null, null, null, null, null, content, composerImpl, 805306416, 504);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 CustomDialogTopBar$lambda$0(xs.a_2 onCancel, xs.a_2 onApply, boolean applyEnabled, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changed & 1, shouldCompose)) {
            g3.o_2 modifier = g3.o_2.b;
            // Full width, padded on all sides by PADDING_M.
            g3.r_2 rowModifier = j1.e_2.F(j1.k2.f(modifier, 1.0F), SpacesKt.getPADDING_M());
            j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.g, g3.c.W, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(rowModifier, composerImpl);
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            // The cancel action is onCancel itself. Its modifier carries the fixed string
            // custom_time_range_cancel_button and a size from PADDING_XL.
            t_2.k(onCancel, g4.h0_2.z(j1.k2.q(modifier, SpacesKt.getPADDING_XL()), "custom_time_range_cancel_button"), false, null, null, ComposableSingletons$CustomTimeRangeSelectorView_androidKt.INSTANCE.getLambda$2143716307$library(), composerImpl, 1572912, 60);
            // The apply button is placed inside ACMAFilledButtonTheme, with onApply and
            // applyEnabled captured in its content.
            ACMAThemeKt.ACMAFilledButtonTheme(z2.d_2.d(-1934198691, new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.ComposeSlotLambda(onApply, applyEnabled), composerImpl), composerImpl, 6);
            // Closes the row opened above.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 CustomDialogTopBar$lambda$1(xs.a_2 onCancel, xs.a_2 onApply, boolean applyEnabled, int changed, r2.l composer, int force) {
        // Re-runs the bar with bit 0 of changed set. force is not read.
        CustomDialogTopBar(onCancel, onApply, applyEnabled, composer, r2.p_2.D(changed | 1));
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeComponent$lambda$0$0(boolean enabled) {
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeComponent$lambda$10$0$0(CustomTimeRangeType[] types, xs.l onSegmentTypeChanged, r2.v0 state, int index) {
        // An index outside 0 to types.length - 1 throws ArrayIndexOutOfBoundsException before
        // either the callback or the write runs. Index 0 selects the first entry of getEntries().
        CustomTimeRangeType type = types[index];
        onSegmentTypeChanged.invoke(type);
        CustomTimeRangeComponent$lambda$3(state, type);
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeComponent$lambda$10$2$0$0(r2.v0 state, AbsoluteTimeRange range) {
        CustomTimeRangeComponent$lambda$6(state, range);
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeComponent$lambda$10$2$1$0(r2.v0 state, RelativeTimeRange range) {
        CustomTimeRangeComponent$lambda$9(state, range);
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeComponent$lambda$11(CustomTimeRangeSelectionState state, r2.v0 timeZoneState, boolean optionEnabled, xs.p_2 onRangesChanged, xs.l onSegmentTypeChanged, xs.l onApplyEnabledChanged, int changed, int defaults, r2.l composer, int force) {
        // Passes defaults through, so a defaulted optionEnabled or callback is substituted again
        // on the re-run.
        CustomTimeRangeComponent(state, timeZoneState, optionEnabled, onRangesChanged, onSegmentTypeChanged, onApplyEnabledChanged, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    private static final void CustomTimeRangeComponent$lambda$3(r2.v0 state, CustomTimeRangeType type) {
        state.setValue(type);
    }

    private static final void CustomTimeRangeComponent$lambda$6(r2.v0 state, AbsoluteTimeRange range) {
        state.setValue(range);
    }

    private static final void CustomTimeRangeComponent$lambda$9(r2.v0 state, RelativeTimeRange range) {
        state.setValue(range);
    }

    private static final void CustomTimeRangeSelectorView$lambda$12(r2.v0 state, boolean enabled) {
        state.setValue(enabled);
    }

    private static final is.z_2 CustomTimeRangeSelectorView$lambda$13(xs.a_2 onDismiss, xs.l onApply, CustomTimeRangeSelectionState state, r2.v0 timeZoneState, boolean optionEnabled, r2.v0 segmentTypeState, r2.v0 relativeState, r2.v0 absoluteState, r2.v0 applyEnabledState, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changed & 1, shouldCompose)) {
            // Full-size wrapper whose colour comes from the D entry of the n2.h1_2.a local. The
            // nine captured values go unchanged into SelectorContentLambda.
            t_2.e(j1.k2.d(g3.o_2.b, 1.0F), null, t_2.w(((n2.g1_2) composerImpl.k(n2.h1_2.a)).D, 0L, composerImpl, 14), null, null, z2.d_2.d(1147755614, new SelectorContentLambda(onDismiss, onApply, state, timeZoneState, optionEnabled, segmentTypeState, relativeState, absoluteState, applyEnabledState), composerImpl), composerImpl, 196614, 26);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeSelectorView$lambda$13$0(xs.a_2 onDismiss, xs.l onApply, CustomTimeRangeSelectionState state, r2.v0 timeZoneState, boolean optionEnabled, r2.v0 segmentTypeState, r2.v0 relativeState, r2.v0 absoluteState, r2.v0 applyEnabledState, j1.z_2 columnScope, r2.l composer, int changed) {
        // 17 = 1 + 16. The test is false only when bit 0 is clear and bit 4 is set.
        boolean shouldCompose = (changed & 17) != 16;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changed & 1, shouldCompose)) {
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 materialized = g3.a_2.c(modifier, composerImpl);
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            // The apply action is rebuilt when composerImpl.g(onApply) is true, so a new onApply
            // from the caller replaces the stored action. Otherwise the first instance stays.
            boolean applyChanged = composerImpl.g(onApply);
            Object applySlot = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (applyChanged || applySlot == empty) {
                UiComponentLambda applyAction = new UiComponentLambda(onApply, timeZoneState, segmentTypeState, relativeState, absoluteState, 2);
                composerImpl.n0(applyAction);
                applySlot = applyAction;
            }
            // The current apply flag is read on each pass, so a write to applyEnabledState reaches
            // the bar on the next pass.
            CustomDialogTopBar(onDismiss, (xs.a_2) applySlot, CustomTimeRangeSelectorView$lambda$11(applyEnabledState), composerImpl, 0);
            String title = Strings.CUSTOM_TIME_RANGE_TITLE.localized();
            g3.r_2 titleModifier = j1.e_2.J(j1.k2.f(modifier, 1.0F), 0.0F, SpacesKt.getPADDING_M(), 0.0F, SpacesKt.getPADDING_M(), 5);
            q4.r0_2 titleStyle = ((ab_2) composerImpl.k(bb_2.a)).h;
            // Full-width title with PADDING_M above and below, text colour from the q entry and
            // style from the h entry of the theme locals.
            j9_2.b(title, titleModifier, ((n2.g1_2) composerImpl.k(n2.h1_2.a)).q, 0L, null, null, null, 0L, new b5.k_2(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 130040);
            Object rangesSlot = composerImpl.Q();
            if (rangesSlot == empty) {
                // Built once around both outer range holders. CustomTimeRangeComponent calls it on
                // every pass, so the outer ranges follow the component's local ones.
                rangesSlot = new RangePairLambda(2, absoluteState, relativeState);
                composerImpl.n0(rangesSlot);
            }
            xs.p_2 onRangesChanged = (xs.p_2) rangesSlot;
            Object segmentSlot = composerImpl.Q();
            if (segmentSlot == empty) {
                segmentSlot = new TimeRangeSelectionLambda(3, segmentTypeState);
                composerImpl.n0(segmentSlot);
            }
            xs.l onSegmentTypeChanged = (xs.l) segmentSlot;
            Object enabledSlot = composerImpl.Q();
            if (enabledSlot == empty) {
                enabledSlot = new TimeRangeSelectionLambda(4, applyEnabledState);
                composerImpl.n0(enabledSlot);
            }
            // state is passed straight through, so the component seeds its local holders from the
            // same selection as the outer ones. timeZoneState is the outer holder, shared with the
            // menu below.
            CustomTimeRangeComponent(state, timeZoneState, optionEnabled, onRangesChanged, onSegmentTypeChanged, (xs.l) enabledSlot, composerImpl, 224304, 0);
            g3.r_2 selectorModifier = j1.e_2.F(modifier, SpacesKt.getPADDING_L());
            // The holder was seeded with state.getTimeZone() and is read here through the
            // Localized type the menu expects.
            Localized selectedTimeZone = (Localized) timeZoneState.getValue();
            Object timeZoneSlot = composerImpl.Q();
            if (timeZoneSlot == empty) {
                timeZoneSlot = new TimeRangeSelectionLambda(5, timeZoneState);
                composerImpl.n0(timeZoneSlot);
            }
            // The menu lists every TimeZoneType entry, so chosen items are TimeZoneType values.
            ACMAMenuSelectorKt.acmaMenuSelector(selectorModifier, selectedTimeZone, (xs.l) timeZoneSlot, TimeZoneType.getEntries(), composerImpl, 390, 0);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeSelectorView$lambda$13$0$0$0$0(xs.l onApply, r2.v0 timeZoneState, r2.v0 segmentTypeState, r2.v0 relativeState, r2.v0 absoluteState) {
        // Both ranges are included whatever the segment type. The relative range can be null if
        // the incoming state had none and no edit replaced it.
        onApply.invoke(new CustomTimeRangeSelectionState(CustomTimeRangeSelectorView$lambda$1(segmentTypeState), (TimeZoneType) timeZoneState.getValue(), CustomTimeRangeSelectorView$lambda$7(relativeState), CustomTimeRangeSelectorView$lambda$4(absoluteState)));
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeSelectorView$lambda$13$0$0$1$0(r2.v0 absoluteState, r2.v0 relativeState, AbsoluteTimeRange absoluteRange, RelativeTimeRange relativeRange) {
        CustomTimeRangeSelectorView$lambda$5(absoluteState, absoluteRange);
        CustomTimeRangeSelectorView$lambda$8(relativeState, relativeRange);
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeSelectorView$lambda$13$0$0$2$0(r2.v0 state, CustomTimeRangeType type) {
        CustomTimeRangeSelectorView$lambda$2(state, type);
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeSelectorView$lambda$13$0$0$3$0(r2.v0 state, boolean enabled) {
        CustomTimeRangeSelectorView$lambda$12(state, enabled);
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeSelectorView$lambda$13$0$0$4$0(r2.v0 state, Localized localized) {
        // The cast succeeds for items from TimeZoneType.getEntries(). Any other Localized would
        // throw ClassCastException.
        state.setValue((TimeZoneType) localized);
        return is.z_2.a;
    }

    private static final is.z_2 CustomTimeRangeSelectorView$lambda$14(g3.r_2 modifier, CustomTimeRangeSelectionState state, boolean optionEnabled, xs.a_2 onDismiss, xs.l onApply, int changed, int defaults, r2.l composer, int force) {
        // Same re-entry pattern as the other restart bodies: changed | 1 through r2.p_2.D, with
        // defaults unchanged.
        CustomTimeRangeSelectorView(modifier, state, optionEnabled, onDismiss, onApply, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    private static final void CustomTimeRangeSelectorView$lambda$2(r2.v0 state, CustomTimeRangeType type) {
        state.setValue(type);
    }

    /**
     * Stores the range as given, including null.
     */
    private static final void CustomTimeRangeSelectorView$lambda$5(r2.v0 state, AbsoluteTimeRange range) {
        state.setValue(range);
    }

    private static final void CustomTimeRangeSelectorView$lambda$8(r2.v0 state, RelativeTimeRange range) {
        state.setValue(range);
    }
}
