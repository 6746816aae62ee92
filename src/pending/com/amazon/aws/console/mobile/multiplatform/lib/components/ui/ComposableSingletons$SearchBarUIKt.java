/*
 * Keeps six shared composable lambdas for a search bar, each created once in the static block and
 * returned by an instance getter whose name carries its fixed integer. Public static methods
 * forward to private bodies. Two pass an icon and a localized search or clear string to a4_2.b,
 * and one passes the localized filter title to j9_2.b. Three take a g2 scope and pass localized
 * clear, submit or cancel text. The text bodies pass null as style, unlike the time span labels,
 * which read field m. Every body calls W when T returns false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;
import gm.d6;
import gm.u_2;
import is.Unit;
import j1.g2;
import app.composable.a4_2;
import app.composable.j9_2;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function2;
import xs.Function3;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$SearchBarUIKt {
    public static final ComposableSingletons$SearchBarUIKt INSTANCE = new ComposableSingletons$SearchBarUIKt();
    private static Function2 searchIconContentLambda;
    private static Function2 clearIconContentLambda;
    private static Function3 clearTextContentLambda;
    private static Function3 cancelButtonContentLambda;
    private static Function3 submitButtonContentLambda;
    private static Function2 filterTitleContentLambda;

    static {
        // Unscoped lambdas use ComposableSingletonDispatcher indices 7 to 9; the scoped text
        // lambdas use ComposableSingletonGroupDispatcher indices 6 to 8.
        searchIconContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(7), false, 429366068);
        clearIconContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(8), false, 1563649902);
        clearTextContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(6), false, 390585321);
        cancelButtonContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(7), false, -91796795);
        submitButtonContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(8), false, -346360722);
        filterTitleContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(9), false, 2035170918);
    }

    public static Unit clearIconContent(Composer composer, int i) {
        return clearIconContentBody(composer, i);
    }

    public static Unit searchIconContent(Composer composer, int i) {
        return searchIconContentBody(composer, i);
    }

    public static Unit cancelButtonContent(g2 scope, Composer composer, int i) {
        return cancelButtonContentBody(scope, composer, i);
    }

    public static Unit submitButtonContent(g2 scope, Composer composer, int i) {
        return submitButtonContentBody(scope, composer, i);
    }

    public static Unit filterTitleContent(Composer composer, int i) {
        return filterTitleContentBody(composer, i);
    }

    public static Unit clearTextContent(g2 scope, Composer composer, int i) {
        return clearTextContentBody(scope, composer, i);
    }

    private static final Unit clearIconContentBody(Composer composer, int i) {
        // Draws the content unless the composer may skip this group
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            // Passes u_2.a() together with the localized SEARCH_CLEAR string.
            a4_2.b(u_2.a(), Strings.SEARCH_CLEAR.localized(), null, 0L, composerImpl, 0, 12);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Every optional argument is left at its default; the trailing 262142 matches the other text
     * bodies in this holder.
     */
    private static final Unit filterTitleContentBody(Composer composer, int i) {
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

    private static final Unit clearTextContentBody(g2 scope, Composer composer, int i) {
        // Scoped bodies test bits 0 and 4 instead: i = 16 gives false, while i = 0 or 17 give
        // true.
        boolean changed = (i & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            j9_2.b(Strings.CLEAR.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIconContentBody(Composer composer, int i) {
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            // Passes d6.a() together with the localized SEARCH string.
            a4_2.b(d6.a(), Strings.SEARCH.localized(), null, 0L, composerImpl, 0, 12);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the clear and cancel bodies; only the string key differs.
     */
    private static final Unit submitButtonContentBody(g2 scope, Composer composer, int i) {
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
     * This cancelButtonContentLambda is a separate field from the one with the same name in the
     * time span holder. Its body uses Strings.CANCEL, not CUSTOM_CANCEL, and a null style.
     */
    private static final Unit cancelButtonContentBody(g2 scope, Composer composer, int i) {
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
     * An underscore prefix marks a negative integer, so _346360722 matches -346360722.
     */
    public final Function3 getLambda$_346360722$library() {
        return submitButtonContentLambda;
    }

    public final Function3 getLambda$_91796795$library() {
        return cancelButtonContentLambda;
    }

    public final Function2 getLambda$1563649902$library() {
        return clearIconContentLambda;
    }

    public final Function2 getLambda$2035170918$library() {
        return filterTitleContentLambda;
    }

    public final Function3 getLambda$390585321$library() {
        return clearTextContentLambda;
    }

    public final Function2 getLambda$429366068$library() {
        return searchIconContentLambda;
    }
}
