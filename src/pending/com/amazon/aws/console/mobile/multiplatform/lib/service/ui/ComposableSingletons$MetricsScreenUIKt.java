/*
 * Holds one prebuilt content block for the metrics screen, a static Function3 created in the
 * static initializer from ComposableSlotLambda index 20 and key -302472770 and returned by its
 * getter, with its body also reachable through metricsLoadingIndicatorContent. The body tests
 * $changed through composerImpl.T. When that returns true, it emits a box with a PADDING_L
 * modifier and places the loading indicator inside it; otherwise it calls W.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSlotLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicatorKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import app.ui.lambdas.MeasurePolicy;

import g3.Modifier;

import is.Unit;

import j1.k2;

import r2.Composer;
import r2.ComposerImpl;
import r2.p_2;

import xs.Function3;

public final class ComposableSingletons$MetricsScreenUIKt {
    public static final ComposableSingletons$MetricsScreenUIKt INSTANCE = new ComposableSingletons$MetricsScreenUIKt();
    private static Function3 metricsLoadingIndicatorLambda;

    static {
        ComposableSlotLambda metricsLoadingIndicatorBody = new ComposableSlotLambda(20);
        metricsLoadingIndicatorLambda = new z2.c(metricsLoadingIndicatorBody, false, -302472770);
    }

    public static Unit metricsLoadingIndicatorContent(l1.b_2 item, Composer $composer, int $changed) {
        return lambda__302472770$lambda$0(item, $composer, $changed);
    }

    private static final Unit lambda__302472770$lambda$0(l1.b_2 item, Composer $composer, int $changed) {
        // Only bits 0 and 4 count: $changed = 16 gives false and 17 gives true, and bit 0 is also
        // passed on as forceFlag.
        boolean parametersChanged = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.T(forceFlag, parametersChanged)) {
            Modifier padding = j1.e_2.F(k2.d(g3.o_2.b, 1.0F), SpacesKt.getPADDING_L());
            MeasurePolicy rememberBoxMeasurePolicy = j1.q_2.d(g3.c.C, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            Modifier materializedModifier = g3.a_2.c(padding, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            // Emit a box node holding the loading indicator
            composerImpl.g0();
            // S picks between l(constructor) and q0, so constructor is used only on the S branch.
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            p_2.B(rememberBoxMeasurePolicy, composerImpl, f4.g_2.f);
            p_2.B(localMap, composerImpl, f4.g_2.e);
            p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            p_2.y(composerImpl, f4.g_2.h);
            p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            LoadingIndicatorKt.LoadingIndicator_kbKKJSQ(0.0F, 0L, composerImpl, 0, 3);
            // q(true) pairs with the g0 call above, and the indicator call must stay between the
            // two to land in the box.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_302472770$library() {
        return metricsLoadingIndicatorLambda;
    }
}
