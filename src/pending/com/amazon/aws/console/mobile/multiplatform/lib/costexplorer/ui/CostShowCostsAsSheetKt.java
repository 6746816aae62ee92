/*
 * Lists the given cost metrics under a localized heading and reports the metric whose row is
 * clicked. CostShowCostsAsSheet tracks argument changes and passes onDismiss plus a
 * ScreenSlotLambda to p5_2.a; that lambda holds the metrics, the selection and the callback. It
 * then stores a ScreenContentLambda with the original flags. costMetricSheetContentBody builds a
 * column with the heading and one row per metric, styling rows that match selectedMetric
 * differently and caching one click lambda per row. onMetricSelectedBody forwards a metric to the
 * callback. Public call* bridges expose the private methods.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import actions.MetricActionLambda;

import app.notifications.ui.ScreenContentLambda;

import g3.r_2;

import j1.k2;

import java.util.List;

import app.composable.j9_2;
import app.composable.p5_2;

import r2.j1_2;
import r2.p_2;

public final class CostShowCostsAsSheetKt {
    /**
     * selectedMetric is compared by ordinal for change tracking and by identity when styling rows.
     * It must be non-null, like the other arguments.
     */
    public static final void CostShowCostsAsSheet(
            final List<? extends CostMetric> metrics,
            final CostMetric selectedMetric,
            final xs.l onMetricSelected,
            final xs.a_2 onDismiss,
            r2.l composer,
            final int changed
    ) {
        metrics.getClass();
        selectedMetric.getClass();
        onMetricSelected.getClass();
        onDismiss.getClass();
        final r2.o_2 composerImpl =
                (r2.o_2) composer;
        composerImpl.e0(1403989726);
        // Collect which arguments changed since the last composition.
        int dirty = changed;
        // Four slots: metrics 2/4, selectedMetric 16/32, onMetricSelected 128/256 and onDismiss
        // 1024/2048. 1171 is bit 0 plus each lower bit, so W runs only when dirty & 1171 equals
        // 1170. For example, changed = 0 with every check false gives 2+16+128+1024 = 1170.
        if ((changed & 6) == 0) {
            dirty |= composerImpl.i(metrics) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.e(selectedMetric.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.i(onMetricSelected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 2048 : 1024;
        }
        if (composerImpl.T(dirty & 1, (dirty & 1171) != 1170)) {
            // onDismiss is the first argument, so (dirty >> 9) & 14 moves its bits 10-12 down to
            // bits 1-3. The content is ScreenSlotLambda variant 9.
            p5_2.a(
                    onDismiss,
                    null,
                    p5_2.f(6, composerImpl, 2),
                    0.0f,
                    false,
                    null,
                    ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    z2.d_2.d(679530048, new com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ScreenSlotLambda(metrics, selectedMetric, onMetricSelected, 9), composerImpl),
                    composerImpl,
                    (dirty >> 9) & 14,
                    8122
            );
        } else {
            composerImpl.W();
        }
        // Register the block that recomposes this sheet with the same arguments.
        j1_2 updateScopeUpdateScope = composerImpl.u();
        if (updateScopeUpdateScope != null) {
            // Captures the caller's changed rather than dirty.
            updateScopeUpdateScope.d = new ScreenContentLambda(metrics, selectedMetric, onMetricSelected, onDismiss, changed, 7);
        }
    }
    /**
     * columnScope is only null-checked. An empty metrics list produces just the heading with no
     * rows.
     */
    private static final is.z_2 costMetricSheetContentBody(
            final List<? extends CostMetric> metrics,
            final CostMetric selectedMetric,
            final xs.l onMetricSelected,
            j1.z_2 columnScope,
            r2.l composer,
            final int changed
    ) {
        columnScope.getClass();
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 17) != 16)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            r_2 modifier = j1.e_2.J(k2.f(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, SpacesKt.getPADDING_XXL(), 7);
            j1.y_2 measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            r_2 materializedModifier = g3.a_2.c(modifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 factory = f4.g_2.b;
            // Start the column node: create it on first composition, reuse it afterwards.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.q0();
            }
            // After the node is started and before any child text, the measure policy, local map,
            // key hash and materialized modifier are each passed to p_2 with their own f4.g_2
            // field.
            p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            p_2.B(localMap, composerImpl, f4.g_2.e);
            p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            p_2.y(composerImpl, f4.g_2.h);
            p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            String label = Strings.COST_EXPLORER_SHOW_COSTS_AS_LABEL.localized();
            // The heading copies headlineSmall through q4.r0_2.a and overrides one field with
            // u4.a0_2.V. Selected rows get the same override applied to bodyLarge.
            q4.r0_2 headlineSmall = q4.r0_2.a(ACMATheme_androidKt.getACMATypography(composerImpl, 0).getHeadlineSmall(), 0L, 0L, u4.a0_2.V, null, null, 0L, 0L, 0, 0L, null, null, 16777211);
            long titleColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
            j9_2.b(label, j1.e_2.G(modifierCompanion, SpacesKt.getPADDING_L(), SpacesKt.getPADDING_M()), titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headlineSmall, composerImpl, 48, 0, 131064);
            composerImpl.c0(888257892);
            for (final CostMetric metric : metrics) {
                String metricLabel = metric.getDisplayName().localized();
                q4.r0_2 textStyle;
                // == compares by identity, which for enum constants gives the same answer as
                // equals. Every row equal to selectedMetric gets the overridden style; if
                // selectedMetric is absent from the list, no row does.
                if (metric == selectedMetric) {
                    composerImpl.c0(618162565);
                    textStyle = q4.r0_2.a(ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyLarge(), 0L, 0L, u4.a0_2.V, null, null, 0L, 0L, 0, 0L, null, null, 16777211);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(618273576);
                    textStyle = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyLarge();
                    composerImpl.q(false);
                }
                long metricColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
                r_2 rowModifier = k2.f(modifierCompanion, 1.0f);
                n4.k_2 role = new n4.k_2(0);
                // The non-short-circuit | runs both checks on every pass. A new MetricActionLambda
                // variant 10 is created and stored with n0 only when either check is true or Q
                // returns r2.k_2.a; otherwise the stored lambda is reused.
                boolean inputsChanged = composerImpl.g(onMetricSelected) | composerImpl.e(metric.ordinal());
                Object onClick = composerImpl.Q();
                if (inputsChanged || onClick == r2.k_2.a) {
                    onClick = new MetricActionLambda(10, onMetricSelected, metric);
                    composerImpl.n0(onClick);
                }
                j9_2.b(metricLabel,
                        j1.e_2.G(d1.p_2.m(rowModifier, false, null, role, (xs.a_2) onClick, 11), SpacesKt.getPADDING_L(),
                                SpacesKt.getPADDING_M()), metricColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131064);
                // Runs after every row, including the last, using the material .B color.
                n2.t_2.j(SpacesKt.getDIVIDER(), 48, 1, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().B, null, composerImpl);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
    /**
     * Calls onMetricSelected with the metric it is given.
     */
    private static final is.z_2 onMetricSelectedBody(
            xs.l onMetricSelected,
            CostMetric selectedMetric
    ) {
        onMetricSelected.invoke(selectedMetric);
        return is.z_2.a;
    }
    /**
     * Calls CostShowCostsAsSheet again with bit 0 of changed set through p_2.D. changed2 is
     * unused.
     */
    private static final is.z_2 showCostsAsSheetEntry(
            List metrics,
            CostMetric selectedMetric,
            xs.l onMetricSelected,
            xs.a_2 onDismiss,
            int changed,
            r2.l composer,
            int changed2
    ) {
        CostShowCostsAsSheet(metrics, selectedMetric, onMetricSelected, onDismiss, composer, p_2.D(changed | 1));
        return is.z_2.a;
    }

    public static is.z_2 callShowCostsAsSheetEntry(List list, CostMetric costMetric, xs.l function1, xs.a_2 voidAction, int changed, r2.l composer, int changed2) {
        return showCostsAsSheetEntry(list, costMetric, function1, voidAction, changed, composer, changed2);
    }

    public static is.z_2 callCostMetricSheetContentBody(List list, CostMetric costMetric, xs.l function1, j1.z_2 columnScope, r2.l composer, int dirty) {
        return costMetricSheetContentBody(list, costMetric, function1, columnScope, composer, dirty);
    }

    public static is.z_2 callOnMetricSelectedBody(xs.l function1, CostMetric costMetric) {
        return onMetricSelectedBody(function1, costMetric);
    }
}
