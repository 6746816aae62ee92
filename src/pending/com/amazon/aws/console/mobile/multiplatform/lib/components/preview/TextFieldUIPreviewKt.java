/*
 * Declares ten text field preview functions with identical structure. Each casts the composer to
 * ComposerImpl, calls e0 with a key of its own, then draws a
 * ComposableSingletons$TextFieldUIPreviewKt lambda inside AcmaTheme when T returns true or calls W
 * when it does not. After either branch, the scope from u, if non-null, gets a
 * PreviewComposerDispatcher in its d field with a code unique to that preview. Private content
 * helpers rerun a preview with $changed | 1 passed through p_2.D, and public invoke methods
 * forward to those helpers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

public final class TextFieldUIPreviewKt {
    /**
     * Casting to ComposerImpl means a Composer of any other class throws ClassCastException on
     * entry, before e0 runs.
     */
    public static final void FilledTextFieldUIDisabledPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-307547332);
        // T gets $changed & 1 and $changed != 0: for $changed 0 that is (0, false), for 5 it is
        // (1, true) and for 2 it is (0, true). Content is drawn only on true; the else branch
        // calls W.
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$957577014$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        // Reached after either branch. A null scope from u leaves nothing stored; otherwise d gets
        // a dispatcher with code 14.
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 14);
        }
    }

    /**
     * The $default argument is unused. $changed | 1 sets the low bit, so 0 becomes 1 and 6 becomes
     * 7; p_2.D gets that value before the preview reruns on the same composer.
     */
    private static final Unit filledTextFieldUIDisabledPreviewContent(int $changed, Composer $composer, int $default) {
        FilledTextFieldUIDisabledPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same sequence as FilledTextFieldUIDisabledPreview, with code 20 and the lambda
     * getLambda$603638354$library.
     */
    public static final void FilledTextFieldUIPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-147198888);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$603638354$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 20);
        }
    }

    private static final Unit filledTextFieldUIPreviewContent(int $changed, Composer $composer, int $default) {
        FilledTextFieldUIPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Code 21 is the largest in the file; the codes here run from 12 to 21 with none repeated, but
     * not in declaration order.
     */
    public static final void FilledTextFieldUIWithSubtitlePreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(102119162);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$459795956$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 21);
        }
    }

    private static final Unit filledTextFieldUIWithSubtitlePreviewContent(int $changed, Composer $composer, int $default) {
        FilledTextFieldUIWithSubtitlePreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Dispatcher code 12 here; the e0 key -332442948 is distinct from every other key in the file.
     */
    public static final void OutlinedTextFieldUIDisabledPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-332442948);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$_23691210$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 12);
        }
    }

    private static final Unit outlinedTextFieldUIDisabledPreviewContent(int $changed, Composer $composer, int $default) {
        OutlinedTextFieldUIDisabledPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses the same theme arguments 0L, false, 384 and 3 as every preview in the file; only the
     * lambda getLambda$_577318062$library and code 13 change.
     */
    public static final void OutlinedTextFieldUIPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-577401896);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$_577318062$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 13);
        }
    }

    private static final Unit outlinedTextFieldUIPreviewContent(int $changed, Composer $composer, int $default) {
        OutlinedTextFieldUIPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Code 19; the content comes from a ComposableSingletons$TextFieldUIPreviewKt lambda like all
     * the others here, so changing what this preview shows means changing that lambda, not this
     * method.
     */
    public static final void OutlinedTextFieldUIWithSubtitlePreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-562129286);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$_432113932$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 19);
        }
    }

    /**
     * Like every content helper, returns Unit.INSTANCE after the rerun, whatever the preview did.
     */
    private static final Unit outlinedTextFieldUIWithSubtitlePreviewContent(int $changed, Composer $composer, int $default) {
        OutlinedTextFieldUIWithSubtitlePreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Dispatcher code 18, with the content supplied by getLambda$_142504425$library.
     */
    public static final void TextFieldUIWithInvalidInputPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-451256163);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$_142504425$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 18);
        }
    }

    private static final Unit textFieldUIWithInvalidInputPreviewContent(int $changed, Composer $composer, int $default) {
        TextFieldUIWithInvalidInputPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Code 16; the skip path through W still falls through to the scope step, so a dispatcher is
     * stored whether or not content was drawn.
     */
    public static final void TextFieldUIWithNumberKeyboardPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(477571840);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$835248634$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 16);
        }
    }

    private static final Unit textFieldUIWithNumberKeyboardPreviewContent(int $changed, Composer $composer, int $default) {
        TextFieldUIWithNumberKeyboardPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Code 15 and key -1362480830; the structure matches the other nine previews line for line.
     */
    public static final void TextFieldUIWithRegexValidationPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-1362480830);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$1135565192$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 15);
        }
    }

    private static final Unit textFieldUIWithRegexValidationPreviewContent(int $changed, Composer $composer, int $default) {
        TextFieldUIWithRegexValidationPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Code 17; as the last declared preview, it ends the run of ten that each pair one e0 key, one
     * content lambda and one dispatcher code.
     */
    public static final void TextFieldUIWithValidInputPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(2070014946);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextFieldUIPreviewKt.INSTANCE.getLambda$_959828004$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 17);
        }
    }

    private static final Unit textFieldUIWithValidInputPreviewContent(int $changed, Composer $composer, int $default) {
        TextFieldUIWithValidInputPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    // Static entry points used by the preview lambda classes.
    public static Unit invokeFilledTextFieldWithSubtitlePreview(int p0, Composer p1, int p2) {
        // Each invoke method passes its three arguments unchanged to the matching private helper
        // and returns that helper's Unit; their order does not follow the declarations above.
        return filledTextFieldUIWithSubtitlePreviewContent(p0, p1, p2);
    }

    public static Unit invokeOutlinedTextFieldWithSubtitlePreview(int p0, Composer p1, int p2) {
        return outlinedTextFieldUIWithSubtitlePreviewContent(p0, p1, p2);
    }

    public static Unit invokeFilledTextFieldDisabledPreview(int p0, Composer p1, int p2) {
        return filledTextFieldUIDisabledPreviewContent(p0, p1, p2);
    }

    public static Unit invokeTextFieldWithValidInputPreview(int p0, Composer p1, int p2) {
        return textFieldUIWithValidInputPreviewContent(p0, p1, p2);
    }

    public static Unit invokeOutlinedTextFieldPreview(int p0, Composer p1, int p2) {
        return outlinedTextFieldUIPreviewContent(p0, p1, p2);
    }

    public static Unit invokeFilledTextFieldPreview(int p0, Composer p1, int p2) {
        return filledTextFieldUIPreviewContent(p0, p1, p2);
    }

    public static Unit invokeTextFieldWithNumberKeyboardPreview(int p0, Composer p1, int p2) {
        return textFieldUIWithNumberKeyboardPreviewContent(p0, p1, p2);
    }

    public static Unit invokeTextFieldWithRegexValidationPreview(int p0, Composer p1, int p2) {
        return textFieldUIWithRegexValidationPreviewContent(p0, p1, p2);
    }

    public static Unit invokeTextFieldWithInvalidInputPreview(int p0, Composer p1, int p2) {
        return textFieldUIWithInvalidInputPreviewContent(p0, p1, p2);
    }

    public static Unit invokeOutlinedTextFieldDisabledPreview(int p0, Composer p1, int p2) {
        return outlinedTextFieldUIDisabledPreviewContent(p0, p1, p2);
    }
}
