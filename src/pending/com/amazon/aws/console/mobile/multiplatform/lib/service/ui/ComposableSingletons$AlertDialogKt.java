/*
 * Holds two prebuilt cancel-button label blocks as static Function3 slots, built once in the
 * static initializer from ComposableSlotLambda indexes 18 and 19 and returned by getters named
 * with the same integer keys given to z2.c. The public static Content methods forward to private
 * bodies. Each body tests $changed through composerImpl.T and, when that returns true, passes the
 * localized CANCEL string and the material color s of the current color scheme to j9_2.b;
 * otherwise it calls W.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSlotLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import is.Unit;

import j1.g2;

import app.composable.j9_2;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function3;

public final class ComposableSingletons$AlertDialogKt {
    public static final ComposableSingletons$AlertDialogKt INSTANCE = new ComposableSingletons$AlertDialogKt();
    private static Function3 cancelButtonLambda;
    private static Function3 cancelButtonDuplicateLambda;

    static {
        ComposableSlotLambda cancelButtonBody = new ComposableSlotLambda(18);
        cancelButtonLambda = new z2.c(cancelButtonBody, false, -357865637);
        ComposableSlotLambda cancelButtonDuplicateBody = new ComposableSlotLambda(19);
        cancelButtonDuplicateLambda = new z2.c(cancelButtonDuplicateBody, false, -5008605);
    }

    public static Unit cancelButtonContent(g2 Button, Composer $composer, int $changed) {
        return lambda__357865637$lambda$0(Button, $composer, $changed);
    }

    public static Unit cancelButtonDuplicateContent(g2 Button, Composer $composer, int $changed) {
        return lambda__5008605$lambda$0(Button, $composer, $changed);
    }

    private static final Unit lambda__357865637$lambda$0(g2 Button, Composer $composer, int $changed) {
        // With $changed = 16 this is false, and values such as 17 or 0, whose bits 0 and 4 differ
        // from that pattern, make it true; bit 0 is passed on separately as forceFlag.
        boolean parametersChanged = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.T(forceFlag, parametersChanged)) {
            j9_2.b(Strings.CANCEL.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__5008605$lambda$0(g2 Button, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.T(forceFlag, parametersChanged)) {
            // Same call with the same arguments as the first body, so both slots show identical
            // content; an edit to one should go into the other to keep them in step.
            j9_2.b(Strings.CANCEL.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_357865637$library() {
        return cancelButtonLambda;
    }

    public final Function3 getLambda$_5008605$library() {
        return cancelButtonDuplicateLambda;
    }
}
