/*
 * Top-level preview composable that wraps the log-group selection sample in AcmaTheme_KTwxG1Y,
 * taking its content from the singleton's getLambda$321754300$library. After drawing or calling W,
 * a non-null scope from u() gets a PreviewDispatcher with the flags and case 23.
 * LogGroupSelectionContentPreview$lambda$2 enters the preview again through
 * logGroupSelectionPreviewBody with p_2.D(i | 1).
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.PreviewDispatcher;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

public final class LogGroupSelectionContentPreviewKt {

    public static final void LogGroupSelectionContentPreview(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1969665162);
        // With i = 0 both arguments are off; any nonzero i makes the second true.
        if (composerImpl.T(i & 1, i != 0)) {
            // 0L and false go before the content, and 384 and 3 are the flag words.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LogGroupSelectionContentPreviewKt.INSTANCE.getLambda$321754300$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScopeU = composerImpl.u();
        if (scopeUpdateScopeU != null) {
            scopeUpdateScopeU.d = new PreviewDispatcher(i, 23);
        }
    }

    public static Unit LogGroupSelectionContentPreview$lambda$2(int i, Composer composer, int i2) {
        return logGroupSelectionPreviewBody(i, composer, i2);
    }

    /**
     * Forces the low flag bit on, so i = 0 becomes p_2.D(1).
     */
    private static final Unit logGroupSelectionPreviewBody(int i, Composer composer, int i2) {
        LogGroupSelectionContentPreview(composer, p_2.D(i | 1));
        return Unit.a;
    }
}
