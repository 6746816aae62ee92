/*
 * Caches four composable bodies for the cost filter section. Three render the localized
 * RESOURCE_EXPLORER_REDESIGN_APPLY string in the theme's titleMediumSemiBold style, and one
 * renders the localized RETRY string tinted from the material color scheme. Each is wrapped once
 * in the static block as a z2.c around a ComposableDispatcher whose index runs 17 to 20,
 * continuing the 14 to 16 used by the other cost explorer singletons and followed by 21 and 22 in
 * the summary section. Getters return the cached wrappers by key, and the public invoke methods
 * forward to the private bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import j1.g2;

import app.composable.j9_2;

import app.notifications.ui.ComposableDispatcher;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$CostFilterSectionKt {
    public static final ComposableSingletons$CostFilterSectionKt INSTANCE = new ComposableSingletons$CostFilterSectionKt();
    /**
     * Assigned only in the static block; the field order here differs from the getter order, so
     * match each field to a getter by the key in the getter's name.
     */
    private static Function3 applyFilterSectionLambda;
    private static Function3 applyFilterActionLambda;
    private static Function3 applyFilterButtonLambda;
    private static Function3 retryButtonLambda;

    public static Unit invokeApplyFilterButtonContent(g2 scope, Composer composer, int i) {
        return applyFilterButtonContent(scope, composer, i);
    }

    public static Unit invokeApplyFilterSectionContent(g2 scope, Composer composer, int i) {
        return applyFilterSectionContent(scope, composer, i);
    }

    public static Unit invokeRetryButtonContent(g2 scope, Composer composer, int i) {
        return retryButtonContent(scope, composer, i);
    }

    public static Unit invokeApplyFilterActionContent(g2 scope, Composer composer, int i) {
        return applyFilterActionContent(scope, composer, i);
    }

    private static final Unit applyFilterButtonContent(g2 scope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        // Bits 16 and 1 of i decide what is passed to composerImpl.T: i = 16 gives 0 as the first
        // argument and false as the second, while i = 17 gives 1 and true.
        if(composerImpl.T(i & 1, (i & 17) != 16)) {
            j9_2.b(Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMediumSemiBold(), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit applyFilterSectionContent(g2 scope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if(composerImpl.T(i & 1, (i & 17) != 16)) {
            // This is the same call as in the button and action bodies, so any change to the apply
            // label or its style must be made in all three.
            j9_2.b(Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMediumSemiBold(), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit applyFilterActionContent(g2 scope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if(composerImpl.T(i & 1, (i & 17) != 16)) {
            j9_2.b(Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMediumSemiBold(), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit retryButtonContent(g2 scope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if(composerImpl.T(i & 1, (i & 17) != 16)) {
            // Unlike the apply bodies, this passes the a value of the material colors as the third
            // argument, null for the text style, and 262138 as the last mask where the apply calls
            // use 131070.
            j9_2.b(Strings.RETRY.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1655760274$library() {
        return applyFilterButtonLambda;
    }

    public final Function3 getLambda$1716354863$library() {
        return retryButtonLambda;
    }

    public final Function3 getLambda$1935434427$library() {
        return applyFilterSectionLambda;
    }

    public final Function3 getLambda$701935320$library() {
        return applyFilterActionLambda;
    }

    static {
        applyFilterSectionLambda = new z2.c(new ComposableDispatcher(17), false, 1935434427);
        applyFilterActionLambda = new z2.c(new ComposableDispatcher(18), false, 701935320);
        // Key -1655760274 appears in its getter's name as _1655760274.
        applyFilterButtonLambda = new z2.c(new ComposableDispatcher(19), false, -1655760274);
        retryButtonLambda = new z2.c(new ComposableDispatcher(20), false, 1716354863);
    }
}
