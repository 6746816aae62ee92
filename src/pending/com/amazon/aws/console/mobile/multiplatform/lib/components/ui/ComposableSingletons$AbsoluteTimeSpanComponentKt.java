/*
 * Groups seven shared composable lambdas for an absolute time span view, each created once in the
 * static block and returned by a getter whose name carries its fixed integer. Public static
 * methods forward to private bodies. Four of them pass a localized OK or Cancel string to j9_2.b
 * with field m of the ab_2 value, and two draw nothing. The last one lays out a row of an icon, a
 * spacer and a localized time message. Every body calls W instead of drawing when T returns false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;
import is.Unit;
import j1.g2;
import app.composable.a4_2;
import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;
import r2.Composer;
import r2.ComposerImpl;
import r2.p2_2;
import xs.Function2;
import xs.Function3;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$AbsoluteTimeSpanComponentKt {
    public static final ComposableSingletons$AbsoluteTimeSpanComponentKt INSTANCE = new ComposableSingletons$AbsoluteTimeSpanComponentKt();
    private static Function2 absoluteTimeSpanContentLambda;
    private static Function3 confirmOkContentLambda;
    private static Function3 cancelActionContentLambda;
    private static Function2 placeholderContentLambda;
    private static Function2 emptyTimeSpanContentLambda;
    private static Function3 cancelButtonContentLambda;
    private static Function3 confirmOkLabelContentLambda;

    static {
        // Two-argument lambdas are built around ComposableSingletonDispatcher. Three-argument
        // lambdas, which also take a g2 scope, are built around
        // ComposableSingletonGroupDispatcher. No index repeats across these lambda holders.
        absoluteTimeSpanContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(3), false, -779792590);
        confirmOkContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(0), false, 389022950);
        cancelActionContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(1), false, 332157604);
        placeholderContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(4), false, -1946643732);
        emptyTimeSpanContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(5), false, -759666390);
        cancelButtonContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(2), false, 106477566);
        confirmOkLabelContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(3), false, 1316419687);
    }

    public static Unit confirmOkContent(g2 scope, Composer composer, int i) {
        return confirmOkContentBody(scope, composer, i);
    }

    public static Unit absoluteTimeSpanContent(Composer composer, int i) {
        return absoluteTimeSpanContentBody(composer, i);
    }

    public static Unit cancelButtonContent(g2 scope, Composer composer, int i) {
        return cancelButtonContentBody(scope, composer, i);
    }

    public static Unit emptyTimeSpanContent(Composer composer, int i) {
        return emptyTimeSpanContentBody(composer, i);
    }

    public static Unit confirmOkLabelContent(g2 scope, Composer composer, int i) {
        return confirmOkLabelContentBody(scope, composer, i);
    }

    public static Unit placeholderContent(Composer composer, int i) {
        return placeholderContentBody(composer, i);
    }

    public static Unit cancelActionContent(g2 scope, Composer composer, int i) {
        return cancelActionContentBody(scope, composer, i);
    }

    private static final Unit cancelButtonContentBody(g2 scope, Composer composer, int i) {
        // Draws the content unless the composer may skip this group
        boolean changed = (i & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            // The last styled argument is field m of the ab_2 value that composerImpl.k returns
            // for bb_2.a; all four label bodies use the same lookup.
            j9_2.b(Strings.CUSTOM_CANCEL.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ab_2) composerImpl.k(bb_2.a)).m, composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the same localized OK string and style as confirmOkContentBody; the two remain
     * separate lambdas with different integers.
     */
    private static final Unit confirmOkLabelContentBody(g2 scope, Composer composer, int i) {
        boolean changed = (i & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            j9_2.b(Strings.CUSTOM_OK.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ab_2) composerImpl.k(bb_2.a)).m, composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as cancelButtonContentBody: the localized CUSTOM_CANCEL string with field m.
     */
    private static final Unit cancelActionContentBody(g2 scope, Composer composer, int i) {
        boolean changed = (i & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            j9_2.b(Strings.CUSTOM_CANCEL.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ab_2) composerImpl.k(bb_2.a)).m, composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit confirmOkContentBody(g2 scope, Composer composer, int i) {
        boolean changed = (i & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            j9_2.b(Strings.CUSTOM_OK.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ab_2) composerImpl.k(bb_2.a)).m, composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Empty bodies still run the flag test, so W is called when T returns false even though
     * nothing would be drawn.
     */
    private static final Unit placeholderContentBody(Composer composer, int i) {
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.T(i & 1, changed)) {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emptyTimeSpanContentBody(Composer composer, int i) {
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.T(i & 1, changed)) {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the two-bit flag test, then builds the row inline. Every node step sits between the g0
     * call and the closing q(true).
     */
    private static final Unit absoluteTimeSpanContentBody(Composer composer, int i) {
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            // Row holding an icon, a spacer and the time message
            g3.i_2 verticalAlignment = g3.c.W;
            // The measure policy is built from j1.k_2.a and the vertical alignment g3.c.W. It is
            // computed before g0, together with the key hash, local map and materialized modifier.
            j1.f2 measurePolicy = j1.d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 materializedModifier = g3.a_2.c(modifier, composerImpl);
            f4.f_2 factory = f4.g_2.b;
            // After g0, the S field picks the branch: if it is true the factory goes to l,
            // otherwise q0 is called. Either way the same five r2.p_2 calls follow.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.q0();
            }
            // Each r2.p_2 call pairs a computed value with its own f4.g_2 slot, in the order f, e,
            // g, h, d; y takes only the slot.
            r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            // The icon and the message share field q of the n2.g1_2 value read for n2.h1_2.a, so
            // both use the same color entry.
            t3.f_2 icon = gm.h_2.b();
            p2_2 localColorScheme = n2.h1_2.a;
            a4_2.b(icon, null, null, ((n2.g1_2) composerImpl.k(localColorScheme)).q, composerImpl, 48, 4);
            // A PADDING_M spacer built with j1.k2.u sits between the icon and the text.
            j1.e_2.h(j1.k2.u(modifier, SpacesKt.getPADDING_M()), composerImpl);
            String string = Strings.CUSTOM_SNACK_BAR_TIME_MESSAGE.localized();
            // The message uses field n, unlike the label bodies, which use m.
            q4.r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).n;
            j9_2.b(string, null, ((n2.g1_2) composerImpl.k(localColorScheme)).q, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, textStyle, composerImpl, 0, 0, 131066);
            // Pairs with g0 above and runs only on the drawing branch.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * A leading underscore in a getter name stands for a negative integer: _1946643732 matches
     * -1946643732.
     */
    public final Function2 getLambda$_1946643732$library() {
        return placeholderContentLambda;
    }

    public final Function2 getLambda$_759666390$library() {
        return emptyTimeSpanContentLambda;
    }

    public final Function2 getLambda$_779792590$library() {
        return absoluteTimeSpanContentLambda;
    }

    public final Function3 getLambda$106477566$library() {
        return cancelButtonContentLambda;
    }

    public final Function3 getLambda$1316419687$library() {
        return confirmOkLabelContentLambda;
    }

    public final Function3 getLambda$332157604$library() {
        return cancelActionContentLambda;
    }

    public final Function3 getLambda$389022950$library() {
        return confirmOkContentLambda;
    }
}
