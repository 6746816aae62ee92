/*
 * Composable entry points that show an ErrorPage: ErrorPageContent wraps it in AppTheme, and
 * ErrorPageContentWithAction wraps it in ScreenContainer with a flag and an action, both of which
 * have defaults. Each method builds a flag word from its inputs and passes it to composerImpl.T,
 * which picks between emitting content and calling W. Last, when composerImpl.u() is non-null,
 * each stores a lambda holding the same arguments in its d field.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.model.ErrorPage;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ComponentContentLambda;

import actions.ActionLambda;

import app.dispatch2.DispatchFunction2;

import r2.j1_2;
import r2.k_2;
import r2.l;
import r2.o_2;

import util.ScreenContainerKt;
import util.ThemeKt;

import z2.c;
import z2.d_2;

public abstract class ErrorPageComposables {
    public static final c errorPageLambda = new c(new DispatchFunction2(16), false, -977272718);

    public static final void ErrorPageContent(ErrorPage errorPage, l composer, int i2) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1004572280);
        // Adds 4 or 2 to the caller's flags, depending on composerImpl.i(errorPage).
        int i3 = (composerImpl.i(errorPage) ? 4 : 2) | i2;
        if (composerImpl.T(i3 & 1, (i3 & 3) != 2)) {
            ThemeKt.AppTheme(false, d_2.d(-1295874311, new ErrorPageContentLambda(errorPage, 1, (byte) 0), composerImpl), composerImpl, 48);
        } else {
            composerImpl.W();
        }
        j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new ErrorPageContentLambda(errorPage, i2);
        }
    }

    public static final void ErrorPageContentWithAction(ErrorPage errorPage, boolean z, xs.a_2 voidAction, l composer, int i2, int i3) {
        boolean z2 = z;
        xs.a_2 voidAction2;
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1232538112);
        int i6 = (composerImpl.i(errorPage) ? 4 : 2) | i2;
        // Bit 2 of i3 marks z as defaulted, so the flags get 48 and z becomes false; bit 4 marks
        // voidAction as defaulted, so the flags get 384.
        int i7 = i3 & 2;
        if (i7 != 0) {
            i6 |= 48;
        } else if ((i2 & 48) == 0) {
            i6 |= composerImpl.h(z2) ? 32 : 16;
        }
        int i8 = i3 & 4;
        if (i8 != 0) {
            i6 |= 384;
        } else {
            i6 |= composerImpl.i(voidAction) ? 256 : 128;
        }
        // Mask 147 covers bit 1 plus the low bit of each argument's pair; when the pairs hold 2,
        // 16 and 128 the masked value is 146, and T receives false.
        if (composerImpl.T(i6 & 1, (i6 & 147) != 146)) {
            if (i7 != 0) {
                z2 = false;
            }
            if (i8 != 0) {
                // The default action is an ActionLambda of variant 23, built only when
                // composerImpl.Q() returns k_2.a and then handed to n0; otherwise the object Q
                // returns becomes the action.
                Object Q = composerImpl.Q();
                if (Q == k_2.a) {
                    Q = new ActionLambda(23);
                    composerImpl.n0(Q);
                }
                voidAction2 = (xs.a_2) Q;
            } else {
                voidAction2 = voidAction;
            }
            ScreenContainerKt.ScreenContainer(d_2.d(-254283224, new ErrorPageActionLambda(z2, errorPage, voidAction2, 5, 0), composerImpl), composerImpl, 6);
        } else {
            composerImpl.W();
            voidAction2 = voidAction;
        }
        j1_2 u = composerImpl.u();
        if (u != null) {
            // The stored lambda keeps the original i2 and i3 along with the resolved z2 and
            // voidAction2.
            u.d = new ComponentContentLambda(errorPage, z2, voidAction2, i2, i3, 6);
        }
    }
}
