/*
 * Declares five themed previews that differ only in which lambda from
 * ComposableSingletons$DropdownUIPreviewKt.INSTANCE they hand to AcmaTheme_KTwxG1Y, always with
 * 0L, false, 384 and 3. After the theme call or W(), each one installs an object holding i on the
 * value returned by u() when that value is non-null. DropdownNoOutlineUIPreview and
 * DropdownNoOutlineUIPreviewDisabled install BasicUiPreviewDispatcher with 1 and 0; the other
 * three install ButtonAndDropdownPreviewLambda with 28, 29 and 27. Each public scope method
 * forwards to a private body, which re-runs its preview with i | 1.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

public final class DropdownUIPreviewKt {
    public static final void DropdownNoOutlineUIPreview(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        // Each preview in this file passes its own integer key to e0, and none of the five keys
        // repeats; give a new preview a key of its own.
        composerImpl.e0(1882307249);
        if (composerImpl.T(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$DropdownUIPreviewKt.INSTANCE.getLambda$_611542025$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            // This preview and DropdownNoOutlineUIPreviewDisabled both use
            // BasicUiPreviewDispatcher; besides i, the only difference between the two installed
            // objects is the number, 1 here and 0 there.
            scopeUpdateU.d = new BasicUiPreviewDispatcher(i, 1);
        }
    }

    private static final is.z_2 dropdownNoOutlineUIPreviewScopeBody(int i, r2.l composer, int i2) {
        // The low bit is forced on before r2.p_2.D, for example 0 gives 1 and 2 gives 3.
        DropdownNoOutlineUIPreview(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    public static final void DropdownNoOutlineUIPreviewDisabled(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1448146581);
        if (composerImpl.T(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$DropdownUIPreviewKt.INSTANCE.getLambda$2012295643$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new BasicUiPreviewDispatcher(i, 0);
        }
    }

    private static final is.z_2 dropdownNoOutlineUIPreviewDisabledScopeBody(int i, r2.l composer, int i2) {
        DropdownNoOutlineUIPreviewDisabled(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    public static final void DropdownUIPreview(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(720924718);
        if (composerImpl.T(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$DropdownUIPreviewKt.INSTANCE.getLambda$_1068767192$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            // 28, 29 and 27 go to ButtonAndDropdownPreviewLambda from this preview, the disabled
            // one and the one without title. Other preview files use 21 to 26 with the same class,
            // so a new preview should pick an unused number.
            scopeUpdateU.d = new ButtonAndDropdownPreviewLambda(i, 28);
        }
    }

    private static final is.z_2 dropdownUIPreviewScopeBody(int i, r2.l composer, int i2) {
        DropdownUIPreview(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    public static final void DropdownUIPreviewDisabled(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1292050670);
        if (composerImpl.T(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$DropdownUIPreviewKt.INSTANCE.getLambda$_541213428$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new ButtonAndDropdownPreviewLambda(i, 29);
        }
    }

    private static final is.z_2 dropdownUIPreviewDisabledScopeBody(int i, r2.l composer, int i2) {
        DropdownUIPreviewDisabled(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    public static final void DropdownUIPreviewWithoutTitle(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1947843810);
        if (composerImpl.T(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$DropdownUIPreviewKt.INSTANCE.getLambda$_1867279336$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new ButtonAndDropdownPreviewLambda(i, 27);
        }
    }

    private static final is.z_2 dropdownUIPreviewWithoutTitleScopeBody(int i, r2.l composer, int i2) {
        DropdownUIPreviewWithoutTitle(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Each public scope method below passes its three arguments unchanged to the private body of
     * the same name, which re-runs the matching preview.
     */
    public static is.z_2 dropdownUIPreviewDisabledScope(int i, r2.l composer, int i2) {
        return dropdownUIPreviewDisabledScopeBody(i, composer, i2);
    }

    public static is.z_2 dropdownUIPreviewScope(int i, r2.l composer, int i2) {
        return dropdownUIPreviewScopeBody(i, composer, i2);
    }

    public static is.z_2 dropdownNoOutlineUIPreviewScope(int i, r2.l composer, int i2) {
        return dropdownNoOutlineUIPreviewScopeBody(i, composer, i2);
    }

    public static is.z_2 dropdownUIPreviewWithoutTitleScope(int i, r2.l composer, int i2) {
        return dropdownUIPreviewWithoutTitleScopeBody(i, composer, i2);
    }

    public static is.z_2 dropdownNoOutlineUIPreviewDisabledScope(int i, r2.l composer, int i2) {
        return dropdownNoOutlineUIPreviewDisabledScopeBody(i, composer, i2);
    }
}
