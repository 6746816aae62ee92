/*
 * Keeps two shared composable lambdas for a custom time range selector. Each is created once in
 * the static block and returned by an instance getter named after its fixed integer. One public
 * method forwards to a body that passes v7_2.a() and the localized close string to a4_2.b. The
 * other forwards to a body that passes the localized apply string to j9_2.b, with PADDING_M on two
 * sides and field m as style. Both bodies call W instead of drawing when T returns false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;
import gm.v7_2;
import is.Unit;
import j1.g2;
import app.composable.a4_2;
import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function2;
import xs.Function3;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$CustomTimeRangeSelectorView_androidKt {
    public static final ComposableSingletons$CustomTimeRangeSelectorView_androidKt INSTANCE = new ComposableSingletons$CustomTimeRangeSelectorView_androidKt();
    private static Function2 closeIconContentLambda;
    private static Function3 applyButtonContentLambda;

    static {
        closeIconContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(6), false, 2143716307);
        applyButtonContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(5), false, -1702741939);
    }

    public static Unit applyButtonContent(g2 scope, Composer composer, int i) {
        return applyButtonContentBody(scope, composer, i);
    }

    public static Unit closeIconContent(Composer composer, int i) {
        return closeIconContentBody(composer, i);
    }

    private static final Unit closeIconContentBody(Composer composer, int i) {
        // Draws the content unless the composer may skip this group
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            a4_2.b(v7_2.a(), Strings.CUSTOM_TIME_RANGE_MODEL_CLOSE.localized(), null, 0L, composerImpl, 0, 12);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit applyButtonContentBody(g2 scope, Composer composer, int i) {
        // Scoped body: the test uses bits 0 and 4, so i = 16 gives false.
        boolean changed = (i & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            String string = Strings.CUSTOM_TIME_RANGE_MODEL_APPLY.localized();
            float paddingStart = SpacesKt.getPADDING_M();
            float paddingEnd = SpacesKt.getPADDING_M();
            // The first and third floats passed to J are both PADDING_M; the second and fourth are
            // zero.
            j9_2.b(string, j1.e_2.J(g3.o_2.b, paddingStart, 0.0F, paddingEnd, 0.0F, 10), 0L, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, ((ab_2) composerImpl.k(bb_2.a)).m, composerImpl, 48, 0, 131068);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1702741939$library() {
        return applyButtonContentLambda;
    }

    public final Function2 getLambda$2143716307$library() {
        return closeIconContentLambda;
    }
}
