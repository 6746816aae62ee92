/*
 * Provides three previews of the custom time range selector, each wrapped in AcmaTheme_KTwxG1Y
 * with 0L, false, 384 and 3. The dialog top bar preview takes its content straight from a
 * ComposableSingletons lambda. The component preview passes a selection state built with null
 * fields, plus a time zone state that starts at UTC and is stored once, into
 * CustomTimeRangeComponent. The selector view preview passes a RELATIVE, UTC, 15 MINUTES state
 * into CustomTimeRangeSelectorView. In the content bodies, callback objects are read back with Q()
 * and created and stored with n0 only when that read returns r2.k_2.a. The public methods at the
 * end are one-line forwarders to the private bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.PreviewSupplierLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomTimeRangeSelectorView_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import content.PreviewContentLambda;

import app.ui.actions.ComposeLambdaDispatcher;

import j1.k2;

import r2.j1_2;
import r2.v0;

public final class CustomTimeRangeSelectorViewPreviewKt {
    /**
     * All of the top bar layout lives in getLambda$174049420$library on ComposableSingletons; this
     * method only supplies the theme around it.
     */
    public static final void CustomDialogTopBarPreview(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(947139398);
        if (composerImpl.T(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$CustomTimeRangeSelectorViewPreviewKt.INSTANCE.getLambda$174049420$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            // Each preview here gives ButtonAndDropdownPreviewLambda its own number besides i (24,
            // 22, 23), and other preview files use 21 and 25 to 29. Keep new numbers distinct,
            // since the constructor receives nothing else that tells previews apart.
            scopeUpdateU.d = new ButtonAndDropdownPreviewLambda(i, 24);
        }
    }

    private static final is.z_2 customDialogTopBarPreviewScopeBody(int i, r2.l composer, int i2) {
        // Re-enters the preview with the low bit of i set, for example flags 2 become 3.
        CustomDialogTopBarPreview(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    public static final void CustomTimeRangeComponentPreview(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1981769953);
        if (composerImpl.T(i & 1, i != 0)) {
            // All four leading arguments are null here, unlike the selector view preview, which
            // supplies type, zone and range.
            final CustomTimeRangeSelectionState customTimeRangeSelectionState = new CustomTimeRangeSelectionState(null, null, null, null, 15, null);
            // Remembered time zone state, created once
            Object objQ = composerImpl.Q();
            if (objQ == r2.k_2.a) {
                // The state starts at TimeZoneType.UTC. The same v0 object is then captured by
                // PreviewContentLambda below, so this preview and the component it shows share one
                // time zone state.
                objQ = androidx.compose.runtime.d_2.j(TimeZoneType.UTC);
                composerImpl.n0(objQ);
            }
            final v0 timeZoneState = (v0) objQ;
            // The content lambda is built by z2.d_2.d with the key 1996267493 and carries both the
            // selection state and timeZoneState, which reach
            // customTimeRangeComponentPreviewContentBody through the public forwarder.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(1996267493, new PreviewContentLambda(4, customTimeRangeSelectionState, timeZoneState), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new ButtonAndDropdownPreviewLambda(i, 22);
        }
    }

    private static final is.z_2 customTimeRangeComponentPreviewContentBody(final CustomTimeRangeSelectionState customTimeRangeSelectionState, final v0 timeZoneState, r2.l composer, int i) {
        // z is the low bit of i. The second test is false only when the two low bits equal exactly
        // 2: i = 2 or 6 gives false, while 0, 1 and 3 give true.
        int z = i & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(z, (i & 3) != 2)) {
            // Callbacks are remembered so they are created only once
            Object rangeCallback = composerImpl.Q();
            // empty is read once and compared against both Q() results below. A non-empty result
            // is cast straight to xs.p_2 (and the second to xs.l), so a value of another type
            // there throws ClassCastException.
            r2.e_2 empty = r2.k_2.a;
            if (rangeCallback == empty) {
                rangeCallback = new PreviewRangeCallback(1);
                composerImpl.n0(rangeCallback);
            }
            xs.p_2 onRangeChange = (xs.p_2) rangeCallback;
            Object typeCallback = composerImpl.Q();
            if (typeCallback == empty) {
                typeCallback = new PreviewSelectionCallback(21);
                composerImpl.n0(typeCallback);
            }
            // The time zone state received here is the v0 created in
            // CustomTimeRangeComponentPreview, so both the range callback and the type callback
            // act alongside that shared state.
            CustomTimeRangeSelectorView_androidKt.CustomTimeRangeComponent(customTimeRangeSelectionState, timeZoneState, false, onRangeChange, (xs.l) typeCallback, null, composerImpl, 27696, 36);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Throws NullPointerException through getClass() if either range is null; otherwise it has no
     * effect and returns is.z_2.a.
     */
    private static final is.z_2 validateTimeRangesBody(AbsoluteTimeRange absoluteTimeRange, RelativeTimeRange relativeTimeRange) {
        absoluteTimeRange.getClass();
        relativeTimeRange.getClass();
        return is.z_2.a;
    }

    private static final is.z_2 validateTimeRangeTypeBody(CustomTimeRangeType customTimeRangeType) {
        // Fails with NullPointerException on a null type; any non-null type is accepted unchanged.
        customTimeRangeType.getClass();
        return is.z_2.a;
    }

    private static final is.z_2 customTimeRangeComponentPreviewScopeBody(int i, r2.l composer, int i2) {
        CustomTimeRangeComponentPreview(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    public static final void CustomTimeRangeSelectorViewPreview(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1382827286);
        if (composerImpl.T(i & 1, i != 0)) {
            // The state is fully filled in: type RELATIVE, zone UTC and a range of 15 MINUTES,
            // with null in the fourth position and 8 after it.
            final CustomTimeRangeSelectionState customTimeRangeSelectionState = new CustomTimeRangeSelectionState(CustomTimeRangeType.RELATIVE, TimeZoneType.UTC, new RelativeTimeRange(15, RelativeTimeUnit.MINUTES), null, 8, null);
            // ComposeLambdaDispatcher receives 3 and this state and is wrapped under the key
            // 63782544. Unlike the component preview, no time zone state is created or passed
            // here.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(63782544, new ComposeLambdaDispatcher(3, customTimeRangeSelectionState), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new ButtonAndDropdownPreviewLambda(i, 23);
        }
    }

    private static final is.z_2 customTimeRangeSelectorViewPreviewContentBody(final CustomTimeRangeSelectionState customTimeRangeSelectionState, r2.l composer, int i) {
        int z = i & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(z, (i & 3) != 2)) {
            // Full-width factor 1.0f goes to k2.d; the resulting modifier is the first argument to
            // CustomTimeRangeSelectorView.
            g3.r_2 modifierD = k2.d(g3.o_2.b, 1.0f);
            // Callbacks are remembered so they are created only once
            Object actionCallback = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (actionCallback == empty) {
                // The action is PreviewSupplierLambda(14), and the state callback below is
                // PreviewSelectionCallback(20), while the component preview uses 21 for its xs.l
                // callback. Keep these numbers as they are when moving callbacks between the two
                // previews.
                actionCallback = new PreviewSupplierLambda(14);
                composerImpl.n0(actionCallback);
            }
            xs.a_2 action = (xs.a_2) actionCallback;
            Object stateCallback = composerImpl.Q();
            if (stateCallback == empty) {
                stateCallback = new PreviewSelectionCallback(20);
                composerImpl.n0(stateCallback);
            }
            CustomTimeRangeSelectorView_androidKt.CustomTimeRangeSelectorView(modifierD, customTimeRangeSelectionState, false, action, (xs.l) stateCallback, composerImpl, 27654, 4);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Does nothing but return is.z_2.a; exposed through the public noOpAction.
     */
    private static final is.z_2 noOpActionBody() {
        return is.z_2.a;
    }

    private static final is.z_2 validateSelectionStateBody(CustomTimeRangeSelectionState customTimeRangeSelectionState) {
        // A null state throws NullPointerException here; any other state is accepted unchanged.
        customTimeRangeSelectionState.getClass();
        return is.z_2.a;
    }

    private static final is.z_2 customTimeRangeSelectorViewPreviewScopeBody(int i, r2.l composer, int i2) {
        CustomTimeRangeSelectorViewPreview(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Each public method from here to the end passes its arguments unchanged to the private body
     * of matching name, so all logic lives in those bodies.
     */
    public static is.z_2 customTimeRangeComponentPreviewContent(CustomTimeRangeSelectionState customTimeRangeSelectionState, v0 timeZoneState, r2.l composer, int i) {
        return customTimeRangeComponentPreviewContentBody(customTimeRangeSelectionState, timeZoneState, composer, i);
    }

    public static is.z_2 customTimeRangeSelectorViewPreviewContent(CustomTimeRangeSelectionState customTimeRangeSelectionState, r2.l composer, int i) {
        return customTimeRangeSelectorViewPreviewContentBody(customTimeRangeSelectionState, composer, i);
    }

    public static is.z_2 customTimeRangeComponentPreviewScope(int i, r2.l composer, int i2) {
        return customTimeRangeComponentPreviewScopeBody(i, composer, i2);
    }

    public static is.z_2 customDialogTopBarPreviewScope(int i, r2.l composer, int i2) {
        return customDialogTopBarPreviewScopeBody(i, composer, i2);
    }

    public static is.z_2 noOpAction() {
        return noOpActionBody();
    }

    public static is.z_2 validateTimeRangeType(CustomTimeRangeType customTimeRangeType) {
        return validateTimeRangeTypeBody(customTimeRangeType);
    }

    public static is.z_2 validateTimeRanges(AbsoluteTimeRange absoluteTimeRange, RelativeTimeRange relativeTimeRange) {
        return validateTimeRangesBody(absoluteTimeRange, relativeTimeRange);
    }

    public static is.z_2 validateSelectionState(CustomTimeRangeSelectionState customTimeRangeSelectionState) {
        return validateSelectionStateBody(customTimeRangeSelectionState);
    }

    public static is.z_2 customTimeRangeSelectorViewPreviewScope(int i, r2.l composer, int i2) {
        return customTimeRangeSelectorViewPreviewScopeBody(i, composer, i2);
    }
}
