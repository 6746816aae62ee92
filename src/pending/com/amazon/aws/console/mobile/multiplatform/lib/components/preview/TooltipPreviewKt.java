/*
 * Renders three theme-wrapped Compose previews that all follow one restart-group sequence. Each
 * opens a group under its own constant key, then either skips to the group's end or calls
 * AcmaTheme_KTwxG1Y with a lambda read from ComposableSingletons$TooltipPreviewKt.INSTANCE. It
 * then closes the group and registers a PreviewComposerDispatcher for recomposition. The private
 * $lambda$0 methods re-enter their composable with the lowest changed bit set, and the public
 * restart methods are their only callers within the class.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import kotlin.Unit;

public final class TooltipPreviewKt {
    /**
     * The composer must be a ComposerImpl, or the cast throws ClassCastException. Both branches
     * end at the same endRestartGroup, keeping it paired with startRestartGroup on every path.
     */
    public static final void TooltipUIDefaultPreview(Composer composer, int changed) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(320976051);
        // shouldExecute gets whether changed is non-zero and its lowest bit. If it returns false,
        // the group's existing content is skipped instead of being rendered again.
        if (!composerImpl2.shouldExecute(changed != 0, changed & 1)) {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        } else {
            // Only the content lambda varies between the three previews; the other theme arguments
            // are identical in all of them.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TooltipPreviewKt.INSTANCE.getLambda$1333297785$library(), composerImpl2, 384, 3);
            composerImpl = composerImpl2;
        }
        // A null scope means nothing is registered. Otherwise the dispatcher built from changed
        // and 27 is attached for recomposition.
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new PreviewComposerDispatcher(changed, 27));
        }
    }

    /**
     * Re-enters the preview with changed | 1 passed through updateChangedFlags, so the lowest bit
     * is always on; for example 4 becomes 5.
     */
    private static final Unit TooltipUIDefaultPreview$lambda$0(int changed, Composer composer, int i1) {
        TooltipUIDefaultPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same sequence as TooltipUIDefaultPreview, with its own key and lambda and dispatcher number
     * 29.
     */
    public static final void TooltipUINegativePreview(Composer composer, int changed) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-348065331);
        if (!composerImpl2.shouldExecute(changed != 0, changed & 1)) {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        } else {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TooltipPreviewKt.INSTANCE.getLambda$969137351$library(), composerImpl2, 384, 3);
            composerImpl = composerImpl2;
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new PreviewComposerDispatcher(changed, 29));
        }
    }

    private static final Unit TooltipUINegativePreview$lambda$0(int changed, Composer composer, int i1) {
        TooltipUINegativePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same sequence, with its own key and lambda and dispatcher number 28.
     */
    public static final void TooltipUIPositivePreview(Composer composer, int changed) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-1931210359);
        if (!composerImpl2.shouldExecute(changed != 0, changed & 1)) {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        } else {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TooltipPreviewKt.INSTANCE.getLambda$_614007677$library(), composerImpl2, 384, 3);
            composerImpl = composerImpl2;
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new PreviewComposerDispatcher(changed, 28));
        }
    }

    private static final Unit TooltipUIPositivePreview$lambda$0(int changed, Composer composer, int i1) {
        TooltipUIPositivePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Public entry points to the restart lambdas above.
    public static Unit restartTooltipUIDefaultPreview(int changed, Composer composer, int i1) {
        return TooltipUIDefaultPreview$lambda$0(changed, composer, i1);
    }

    public static Unit restartTooltipUIPositivePreview(int changed, Composer composer, int i1) {
        return TooltipUIPositivePreview$lambda$0(changed, composer, i1);
    }

    public static Unit restartTooltipUINegativePreview(int changed, Composer composer, int i1) {
        return TooltipUINegativePreview$lambda$0(changed, composer, i1);
    }
}
