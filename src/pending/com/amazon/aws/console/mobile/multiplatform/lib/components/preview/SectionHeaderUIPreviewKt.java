/*
 * Draws seven theme-wrapped previews of a section header. Each preview method runs the same steps:
 * start a restart group under its own key, let shouldExecute decide between drawing and skipping,
 * end the group, and if a scope comes back, store a callback in it. That callback calls a private
 * helper, which calls the public method again with the captured flags plus the low bit. Every
 * AcmaTheme_KTwxG1Y call passes the same fixed arguments except the content lambda, so the
 * previews differ only in what ComposableSingletons$SectionHeaderUIPreviewKt returns for each
 * getter.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import is.Unit;
import kotlin.jvm.functions.Function2;
import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.RecomposeScopeImplKt;

public final class SectionHeaderUIPreviewKt {
    /**
     * Transparent preview. Its key 766899808 is unique among the seven in this file, so groups
     * from different previews are not confused with each other.
     */
    public static final void SectionHeaderTransparentPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(766899808);
        // Drawing happens only on this branch. With i = 0 the check receives 0 and false; with i =
        // 1 it receives 1 and true.
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderUIPreviewKt.INSTANCE.getLambda$1748269094$library(), freezableBlock, 384, 3);
        } else {
            // The skip path still reaches endRestartGroup below, keeping the start and end calls
            // balanced.
            freezableBlock.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = freezableBlock.endRestartGroup();
        // If endRestartGroup returns no scope, no callback is registered and the method simply
        // returns.
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        // The anonymous Function2 casts its arguments to Composer and Integer and forwards the
        // captured i rather than building new flags.
        scopeUpdateScopeEndRestartGroup.block = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return SectionHeaderUIPreviewKt.transparentPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Sets bit 1 on the captured flags (for example 4 becomes 5) and runs the result through
     * updateChangedFlags before calling the transparent preview again.
     */
    private static final Unit transparentPreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderTransparentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Large preview. The body matches the transparent one, and only the key and the singleton
     * getter change.
     */
    public static final void SectionHeaderUILargePreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(-407762325);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderUIPreviewKt.INSTANCE.getLambda$_1198235855$library(), freezableBlock, 384, 3);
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
                return SectionHeaderUIPreviewKt.uiLargePreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Restart helper for the large preview, built the same way as the others.
     */
    private static final Unit uiLargePreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderUILargePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Large-margin preview. It uses the same steps, so changing the shared pattern means changing
     * all seven methods together.
     */
    public static final void SectionHeaderUIMarginLargePreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(1559089209);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderUIPreviewKt.INSTANCE.getLambda$_237832065$library(), freezableBlock, 384, 3);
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
                return SectionHeaderUIPreviewKt.uiMarginLargePreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Calls the large-margin preview again, with the low bit forced on in the flags.
     */
    private static final Unit uiMarginLargePreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderUIMarginLargePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Margin preview, with the same draw-or-skip and restart sequence.
     */
    public static final void SectionHeaderUIMarginPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(539624680);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderUIPreviewKt.INSTANCE.getLambda$1804749026$library(), freezableBlock, 384, 3);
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
                return SectionHeaderUIPreviewKt.uiMarginPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Restart helper for the margin preview.
     */
    private static final Unit uiMarginPreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderUIMarginPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Base section header preview, following the same structure as its siblings.
     */
    public static final void SectionHeaderUIPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(267563894);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderUIPreviewKt.INSTANCE.getLambda$267647728$library(), freezableBlock, 384, 3);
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
                return SectionHeaderUIPreviewKt.uiPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Re-enters the base preview. The Unit return is what the scope's Function2 expects.
     */
    private static final Unit uiPreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderUIPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Accessory preview. Its content lambda is the only part that differs from the other previews
     * here.
     */
    public static final void SectionHeaderWithAccessoryPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(-1223052410);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            // The arguments 0L, false, 384 and 3 are identical in every theme call in this file,
            // so any visual difference comes from the lambda.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderUIPreviewKt.INSTANCE.getLambda$1274993612$library(), freezableBlock, 384, 3);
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
                return SectionHeaderUIPreviewKt.withAccessoryPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Restart helper for the accessory preview.
     */
    private static final Unit withAccessoryPreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderWithAccessoryPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Colored-accessory preview, the last of the seven, with the same sequence and its own key.
     */
    public static final void SectionHeaderWithColoredAccessoryPreview(Composer composer, final int i) {
        ComposerImpl freezableBlock = (ComposerImpl) composer;
        freezableBlock.startRestartGroup(-1113222956);
        if (freezableBlock.shouldExecute(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderUIPreviewKt.INSTANCE.getLambda$1672850894$library(), freezableBlock, 384, 3);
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
                return SectionHeaderUIPreviewKt.withColoredAccessoryPreviewLambda(i, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }

    /**
     * Calls the colored-accessory preview again with bit 1 set on the captured flags.
     */
    private static final Unit withColoredAccessoryPreviewLambda(int i, Composer composer, int i2) {
        SectionHeaderWithColoredAccessoryPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
