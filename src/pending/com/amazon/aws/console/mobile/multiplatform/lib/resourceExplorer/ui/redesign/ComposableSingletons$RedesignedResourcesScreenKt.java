/*
 * Holds two stored composable slots for the redesigned resources screen: a back icon and a loading
 * indicator row. The static block wraps SheetDismissLambda(7) and ComposableSlotLambda(15) under
 * keys equal to the field suffixes, and the getters expose them, while backIcon and
 * loadingIndicator call the bodies directly. Each body checks the changed-flags int with the
 * composer, and when T returns false it calls only W.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSlotLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.SheetDismissLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import app.ui.lambdas.t0_2;

import app.util.fd;

import j1.k2;

import app.composable.a4_2;
import app.composable.l6_2;

import r2.o_2;

// Lambda objects for closures inside RedesignedResourcesScreen.kt
public final class ComposableSingletons$RedesignedResourcesScreenKt {
    public static final ComposableSingletons$RedesignedResourcesScreenKt INSTANCE = new ComposableSingletons$RedesignedResourcesScreenKt();

    private static xs.p_2 _lambda$_1021327110;

    private static xs.q_2 _lambda$_775180297;

    static {
        final SheetDismissLambda sheetDismissLambda = new SheetDismissLambda(7);
        _lambda$_1021327110 = new z2.c(sheetDismissLambda, false, -1021327110);
        final ComposableSlotLambda composableSlotLambda = new ComposableSlotLambda(15);
        _lambda$_775180297 = new z2.c(composableSlotLambda, false, -775180297);
    }

    // Public entry points to the lambda bodies below
    public static is.z_2 backIcon(r2.l composer, int i) {
        return lambda__1021327110$lambda$0(composer, i);
    }

    public static is.z_2 loadingIndicator(l1.b_2 lazyScope, r2.l composer, int i) {
        return lambda__775180297$lambda$0(lazyScope, composer, i);
    }

    private static final is.z_2 lambda__1021327110$lambda$0(r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        // Two-argument bodies compare i & 3 with 2 instead of i & 0x11 with 16: i = 2 passes
        // false, while i = 0 or i = 3 passes true.
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // The icon is described by the localized back string and tinted with color q from the
            // theme's material scheme.
            a4_2.b(fd.a(), Strings.RESOURCE_EXPLORER_REDESIGN_BACK.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, composerImpl, 0, 4);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda__775180297$lambda$0(l1.b_2 lazyScope, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 0x11) != 16)) {
            g3.o_2 companion = g3.o_2.b;
            // The wrapping box's modifier takes a 1.0f argument plus PADDING_L from the spacing
            // constants.
            g3.r_2 modifier = j1.e_2.F(k2.f(companion, 1.0f), SpacesKt.getPADDING_L());
            t0_2 measurePolicy = j1.q_2.d(g3.c.C, false);
            // The key hash, locals map and materialized modifier are read before node setup and
            // then written onto the node by the r2.p_2 calls below.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(modifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            // The S flag picks between creating the node from nodeFactory through l and calling
            // q0; both paths must be followed by the same five r2.p_2 writes.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            // This child is sized with PADDING_XL and colored with the material scheme's a color.
            // It sits between g0 and q(true), which must stay paired, so any new children belong
            // in this span too.
            l6_2.a(k2.q(companion, SpacesKt.getPADDING_XL()), ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, 0.0f, 0L, 0, 0.0f, composerImpl, 6, 60);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    public final xs.p_2 getLambda$_1021327110$library() {
        return _lambda$_1021327110;
    }

    public final xs.q_2 getLambda$_775180297$library() {
        return _lambda$_775180297;
    }
}
