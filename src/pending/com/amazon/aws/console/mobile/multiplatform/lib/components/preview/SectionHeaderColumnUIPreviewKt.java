/*
 * Draws four theme-wrapped previews of a section header column. Each public method opens a restart
 * group and hands one content lambda from ComposableSingletons$SectionHeaderColumnUIPreviewKt to
 * AcmaTheme_KTwxG1Y, or skips the group, and then closes it. If closing returns a scope, the
 * method stores a callback there that calls a private helper, and the helper calls the same public
 * method again. The methods share no state apart from the singleton holder they read their lambdas
 * from.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import is.Unit;
import kotlin.jvm.functions.Function2;
import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.RecomposeScopeImplKt;

public final class SectionHeaderColumnUIPreviewKt {
    /**
     * Left-only preview. Its group key appears nowhere else in this file. startRestartGroup and
     * endRestartGroup must stay paired on every path, which is why the skip branch falls through
     * to endRestartGroup instead of returning early.
     */
    public static final void SectionHeaderColumnUILeftOnlyPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(1005913699);
        // The first argument is the low bit of the flags and the second says whether any flag is
        // set. For i = 0 the call gets 0 and false; for i = 5 it gets 1 and true.
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnUIPreviewKt.INSTANCE.getLambda$_1636709155$library(), freezableBlock, 384, 3);
        } else {
            // When shouldExecute declines, the theme call is not made and the composer is moved
            // past this group's contents.
            freezableBlock.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = freezableBlock.endRestartGroup();
        // A null scope leaves nowhere to attach a restart callback, so the method ends without
        // one.
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        // The callback captures the flags this call received, so every later run starts from the
        // caller's original flags.
        scopeUpdateScopeEndRestartGroup.block = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return SectionHeaderColumnUIPreviewKt.leftOnlyPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Restart entry. It ORs in the low bit (0 becomes 1, 6 becomes 7) and passes the result
     * through updateChangedFlags before re-entering the preview. It returns Unit to satisfy the
     * Function2 the scope holds.
     */
    private static final Unit leftOnlyPreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderColumnUILeftOnlyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Long-text preview. It follows the same group, draw-or-skip and restart steps as the
     * left-only preview and differs only in its key and its lambda.
     */
    public static final void SectionHeaderColumnUILongTextPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(-889293395);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnUIPreviewKt.INSTANCE.getLambda$763051047$library(), freezableBlock, 384, 3);
        } else {
            freezableBlock.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = freezableBlock.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        scopeUpdateScopeEndRestartGroup.block = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return SectionHeaderColumnUIPreviewKt.longTextPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Re-enters the long-text preview with the low bit set, so a restart passes a nonzero flag
     * value.
     */
    private static final Unit longTextPreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderColumnUILongTextPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Plain preview, with the same structure and its own key and lambda.
     */
    public static final void SectionHeaderColumnUIPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(806140278);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnUIPreviewKt.INSTANCE.getLambda$936155632$library(), freezableBlock, 384, 3);
        } else {
            freezableBlock.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = freezableBlock.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        scopeUpdateScopeEndRestartGroup.block = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return SectionHeaderColumnUIPreviewKt.previewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    private static final Unit previewLambda(int i, Composer composer, int i2) {
        SectionHeaderColumnUIPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Right-only preview. Its key and lambda are its only differences from the three methods
     * above.
     */
    public static final void SectionHeaderColumnUIRightOnlyPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(-927947702);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnUIPreviewKt.INSTANCE.getLambda$_1244877552$library(), freezableBlock, 384, 3);
        } else {
            freezableBlock.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = freezableBlock.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        scopeUpdateScopeEndRestartGroup.block = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return SectionHeaderColumnUIPreviewKt.rightOnlyPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Restart helper for the right-only preview. It works like the other helpers: OR in bit 1,
     * then updateChangedFlags.
     */
    private static final Unit rightOnlyPreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderColumnUIRightOnlyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
