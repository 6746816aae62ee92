/*
 * Two-argument composable lambdas for the configurations center screen, with kind choosing the
 * body. Kinds 0 and 2 forward to the screen's Layout and DrawContent with their own fixed flags.
 * Kind 1 wraps a full-width e2.e0_2.h container around an instance of this class with kind 3. Kind
 * 3, the default branch, builds the body: a spaced column holding a box with the header component
 * and the configuration list, followed by Layout. Context and view model are passed unchanged to
 * each screen call.
 */
package app.notifications.ui;

import android.content.Context;

import app.ui.components2.ComponentUiKt;
import app.ui.theme.Spacers;

import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import j1.k2;

import notifications3.NotificationsViewModel;

public final class ConfigurationsCenterContent2 implements xs.p_2 {
    public final int kind;
    public final ConfigurationsCenterScreen screen;
    public final Context context;
    public final NotificationsViewModel viewModel;

    public ConfigurationsCenterContent2(ConfigurationsCenterScreen configurationsCenterScreen, Context context, NotificationsViewModel notificationsViewModel, int i) {
        this.kind = i;
        this.screen = configurationsCenterScreen;
        this.context = context;
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        g3.o_2 bVar = g3.o_2.b;
        ConfigurationsCenterScreen configurationsCenterScreen = this.screen;
        boolean z = false;
        is.z_2 unit = is.z_2.a;
        NotificationsViewModel notificationsViewModel = this.viewModel;
        Context context = this.context;
        switch (i) {
            case 0: {
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).getClass();
                // Kinds 0 and 2 ignore the incoming flags and pass r2.p_2.D(1) instead.
                configurationsCenterScreen.Layout(context, notificationsViewModel, composer, r2.p_2.D(1));
                return unit;
            }
            case 1: {
                r2.l composer = (r2.l) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the low two bits equal 2: flags 3 give true and flags
                // 2 give false. T combines it with bit 0 to choose between the body and W.
                boolean changed = (intValue & 3) != 2 ? true : z;
                int i1 = 1 & intValue;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(i1, changed)) {
                    // The third argument is read via b() from the e2.c0.a value, and the content
                    // is kind 3 of this class, so kind 1 is only the wrapper.
                    e2.e0_2.h(k2.f(bVar, 1.0F), null, ((e2.b0_2) composerImpl.k(e2.c0.a)).b(), 0L, 0.0F,
                            z2.d_2.d(228079825, new ConfigurationsCenterContent2(configurationsCenterScreen, context, notificationsViewModel, 3), composerImpl),
                            composerImpl, 1572870, 58);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 2: {
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).getClass();
                configurationsCenterScreen.DrawContent(context, notificationsViewModel, composer, r2.p_2.D(1));
                return unit;
            }
            default: {
                r2.l composer = (r2.l) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i1 = intValue & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(i1, changed)) {
                    // Column holding the header box, the configuration list and the main layout
                    j1.s0_2 arrangement = j1.k_2.a;
                    // Column children are separated by Spacers.sectionSpacing.
                    j1.i_2 spacedBy = j1.k_2.j(Spacers.sectionSpacing, g3.c.V);
                    g3.r_2 columnModifier = k2.f(bVar, 1.0F);
                    j1.y_2 columnPolicy = j1.x_2.a(spacedBy, g3.c.Y, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.T);
                    z2.h_2 s = composerImpl.m();
                    g3.r_2 f3 = g3.a_2.c(columnModifier, composerImpl);
                    f4.h_2.c.getClass();
                    f4.f_2 nodeConstructor = f4.g_2.b;
                    // Node sequence: create with nodeConstructor when S is set, otherwise q0. Then
                    // apply measure policy, composition locals, composite key hash, modifier check
                    // and modifier, in that order.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    f4.e_2 setMeasurePolicy = f4.g_2.f;
                    r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
                    f4.e_2 setCompositionLocals = f4.g_2.e;
                    r2.p_2.B(s, composerImpl, setCompositionLocals);
                    Integer integer = hashCode;
                    f4.e_2 setCompositeKeyHash = f4.g_2.g;
                    r2.p_2.v(composerImpl, integer, setCompositeKeyHash);
                    f4.d_2 modifierCheck = f4.g_2.h;
                    r2.p_2.y(composerImpl, modifierCheck);
                    f4.e_2 setModifier = f4.g_2.d;
                    r2.p_2.B(f3, composerImpl, setModifier);
                    // The inner box repeats the sequence with the same setters, with d1.w_2.x
                    // taking the key hash and modifier check pair.
                    g3.r_2 boxModifier = k2.f(bVar, 1.0F);
                    d4.t0_2 boxPolicy = j1.q_2.d(g3.c.a, false);
                    int hashCode2 = Long.hashCode(composerImpl.T);
                    z2.h_2 s2 = composerImpl.m();
                    g3.r_2 f5 = g3.a_2.c(boxModifier, composerImpl);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    r2.p_2.B(boxPolicy, composerImpl, setMeasurePolicy);
                    r2.p_2.B(s2, composerImpl, setCompositionLocals);
                    d1.w_2.x(hashCode2, composerImpl, setCompositeKeyHash, composerImpl, modifierCheck);
                    r2.p_2.B(f5, composerImpl, setModifier);
                    boolean contextChanged = composerImpl.i(context);
                    Object Q = composerImpl.Q();
                    // The NotificationModuleSetup given to headerComponent is cached and rebuilt
                    // only when context changes or the slot is empty.
                    if (contextChanged || Q == r2.k_2.a) {
                        Q = new NotificationModuleSetup(context, 0);
                        composerImpl.n0(Q);
                    }
                    HeaderComponent headerComponent = HeaderComponentKt.headerComponent((xs.l) Q);
                    ComponentUiKt.renderActionItem$default(headerComponent, configurationsCenterScreen, null, composerImpl, HeaderComponent.$stable, 4);
                    g3.j_2 alignment = g3.c.x;
                    float padding = Spacers.contentPadding;
                    // The list is aligned by g3.c.x within the box and padded with contentPadding
                    // through j1.e_2.J.
                    configurationsCenterScreen.ConfigurationList(j1.e_2.J(j1.u_2.a.a(bVar, alignment), 0.0F, padding, padding, 0.0F, 9), composerImpl, 0);
                    // This q(true) closes the box, so Layout below is the column's next child
                    // after the box; the final q(true) closes the column.
                    composerImpl.q(true);
                    configurationsCenterScreen.Layout(context, notificationsViewModel, composerImpl, 0);
                    composerImpl.q(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }

    public ConfigurationsCenterContent2(ConfigurationsCenterScreen configurationsCenterScreen, Context context, NotificationsViewModel notificationsViewModel, int i, int i2) {
        this.kind = i2;
        this.screen = configurationsCenterScreen;
        this.context = context;
        this.viewModel = notificationsViewModel;
    }
}
