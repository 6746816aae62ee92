/*
 * Defines three Compose previews, each drawing a content lambda from the file's
 * ComposableSingletons holder inside AcmaTheme. Each preview opens a restart group under its own
 * key and then either runs or skips the themed content. It then closes the group and, if the
 * composer returns a scope, registers a callback. That callback goes through a public invoke
 * bridge to a private lambda body, which calls the same preview again with the force bit set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.Composer;
import r2.RecomposeScopeImplKt;
import r2.ScopeUpdateScope;

import is.Unit;

public final class ButtonContainerUIPreviewKt {
    public static final void ButtonContainerUIDefaultPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1745676769);
        // The preview takes no arguments of its own, so $changed holds only composer flag bits. A
        // non-zero value, such as the forced 1, runs the body; 0 during a skippable recomposition
        // goes to skipToGroupEnd.
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            // 384 is 3 shifted left by 7, the slot for the third argument, which marks the content
            // lambda as static. The default mask 3 sets bits 0 and 1, so the theme uses its own
            // defaults for the first two parameters.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonContainerUIPreviewKt.INSTANCE.getLambda$752369253$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        // The group must be closed after either branch. A null result means no restart scope is
        // needed, and no callback is registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonContainerUIDefaultPreview($changed, composer, force));
        }
    }

    public static final void ButtonContainerUILongTextPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1147774387);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonContainerUIPreviewKt.INSTANCE.getLambda$_1017759033$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonContainerUILongTextPreview($changed, composer, force));
        }
    }

    public static final void ButtonContainerUIMultipleStatesPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-559008956);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonContainerUIPreviewKt.INSTANCE.getLambda$_2067902402$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonContainerUIMultipleStatesPreview($changed, composer, force));
        }
    }

    // Re-runs the preview with its changed flags marked as forced
    private static final Unit ButtonContainerUIDefaultPreviewContent$lambda$0(int $changed, Composer $composer, int $force) {
        // OR-ing 1 sets the force bit, so a stored 0 becomes 1 and shouldExecute runs the body
        // instead of skipping.
        ButtonContainerUIDefaultPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * This is the target of the updateScope lambda above; it forwards its arguments to the private
     * lambda body.
     */
    public static Unit invokeButtonContainerUIDefaultPreview(int $changed, Composer $composer, int $force) {
        return ButtonContainerUIDefaultPreviewContent$lambda$0($changed, $composer, $force);
    }

    private static final Unit ButtonContainerUILongTextPreviewContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonContainerUILongTextPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokeButtonContainerUILongTextPreview(int $changed, Composer $composer, int $force) {
        return ButtonContainerUILongTextPreviewContent$lambda$0($changed, $composer, $force);
    }

    private static final Unit ButtonContainerUIMultipleStatesPreviewContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonContainerUIMultipleStatesPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokeButtonContainerUIMultipleStatesPreview(int $changed, Composer $composer, int $force) {
        return ButtonContainerUIMultipleStatesPreviewContent$lambda$0($changed, $composer, $force);
    }
}
