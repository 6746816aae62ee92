/*
 * Draws five theme-wrapped previews of a separator. Each method opens a restart group with a key
 * unique in this file. If shouldExecute allows, it renders a lambda from
 * ComposableSingletons$SeparatorUIPreviewKt inside AcmaTheme_KTwxG1Y; otherwise it skips the
 * group. It then closes the group and, when a scope is returned, registers a callback that
 * re-enters the same method through a private helper. The only order these methods need is start,
 * then draw or skip, then end, then attach the callback.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import is.Unit;
import kotlin.jvm.functions.Function2;
import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.RecomposeScopeImplKt;

public final class SeparatorUIPreviewKt {
    /**
     * Preview showing every separator type. The opening of the group here must be matched by the
     * endRestartGroup call below on both branches.
     */
    public static final void SeparatorUIAllTypesPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(-2057836706);
        // The low bit of i and whether i is nonzero are the two inputs; for i = 0 these are 0 and
        // false.
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SeparatorUIPreviewKt.INSTANCE.getLambda$_2057752872$library(), freezableBlock, 384, 3);
        } else {
            // Skipping moves the composer past this group without calling the theme.
            freezableBlock.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = freezableBlock.endRestartGroup();
        // Without a scope there is no restart callback to set, so the method returns here.
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        // The callback ignores nothing it needs: the flags come from the captured i, and the
        // composer comes from the callback's first argument.
        scopeUpdateScopeEndRestartGroup.block = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return SeparatorUIPreviewKt.allTypesPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * ORs bit 1 into the captured flags (2 becomes 3) and passes them through updateChangedFlags
     * before re-running the all-types preview.
     */
    private static final Unit allTypesPreviewLambda(int i, Composer composer, int i2) {
        SeparatorUIAllTypesPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Default separator preview, with the same structure as the all-types one and its own key and
     * lambda.
     */
    public static final void SeparatorUIDefaultPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(-1199419061);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SeparatorUIPreviewKt.INSTANCE.getLambda$601698961$library(), freezableBlock, 384, 3);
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
                return SeparatorUIPreviewKt.defaultPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Restart helper that calls the default preview again with the low bit set.
     */
    private static final Unit defaultPreviewLambda(int i, Composer composer, int i2) {
        SeparatorUIDefaultPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Line separator preview, following the identical draw-or-skip and restart steps.
     */
    public static final void SeparatorUILinePreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(-1276204606);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SeparatorUIPreviewKt.INSTANCE.getLambda$1835187772$library(), freezableBlock, 384, 3);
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
                return SeparatorUIPreviewKt.linePreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Restart helper for the line preview.
     */
    private static final Unit linePreviewLambda(int i, Composer composer, int i2) {
        SeparatorUILinePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Line separator with a start margin. Only its key and its singleton getter distinguish it
     * from the line preview.
     */
    public static final void SeparatorUILineWithStartMarginPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(-624302858);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SeparatorUIPreviewKt.INSTANCE.getLambda$1873743164$library(), freezableBlock, 384, 3);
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
                return SeparatorUIPreviewKt.lineWithStartMarginPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Re-enters the start-margin preview with bit 1 forced on.
     */
    private static final Unit lineWithStartMarginPreviewLambda(int i, Composer composer, int i2) {
        SeparatorUILineWithStartMarginPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Space separator preview, the last of the five, built like the others.
     */
    public static final void SeparatorUISpacePreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(26074790);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SeparatorUIPreviewKt.INSTANCE.getLambda$1989957996$library(), freezableBlock, 384, 3);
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
                return SeparatorUIPreviewKt.spacePreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Restart helper for the space preview. It returns Unit.INSTANCE so the scope's Function2 has
     * a result.
     */
    private static final Unit spacePreviewLambda(int i, Composer composer, int i2) {
        SeparatorUISpacePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
