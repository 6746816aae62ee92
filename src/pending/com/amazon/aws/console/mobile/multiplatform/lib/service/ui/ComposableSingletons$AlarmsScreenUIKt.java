/*
 * Holds two prebuilt content blocks for the alarms screen, a padded loading indicator and a
 * spacer. Each is a static Function3 built once in the static initializer from a
 * ComposableSlotLambda index and an integer key, and each has a getter. The public static Content
 * methods forward straight to the private bodies. Every body tests the $changed bits through
 * composerImpl.T, draws only when that returns true, and calls W otherwise.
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

public final class ComposableSingletons$AlarmsScreenUIKt {
    public static final ComposableSingletons$AlarmsScreenUIKt INSTANCE = new ComposableSingletons$AlarmsScreenUIKt();
    private static Function3 loadingIndicatorLambda;
    private static Function3 spacerLambda;

    static {
        ComposableSlotLambda loadingIndicatorBody = new ComposableSlotLambda(16);
        // The key 1098128742 also appears in lambda_1098128742$lambda$0 and
        // getLambda$1098128742$library, which is how the slot, its body and its getter line up, so
        // change all three together.
        loadingIndicatorLambda = new z2.c(loadingIndicatorBody, false, 1098128742);
        ComposableSlotLambda spacerBody = new ComposableSlotLambda(17);
        spacerLambda = new z2.c(spacerBody, false, 1109614603);
    }

    public static Unit spacerContent(l1.b_2 item, Composer $composer, int $changed) {
        return lambda_1109614603$lambda$0(item, $composer, $changed);
    }

    public static Unit loadingIndicatorContent(l1.b_2 item, Composer $composer, int $changed) {
        return lambda_1098128742$lambda$0(item, $composer, $changed);
    }

    private static final Unit lambda_1098128742$lambda$0(l1.b_2 item, Composer $composer, int $changed) {
        // Only bits 0 and 4 count here: $changed = 16 (0b10000) masks to 16, so parametersChanged
        // is false, while 17 or 0 mask to 17 or 0, making it true; bit 0 alone becomes forceFlag.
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
            // constructor reaches l only when S is set; on the other branch q0 runs and
            // constructor goes unused.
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
            // This call sits between g0 and q(true), so it lands inside the padded box emitted
            // above; moving it outside that pair would take it out of the box.
            LoadingIndicatorKt.LoadingIndicator_kbKKJSQ(0.0F, 0L, composerImpl, 0, 3);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_1109614603$lambda$0(l1.b_2 item, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.T(forceFlag, parametersChanged)) {
            // Unlike the indicator body, this one emits no box and only hands a PADDING_L-sized
            // modifier from k2.h to j1.e_2.h.
            j1.e_2.h(k2.h(g3.o_2.b, SpacesKt.getPADDING_L()), composerImpl);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$1098128742$library() {
        return loadingIndicatorLambda;
    }

    public final Function3 getLambda$1109614603$library() {
        return spacerLambda;
    }
}
