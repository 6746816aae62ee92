/*
 * Shows two ComposeChartMetricUI charts stacked in one column for preview. The first gets six
 * sample KMPChartPoint values with 'Sample Metric with Data' as its first argument; the second
 * gets js.s_2.a as its point data. When the test on i passes, the column node is set up, both
 * charts are emitted with a k2.h item between them, and q(true) follows; otherwise W() runs
 * instead. The public scope method forwards to a private one, which calls the preview again with i
 * | 1.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComposeChartMetricUIKt;

import j1.k2;

import r2.j1_2;

public final class ComposeChartPreviewsKt {
    public static final void ComposeChartMetricUIPreview(r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1857980443);
        if (composerImpl.T(i & 1, i != 0)) {
            // The same 16 goes to j1.e_2.F for the column modifier and to k2.h for the item placed
            // between the two charts, so changing f changes both.
            float f = 16;
            final g3.r_2 modifierF = k2.f(j1.e_2.F(g3.o_2.b, f), 1.0f);
            final j1.y_2 scopeUpdate = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            // Here T is a long field on composerImpl, not the T(...) method tested above; its hash
            // is handed to r2.p_2.v along with f4.g_2.g.
            final int hashCode = Long.hashCode(composerImpl.T);
            final z2.h_2 slot = composerImpl.m();
            final g3.r_2 composedModifier = g3.a_2.c(modifierF, composerImpl);
            f4.h_2.c.getClass();
            final f4.f_2 nodeFactory = f4.g_2.b;
            // Column node: created on first composition, reused afterwards
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            // These calls come after the if/else above, so they run for both a newly created node
            // and a reused one; each value is paired with its own f4.g_2 field.
            r2.p_2.B(scopeUpdate, composerImpl, f4.g_2.f);
            r2.p_2.B(slot, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, hashCode, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(composedModifier, composerImpl, f4.g_2.d);
            // Six points whose x values rise from 1630000000 in equal steps of 86400, while the y
            // values go 10, 20, 15, 25, 30, 22, so the line both rises and falls.
            ComposeChartMetricUIKt.ComposeChartMetricUI("Sample Metric with Data", null, js.o_2.j(new KMPChartPoint[]{new KMPChartPoint(1630000000.0f, 10.0f), new KMPChartPoint(1630086400.0f, 20.0f), new KMPChartPoint(1630172800.0f, 15.0f), new KMPChartPoint(1630259200.0f, 25.0f), new KMPChartPoint(1630345600.0f, 30.0f), new KMPChartPoint(1630432000.0f, 22.0f)}), null, "Sample Data", false, false, null, null, null, false, null, composerImpl, 221238, 0, 4040);
            j1.e_2.h(k2.h(g3.o_2.b, f), composerImpl);
            // Differs from the first call in its title, in the point data (js.s_2.a), in 'No Data'
            // where the first passes 'Sample Data', and in its last integer (4072 vs 4040).
            ComposeChartMetricUIKt.ComposeChartMetricUI("Sample Metric without Data", null, js.s_2.a, null, "No Data", false, false, null, null, null, false, null, composerImpl, 25014, 0, 4072);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // Re-run this preview when its scope is invalidated
        j1_2 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new ButtonAndDropdownPreviewLambda(i, 21);
        }
    }

    private static final is.z_2 composeChartMetricUIPreviewLambda(int i, r2.l composer, int i2) {
        // i | 1 forces the lowest bit on before the value passes through r2.p_2.D: for example 0
        // becomes 1 and 6 becomes 7.
        ComposeChartMetricUIPreview(composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    public static is.z_2 composeChartMetricUIPreviewScope(int i, r2.l composer, int i2) {
        return composeChartMetricUIPreviewLambda(i, composer, i2);
    }
}
