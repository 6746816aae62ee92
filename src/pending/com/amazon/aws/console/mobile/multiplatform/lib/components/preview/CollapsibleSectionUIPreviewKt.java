/*
 * Defines four Compose previews, each drawing a content lambda from this file's
 * ComposableSingletons holder inside AcmaTheme. Each preview opens a restart group under its own
 * key, then either runs the themed content or skips to the group end. After closing the group,
 * each one stores a callback if the composer returns a scope. The callback calls a public invoke
 * method, which calls a private lambda body that reruns the preview with the force bit set in its
 * changed flags.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.Composer;
import r2.RecomposeScopeImplKt;
import r2.ScopeUpdateScope;

import is.Unit;

public final class CollapsibleSectionUIPreviewKt {
    /**
     * The preview has no parameters, so $changed carries only composer flags, and bit 0 is the
     * force bit.
     */
    public static final void CollapsibleSectionCollapsedPreview(Composer $composer, final int $changed) {
        // This key must stay unique among the previews here. If it changes, the composer treats
        // the preview as a new group and discards what it stored for the old one.
        Composer $composer2 = $composer.startRestartGroup(835327283);
        // The body runs when any changed bit is set or the composer cannot skip; otherwise
        // skipToGroupEnd keeps the prior output.
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            // 384 marks the content lambda, the third argument, as static. The default mask 3
            // tells the theme to use its own values for its first two parameters.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$CollapsibleSectionUIPreviewKt.INSTANCE.getLambda$925200633$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        // The group is closed on both branches, and a null scope means there is nothing to restart
        // later.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeCollapsibleSectionCollapsedPreview($changed, composer, force));
        }
    }

    public static final void CollapsibleSectionExpandedPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-848536057);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$CollapsibleSectionUIPreviewKt.INSTANCE.getLambda$955478401$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeCollapsibleSectionExpandedPreview($changed, composer, force));
        }
    }

    public static final void CollapsibleSectionWithDividerPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1835488399);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$CollapsibleSectionUIPreviewKt.INSTANCE.getLambda$_1990535467$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeCollapsibleSectionWithDividerPreview($changed, composer, force));
        }
    }

    public static final void CollapsibleSectionWithMultipleComponentTypesPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-2073614816);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$CollapsibleSectionUIPreviewKt.INSTANCE.getLambda$1688342298$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeCollapsibleSectionWithMultipleComponentTypesPreview($changed, composer, force));
        }
    }

    /**
     * Each invoke method here forwards its arguments to the private lambda body of the same
     * preview.
     */
    public static Unit invokeCollapsibleSectionCollapsedPreview(int $changed, Composer $composer, int $force) {
        return CollapsibleSectionCollapsedPreviewContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeCollapsibleSectionExpandedPreview(int $changed, Composer $composer, int $force) {
        return CollapsibleSectionExpandedPreviewContent$lambda$0($changed, $composer, $force);
    }

    // Re-runs the preview with its changed flags marked as forced
    private static final Unit CollapsibleSectionCollapsedPreviewContent$lambda$0(int $changed, Composer $composer, int $force) {
        // OR-ing 1 sets the force bit, turning a stored 0 into 1, so the preview runs its body on
        // this call instead of skipping.
        CollapsibleSectionCollapsedPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit CollapsibleSectionExpandedPreviewContent$lambda$0(int $changed, Composer $composer, int $force) {
        CollapsibleSectionExpandedPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit CollapsibleSectionWithDividerPreviewContent$lambda$0(int $changed, Composer $composer, int $force) {
        CollapsibleSectionWithDividerPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * This is the forced rerun for the preview that mixes several component types.
     */
    private static final Unit CollapsibleSectionWithMultipleComponentTypesPreviewContent$lambda$0(int $changed, Composer $composer, int $force) {
        CollapsibleSectionWithMultipleComponentTypesPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokeCollapsibleSectionWithDividerPreview(int $changed, Composer $composer, int $force) {
        return CollapsibleSectionWithDividerPreviewContent$lambda$0($changed, $composer, $force);
    }

    /**
     * This is the bridge for the mixed component types preview and is called from its updateScope
     * lambda.
     */
    public static Unit invokeCollapsibleSectionWithMultipleComponentTypesPreview(int $changed, Composer $composer, int $force) {
        return CollapsibleSectionWithMultipleComponentTypesPreviewContent$lambda$0($changed, $composer, $force);
    }
}
