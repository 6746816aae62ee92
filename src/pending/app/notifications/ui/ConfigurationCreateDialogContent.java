/*
 * Three-argument composable lambdas for the create-configuration dialog, with kind choosing the
 * body. Kind 0 hands e2.e1_2.a a cached ConfigurationCreateDialogAction of kind 1, which opens the
 * options dialog, together with a ConfigurationDialogLambda of kind 3. Any other kind receives
 * inner padding and draws the part of the dialog that matches dialogStep. While hasNoRegions is
 * true, it then also draws a centered progress box.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog;

import j1.k2;

public final class ConfigurationCreateDialogContent implements xs.q_2 {
    public final int kind;
    public final ConfigurationCreateDialog dialog;

    public ConfigurationCreateDialogContent(ConfigurationCreateDialog configurationCreateDialog, int i) {
        this.kind = i;
        this.dialog = configurationCreateDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                j1.g2 scope = (j1.g2) obj;
                r2.l composer = (r2.l) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                // changed is false only when bits 0x11 of the flags equal exactly 16; T takes it
                // together with bit 0 to decide between running the body and calling W.
                boolean changed = (intValue & 0x11) != 16;
                int i = intValue & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(i, changed)) {
                    ConfigurationCreateDialog configurationCreateDialog = this.dialog;
                    boolean i3 = composerImpl.i(configurationCreateDialog);
                    Object Q = composerImpl.Q();
                    // The action lives in a composer slot and is rebuilt only when the dialog
                    // instance changed or the slot still holds the empty marker r2.k_2.a, so
                    // recompositions reuse the same instance.
                    if (i3 || Q == r2.k_2.a) {
                        Q = new ConfigurationCreateDialogAction(configurationCreateDialog, 1);
                        composerImpl.n0(Q);
                    }
                    e2.e1_2.a((xs.a_2) Q, null, false, z2.d_2.d(-539514638, new ConfigurationDialogLambda(configurationCreateDialog, 3), composerImpl), composerImpl, 24576, 14);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
            default: {
                j1.u1_2 innerPadding = (j1.u1_2) obj;
                r2.l composer2 = (r2.l) obj2;
                int intValue = (Integer) obj3;
                innerPadding.getClass();
                // If bits 6 are clear, the padding's state is folded into the flags: 4 when g()
                // reports it changed, 2 otherwise. Example: incoming 16 with unchanged padding
                // becomes 18, 18 & 0x13 is 18, so changed is false.
                if ((intValue & 6) == 0) {
                    intValue |= ((r2.o_2) composer2).g(innerPadding) ? 4 : 2;
                }
                boolean changed = (intValue & 0x13) != 18;
                int i = intValue & 1;
                r2.o_2 composerImpl = (r2.o_2) composer2;
                if (composerImpl.T(i, changed)) {
                    ConfigurationCreateDialog configurationCreateDialog = this.dialog;
                    // The step's ordinal picks the body: 0 draws DialogContent, 1 draws
                    // FormContent, and any other ordinal throws through d1.w_2.t.
                    int ordinal = ((ConfigurationEditMode) configurationCreateDialog.dialogStep.getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw d1.w_2.t(composerImpl, 1939625240, false);
                        }
                        composerImpl.c0(-1079505);
                        configurationCreateDialog.FormContent(composerImpl, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-967099);
                        configurationCreateDialog.DialogContent(composerImpl, 0);
                        composerImpl.q(false);
                    }
                    // When hasNoRegions is false, the else branch still opens and closes a group
                    // under its own key -498937.
                    if ((Boolean) configurationCreateDialog.hasNoRegions.getValue()) {
                        // Centered progress indicator over the dialog content
                        composerImpl.c0(-821833);
                        g3.r_2 E = j1.e_2.E(k2.d(g3.o_2.b, 1.0F), innerPadding);
                        d4.t0_2 boxPolicy = j1.q_2.d(g3.c.C, false);
                        int hashCode = Long.hashCode(composerImpl.T);
                        z2.h_2 s = composerImpl.m();
                        g3.r_2 f2 = g3.a_2.c(E, composerImpl);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeConstructor = f4.g_2.b;
                        // Same node sequence as in ConfigurationsCenterContent2: a node is created
                        // with nodeConstructor when S is set, otherwise q0 runs. Then the f4.g_2
                        // f, e, g, h and d setters are applied in that order.
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(s, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, hashCode, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        r2.p_2.B(f2, composerImpl, f4.g_2.d);
                        e2.e2_2.a(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31);
                        // q(true) closes the box node started by g0, and q(false) closes the group
                        // opened with key -821833.
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-498937);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
        }
    }
}
