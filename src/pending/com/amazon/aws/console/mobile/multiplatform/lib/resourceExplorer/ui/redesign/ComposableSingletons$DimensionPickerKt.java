/*
 * Holds five stored composable slots and five label bodies for the dimension picker's buttons.
 * Each body reads the changed-flags int, and when the composer check passes it hands a localized
 * clear, apply or cancel string to j9_2.b, sometimes with a theme text style; otherwise it only
 * calls W. The static block builds each stored slot from a ComposableSlotLambda with its own
 * index, under a key equal to the field's numeric suffix. The getters return those stored slots,
 * while the named public static methods call the bodies directly and never go through the fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSlotLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import j1.g2;

import app.composable.j9_2;

import r2.o_2;

// Lambda objects for closures inside DimensionPicker.kt
public final class ComposableSingletons$DimensionPickerKt {
    public static final ComposableSingletons$DimensionPickerKt INSTANCE = new ComposableSingletons$DimensionPickerKt();

    /**
     * Each stored slot is set once in the static initializer and read only through its matching
     * getter; the numeric suffix is also the key given to its constructor, so a rename must keep
     * the two in step.
     */
    private static xs.q_2 lambda$196997535;

    private static xs.q_2 _lambda$_1803703487;

    private static xs.q_2 lambda$1928828564;

    private static xs.q_2 _lambda$_809463516;

    private static xs.q_2 _lambda$_1271988954;

    static {
        // Indexes 10 to 14 are handed out in field order, so each field gets a distinct index.
        final ComposableSlotLambda composableSlotLambda = new ComposableSlotLambda(10);
        lambda$196997535 = new z2.c(composableSlotLambda, false, 196997535);
        final ComposableSlotLambda composableSlotLambda2 = new ComposableSlotLambda(11);
        _lambda$_1803703487 = new z2.c(composableSlotLambda2, false, -1803703487);
        final ComposableSlotLambda composableSlotLambda3 = new ComposableSlotLambda(12);
        lambda$1928828564 = new z2.c(composableSlotLambda3, false, 1928828564);
        final ComposableSlotLambda composableSlotLambda4 = new ComposableSlotLambda(13);
        _lambda$_809463516 = new z2.c(composableSlotLambda4, false, -809463516);
        final ComposableSlotLambda composableSlotLambda5 = new ComposableSlotLambda(14);
        _lambda$_1271988954 = new z2.c(composableSlotLambda5, false, -1271988954);
    }

    // Public entry points to the lambda bodies below
    public static is.z_2 clearLabel(g2 layoutScope, r2.l composer, int i) {
        return lambda_196997535$lambda$0(layoutScope, composer, i);
    }

    /**
     * Reaches a body whose call matches the one behind applyLabel exactly, so both give the apply
     * text in the semibold title style.
     */
    public static is.z_2 styledApplyLabel(g2 layoutScope, r2.l composer, int i) {
        return lambda_1928828564$lambda$0(layoutScope, composer, i);
    }

    /**
     * Apply label passed with a null style, unlike the two semibold variants.
     */
    public static is.z_2 plainApplyLabel(g2 layoutScope, r2.l composer, int i) {
        return lambda__809463516$lambda$0(layoutScope, composer, i);
    }

    public static is.z_2 cancelLabel(g2 layoutScope, r2.l composer, int i) {
        return lambda__1271988954$lambda$0(layoutScope, composer, i);
    }

    public static is.z_2 applyLabel(g2 layoutScope, r2.l composer, int i) {
        return lambda__1803703487$lambda$0(layoutScope, composer, i);
    }

    /**
     * Three-argument bodies test the low bit and the 0x11 bits: for i = 16, i & 0x11 is 16, so
     * false goes in as the second argument; for i = 0 or i = 1 it is not 16 and true goes in. Only
     * when T returns true is the label produced; otherwise W is the only call.
     */
    private static final is.z_2 lambda__1271988954$lambda$0(g2 layoutScope, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 0x11) != 16)) {
            // Cancel text with every optional argument at zero or null; with the style argument
            // null, the last int is 262142, as in the plain apply label.
            j9_2.b(Strings.CANCEL.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda__1803703487$lambda$0(g2 layoutScope, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 0x11) != 16)) {
            // When a style from getACMATypography is passed, the last int is 131070 instead of
            // 262142, so a new styled call should copy these lines rather than the null-style
            // ones.
            j9_2.b(Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMediumSemiBold(), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda__809463516$lambda$0(g2 layoutScope, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 0x11) != 16)) {
            j9_2.b(Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda_1928828564$lambda$0(g2 layoutScope, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 0x11) != 16)) {
            j9_2.b(Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMediumSemiBold(), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda_196997535$lambda$0(g2 layoutScope, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 0x11) != 16)) {
            // The clear label uses bodyMedium, not the semibold title style used by the apply
            // labels.
            j9_2.b(Strings.RESOURCE_EXPLORER_REDESIGN_CLEAR.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium(), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Nothing reassigns the field after the static block, so this returns the same object on every
     * call.
     */
    public final xs.q_2 getLambda$_1271988954$library() {
        return _lambda$_1271988954;
    }

    public final xs.q_2 getLambda$_1803703487$library() {
        return _lambda$_1803703487;
    }

    public final xs.q_2 getLambda$_809463516$library() {
        return _lambda$_809463516;
    }

    public final xs.q_2 getLambda$1928828564$library() {
        return lambda$1928828564;
    }

    public final xs.q_2 getLambda$196997535$library() {
        return lambda$196997535;
    }
}
