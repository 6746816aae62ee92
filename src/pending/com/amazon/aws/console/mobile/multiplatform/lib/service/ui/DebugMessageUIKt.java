/*
 * Draws a debug message with PADDING_L padding and the scheme's material color w, keeping track of
 * the message's state in $dirty. It then stores a ScreenIndexLambda, built from the message and
 * the original $changed, on the scope returned by composerImpl.u.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenIndexLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import is.Unit;

import app.composable.j9_2;

import r2.Composer;
import r2.ComposerImpl;
import r2.j1_2;
import r2.p_2;

public final class DebugMessageUIKt {
    public static final void DebugMessageUI(String message, Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-92291768);
        int $dirty;
        // When bits 1 and 2 of $changed (mask 6) are clear, the message state gets filled in: 4 if
        // composerImpl.g(message) is true, else 2, so $changed = 0 becomes 4 or 2.
        if (($changed & 6) == 0) {
            $dirty = $changed | (composerImpl.g(message) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (composerImpl.T($dirty & 1, ($dirty & 3) != 2)) {
            // $dirty & 0xe keeps the message bits, and 0x30 is added before they go to j9_2.b as
            // its flag argument.
            j9_2.b(message, j1.e_2.F(g3.o_2.b, SpacesKt.getPADDING_L()),
                    ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().w, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, $dirty & 0xe | 0x30, 0, 262136);
        } else {
            composerImpl.W();
        }
        // Register the block that recomposes this message
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ScreenIndexLambda(message, $changed, 6);
        }
    }

    private static final Unit DebugMessageUI$lambda$0(String message, int $changed, Composer composer, int $force) {
        // Re-enters DebugMessageUI with bit 0 of the original $changed set, passed through p_2.D.
        DebugMessageUI(message, composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit debugMessageContent(int $changed, String message, Composer $composer, int $force) {
        return DebugMessageUI$lambda$0(message, $changed, $composer, $force);
    }
}
