/*
 * Offers two themed debug previews, DebugUIPreview and DebugUIPreviewComplex, whose content comes
 * entirely from two lambdas held in ComposableSingletons$DebugUIPreviewKt.INSTANCE. After the
 * theme call or W(), each preview installs a ButtonAndDropdownPreviewLambda carrying i and its own
 * number (26 and 25) on the value from u() when that value is non-null. The public scope methods
 * forward to private bodies, which re-run a preview with the lowest bit of i set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

public final class DebugUIPreviewKt {
    public static final void DebugUIPreview(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(335748758);
        if (composerImpl.T(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$DebugUIPreviewKt.INSTANCE.getLambda$728144400$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new ButtonAndDropdownPreviewLambda(i, 26);
        }
    }

    private static final is.z_2 debugUIPreviewScopeBody(int i, r2.l composer, int i2) {
        // i | 1 turns an even flag word into the next odd one, for example 4 becomes 5; an odd one
        // is unchanged.
        DebugUIPreview(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    public static final void DebugUIPreviewComplex(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1125243992);
        if (composerImpl.T(i & 1, i != 0)) {
            // Same theme call as DebugUIPreview apart from the content lambda, so the two previews
            // differ only in what that lambda draws and in the number given to
            // ButtonAndDropdownPreviewLambda.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$DebugUIPreviewKt.INSTANCE.getLambda$_771118354$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new ButtonAndDropdownPreviewLambda(i, 25);
        }
    }

    private static final is.z_2 debugUIPreviewComplexScopeBody(int i, r2.l composer, int i2) {
        DebugUIPreviewComplex(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    public static is.z_2 debugUIPreviewComplexScope(int i, r2.l composer, int i2) {
        return debugUIPreviewComplexScopeBody(i, composer, i2);
    }

    public static is.z_2 debugUIPreviewScope(int i, r2.l composer, int i2) {
        return debugUIPreviewScopeBody(i, composer, i2);
    }
}
