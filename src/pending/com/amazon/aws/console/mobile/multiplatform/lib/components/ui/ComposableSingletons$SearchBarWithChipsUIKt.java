/*
 * Keeps six shared composable lambdas for a search bar with chips, each created once in the static
 * block and returned by an instance getter named after its fixed integer. Public static methods
 * forward to private bodies. Three pass icons to a4_2.b: a search icon, a clear-search icon and a
 * modified one with no accompanying string. One passes the localized filter title to j9_2.b. Two
 * take a g2 scope and pass localized submit or cancel text. Every body tests its flag bits with T
 * and calls W instead of drawing when T returns false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;
import gm.d6;
import gm.u_2;
import is.Unit;
import j1.g2;
import app.composable.a4_2;
import app.composable.j9_2;
import app.composable.x3_2;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function2;
import xs.Function3;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$SearchBarWithChipsUIKt {
    public static final ComposableSingletons$SearchBarWithChipsUIKt INSTANCE = new ComposableSingletons$SearchBarWithChipsUIKt();
    private static Function2 searchWithChipsIconContentLambda;
    private static Function2 clearSearchIconContentLambda;
    private static Function2 chipsSearchContentLambda;
    private static Function3 submitWithChipsContentLambda;
    private static Function3 cancelWithChipsContentLambda;
    private static Function2 filterWithChipsTitleContentLambda;

    static {
        // Unscoped lambdas take ComposableSingletonDispatcher indices 10 to 13, and scoped ones
        // take ComposableSingletonGroupDispatcher indices 9 and 10. None of them repeat an index
        // used by the other holders.
        searchWithChipsIconContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(10), false, 2063313561);
        clearSearchIconContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(11), false, -1001164001);
        chipsSearchContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(12), false, 829026986);
        submitWithChipsContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(9), false, -234800170);
        cancelWithChipsContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(10), false, 1033797848);
        filterWithChipsTitleContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(13), false, 1969117661);
    }

    public static Unit searchWithChipsIconContent(Composer composer, int i) {
        return searchWithChipsIconContentBody(composer, i);
    }

    public static Unit filterWithChipsTitleContent(Composer composer, int i) {
        return filterWithChipsTitleContentBody(composer, i);
    }

    public static Unit chipsSearchContent(Composer composer, int i) {
        return chipsSearchContentBody(composer, i);
    }

    public static Unit clearSearchIconContent(Composer composer, int i) {
        return clearSearchIconContentBody(composer, i);
    }

    public static Unit submitWithChipsContent(g2 scope, Composer composer, int i) {
        return submitWithChipsContentBody(scope, composer, i);
    }

    public static Unit cancelWithChipsContent(g2 scope, Composer composer, int i) {
        return cancelWithChipsContentBody(scope, composer, i);
    }

    private static final Unit cancelWithChipsContentBody(g2 scope, Composer composer, int i) {
        // Draws the content unless the composer may skip this group
        boolean changed = (i & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            j9_2.b(Strings.CANCEL.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the same localized FILTER_TITLE string as the plain search bar's title body.
     */
    private static final Unit filterWithChipsTitleContentBody(Composer composer, int i) {
        // Unscoped test on the low two bits: i = 2 gives false, while i = 3 gives true.
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            j9_2.b(Strings.FILTER_TITLE.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchWithChipsIconContentBody(Composer composer, int i) {
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            // The second argument is the fixed string search rather than a Strings entry, unlike
            // the plain search bar, which passes a localized SEARCH string.
            a4_2.b(d6.a(), "search", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit chipsSearchContentBody(Composer composer, int i) {
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            // Only this body passes a modifier (j1.k2.q applied to g3.o_2.b with x3_2.b), and it
            // passes null as the second argument. Its trailing ints are 48 and 8, where the other
            // icon bodies use 48 and 12.
            a4_2.b(gm.r_2.a(), null, j1.k2.q(g3.o_2.b, x3_2.b), 0L, composerImpl, 48, 8);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit clearSearchIconContentBody(Composer composer, int i) {
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            // Uses u_2.a(), as the plain search bar does, but pairs it with the fixed string clear
            // search.
            a4_2.b(u_2.a(), "clear search", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as the plain search bar's submit body: Strings.SUBMIT with every optional argument at
     * its default.
     */
    private static final Unit submitWithChipsContentBody(g2 scope, Composer composer, int i) {
        boolean changed = (i & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            j9_2.b(Strings.SUBMIT.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * An underscore prefix in a getter name marks a negative integer.
     */
    public final Function2 getLambda$_1001164001$library() {
        return clearSearchIconContentLambda;
    }

    public final Function3 getLambda$_234800170$library() {
        return submitWithChipsContentLambda;
    }

    public final Function3 getLambda$1033797848$library() {
        return cancelWithChipsContentLambda;
    }

    public final Function2 getLambda$1969117661$library() {
        return filterWithChipsTitleContentLambda;
    }

    public final Function2 getLambda$2063313561$library() {
        return searchWithChipsIconContentLambda;
    }

    public final Function2 getLambda$829026986$library() {
        return chipsSearchContentLambda;
    }
}
