/*
 * Renders five theme-wrapped Compose previews that all follow the same restart-group sequence.
 * Each opens a group under its own constant key, then either skips to the group's end or calls
 * AcmaTheme_KTwxG1Y with a content lambda read from
 * ComposableSingletons$TextViewUIPreviewKt.INSTANCE. It then closes the group and registers a
 * PreviewComposerDispatcher on the returned scope. The private $lambda$0 methods re-enter their
 * composable with the lowest bit of the int argument set, and within the class they are called
 * only by the public restart methods at the end.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import kotlin.Unit;

public final class TextViewUIPreviewKt {
    /**
     * The composer must be a ComposerImpl, or the cast throws ClassCastException.
     * startRestartGroup and endRestartGroup must stay paired on every path, which is why both
     * branches fall through to the same endRestartGroup call.
     */
    public static final void TextViewUIDisabledPreview(Composer composer, int i) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-439978740);
        // shouldExecute receives whether the int is non-zero and the int's lowest bit. When it
        // returns false, skipToGroupEnd moves past the group's existing content instead of
        // rendering the theme again.
        if (!composerImpl2.shouldExecute(i != 0, i & 1)) {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        } else {
            // The content lambda is read from the shared INSTANCE, not created per call. The
            // leading long, the false flag and the two trailing ints are identical in all five
            // previews here; only the lambda differs.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextViewUIPreviewKt.INSTANCE.getLambda$310858502$library(), composerImpl2, 384, 3);
            composerImpl = composerImpl2;
        }
        // endRestartGroup can return null, and then nothing is registered. Otherwise a dispatcher
        // built from the same int and 26 is attached to the scope for later recomposition.
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new PreviewComposerDispatcher(i, 26));
        }
    }

    /**
     * Passes i | 1 through updateChangedFlags before re-entering the composable, so the lowest bit
     * is always on in what is handed over; for example 0 becomes 1 and 6 becomes 7.
     */
    private static final Unit TextViewUIDisabledPreview$lambda$0(int i, Composer composer, int i1) {
        TextViewUIDisabledPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same sequence as TextViewUIDisabledPreview, with its own group key and content lambda and
     * dispatcher number 22.
     */
    public static final void TextViewUIPreview(Composer composer, int i) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(1788664688);
        if (!composerImpl2.shouldExecute(i != 0, i & 1)) {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        } else {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextViewUIPreviewKt.INSTANCE.getLambda$_1027222$library(), composerImpl2, 384, 3);
            composerImpl = composerImpl2;
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new PreviewComposerDispatcher(i, 22));
        }
    }

    private static final Unit TextViewUIPreview$lambda$0(int i, Composer composer, int i1) {
        TextViewUIPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same sequence again, with its own key and lambda and dispatcher number 25; the five
     * dispatcher numbers in this class are all different.
     */
    public static final void TextViewUIWithLongContentPreview(Composer composer, int i) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(129336031);
        if (!composerImpl2.shouldExecute(i != 0, i & 1)) {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        } else {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextViewUIPreviewKt.INSTANCE.getLambda$_661137499$library(), composerImpl2, 384, 3);
            composerImpl = composerImpl2;
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new PreviewComposerDispatcher(i, 25));
        }
    }

    private static final Unit TextViewUIWithLongContentPreview$lambda$0(int i, Composer composer, int i1) {
        TextViewUIWithLongContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same sequence, with its own key and lambda and dispatcher number 23.
     */
    public static final void TextViewUIWithNumberKeyboardPreview(Composer composer, int i) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-1665572666);
        if (!composerImpl2.shouldExecute(i != 0, i & 1)) {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        } else {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextViewUIPreviewKt.INSTANCE.getLambda$_1356820928$library(), composerImpl2, 384, 3);
            composerImpl = composerImpl2;
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new PreviewComposerDispatcher(i, 23));
        }
    }

    private static final Unit TextViewUIWithNumberKeyboardPreview$lambda$0(int i, Composer composer, int i1) {
        TextViewUIWithNumberKeyboardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same sequence, with its own key and lambda and dispatcher number 24.
     */
    public static final void TextViewUIWithPlaceholderPreview(Composer composer, int i) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-251895947);
        if (!composerImpl2.shouldExecute(i != 0, i & 1)) {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        } else {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TextViewUIPreviewKt.INSTANCE.getLambda$_1042369477$library(), composerImpl2, 384, 3);
            composerImpl = composerImpl2;
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new PreviewComposerDispatcher(i, 24));
        }
    }

    private static final Unit TextViewUIWithPlaceholderPreview$lambda$0(int i, Composer composer, int i1) {
        TextViewUIWithPlaceholderPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    // Public entry points to the restart lambdas above.
    public static Unit restartTextViewUIPreview(int i, Composer composer, int i1) {
        return TextViewUIPreview$lambda$0(i, composer, i1);
    }

    public static Unit restartTextViewUIDisabledPreview(int i, Composer composer, int i1) {
        return TextViewUIDisabledPreview$lambda$0(i, composer, i1);
    }

    public static Unit restartTextViewUIWithPlaceholderPreview(int i, Composer composer, int i1) {
        return TextViewUIWithPlaceholderPreview$lambda$0(i, composer, i1);
    }

    public static Unit restartTextViewUIWithNumberKeyboardPreview(int i, Composer composer, int i1) {
        return TextViewUIWithNumberKeyboardPreview$lambda$0(i, composer, i1);
    }

    public static Unit restartTextViewUIWithLongContentPreview(int i, Composer composer, int i1) {
        return TextViewUIWithLongContentPreview$lambda$0(i, composer, i1);
    }
}
