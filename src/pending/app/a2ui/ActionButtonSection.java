/*
 * Emits a layout node with two children: an element sized by elevation through k2.h, then a block
 * tagged "actionButtonReady" that takes ready and a CloudWatchSection as its content.
 * CloudWatchSection's invoke takes a boolean first argument. When that argument is true it draws a
 * bordered button, otherwise ActionButtonPlaceholder. buttonColor, contentColor, onAction and
 * label are passed to that button as they are.
 */
package app.a2ui;

import j1.k2;

public final class ActionButtonSection implements xs.q_2 {
    public final boolean ready;
    public final long buttonColor;
    public final long contentColor;
    public final xs.a_2 onAction;
    public final String label;
    public final float elevation;

    public ActionButtonSection(float elevation, boolean ready, long buttonColor, long contentColor, xs.a_2 onAction, String label) {
        this.elevation = elevation;
        this.ready = ready;
        this.buttonColor = buttonColor;
        this.contentColor = contentColor;
        this.onAction = onAction;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a1.m0 columnScope = (a1.m0) obj;
        r2.l composer = (r2.l) obj2;
        ((Integer) obj3).intValue();
        columnScope.getClass();
        j1.y_2 measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composer, 0);
        r2.o_2 composerR = (r2.o_2) composer;
        int compositeKeyHash = Long.hashCode(composerR.T);
        z2.h_2 currentCompositionLocalMap = composerR.m();
        g3.o_2 modifierCompanion = g3.o_2.b;
        g3.r_2 thisElement = g3.a_2.c(modifierCompanion, composer);
        f4.h_2.c.getClass();
        f4.f_2 applier = f4.g_2.b;
        // Children emitted between g0 and the closing q(true) are the ones that go under
        // measurePolicy and thisElement. S chooses between l(applier) and q0 before the five
        // r2.p_2 setters run.
        composerR.g0();
        if (composerR.S) {
            composerR.l(applier);
        } else {
            composerR.q0();
        }
        r2.p_2.B(measurePolicy, composer, f4.g_2.f);
        r2.p_2.B(currentCompositionLocalMap, composer, f4.g_2.e);
        r2.p_2.v(composer, compositeKeyHash, f4.g_2.g);
        r2.p_2.y(composer, f4.g_2.h);
        r2.p_2.B(thisElement, composer, f4.g_2.d);
        j1.e_2.h(k2.h(modifierCompanion, elevation), composer);
        // CloudWatchSection's constructor order is (startTime, endTime, onAction, logGroup), so
        // buttonColor lands in startTime and contentColor in endTime. CloudWatchSection then uses
        // those values as the container colour and the border colour.
        a1.l0_2.g(ready, null, null, "actionButtonReady", z2.d_2.d(-1601806654, new CloudWatchSection(buttonColor, contentColor, onAction, label), composer), composer, 27648, 6);
        composerR.q(true);
        return is.z_2.a;
    }
}
