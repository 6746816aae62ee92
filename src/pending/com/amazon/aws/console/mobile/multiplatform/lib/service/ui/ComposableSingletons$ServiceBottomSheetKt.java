/*
 * Holds one prebuilt close-button block for the service bottom sheet as a static Function2, built
 * in the static initializer from SheetDismissLambda index 19 and key 1978300536 and returned by
 * its getter. Unlike the Function3 slots, its body takes only a composer and a $changed value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.SheetDismissLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import gm.v_2;

import is.Unit;

import app.composable.a4_2;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function2;

public final class ComposableSingletons$ServiceBottomSheetKt {
    public static final ComposableSingletons$ServiceBottomSheetKt INSTANCE = new ComposableSingletons$ServiceBottomSheetKt();
    private static Function2 closeButtonLambda;

    static {
        SheetDismissLambda closeButtonBody = new SheetDismissLambda(19);
        closeButtonLambda = new z2.c(closeButtonBody, false, 1978300536);
    }

    public static Unit closeButtonContent(Composer $composer, int $changed) {
        return lambda_1978300536$lambda$0($composer, $changed);
    }

    private static final Unit lambda_1978300536$lambda$0(Composer $composer, int $changed) {
        // Here only bits 0 and 1 matter: $changed = 2 gives false, while 0, 1 or 3 give true.
        boolean parametersChanged = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.T(forceFlag, parametersChanged)) {
            // Passes v_2.a(), the localized CLOSE string and the current scheme's material color q
            // to a4_2.b.
            a4_2.b(v_2.a(), Strings.CLOSE.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q,
                    composerImpl, 0, 4);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$1978300536$library() {
        return closeButtonLambda;
    }
}
