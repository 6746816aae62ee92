/*
 * Holds two preview bodies for the prompt carousel, one wide and one narrow. Each is wrapped once
 * in a ComposableLambdaImpl at class load and handed out through one of the two getters. When the
 * composer does not skip a body, it remembers a no-op string callback and a no-op action, then
 * renders CostExplorerPromptCarousel with them. The public static methods are bridges to the
 * private bodies and callbacks.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptCarouselKt;

import app.dispatch2.DispatchFunction1;
import app.dispatch2.DispatchFunction2;

import iq.VoidActionDispatcher;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.e_2;
import r2.k_2;

import xs.Function0;
import xs.Function1;
import xs.Function2;

import z2.ComposableLambdaImpl;

public final class ComposableSingletons$CostExplorerPromptCarouselPreviewKt {

    public static final ComposableSingletons$CostExplorerPromptCarouselPreviewKt INSTANCE = new ComposableSingletons$CostExplorerPromptCarouselPreviewKt();

    /**
     * These fields are set only in the static block. The number in each getter's name matches the
     * key given to that lambda's ComposableLambdaImpl.
     */
    private static Function2 wideLambda;
    private static Function2 narrowLambda;

    static {
        // Each DispatchFunction2 index is paired with one key: 4 with 1808181607 and 5 with
        // 869501346.
        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(4);
        wideLambda = new ComposableLambdaImpl(dispatchFunction2, false, 1808181607);
        DispatchFunction2 narrowDispatchFunction2 = new DispatchFunction2(5);
        narrowLambda = new ComposableLambdaImpl(narrowDispatchFunction2, false, 869501346);
    }

    public static Unit wideStringNoOp(String str) {
        return wideCarouselContent$lambda$4$lambda$2$lambda$0(str);
    }

    public static Unit narrowStringNoOp(String str) {
        return narrowCarouselContent$lambda$6$lambda$2$lambda$0(str);
    }

    public static Unit narrowCarouselContent(Composer composer, int n) {
        return narrowCarouselContent$lambda$6(composer, n);
    }

    public static Unit wideNoOpAction() {
        return wideCarouselContent$lambda$4$lambda$2$lambda$1();
    }

    public static Unit narrowNoOpAction() {
        return narrowCarouselContent$lambda$6$lambda$2$lambda$1();
    }

    public static Unit wideCarouselContent(Composer composer, int n) {
        return wideCarouselContent$lambda$4(composer, n);
    }

    private static final Unit wideCarouselContent$lambda$4(Composer composer, int n) {
        // changed is false only when the low two bits of n equal 2: n=2 gives false, while n=0 or
        // n=3 gives true. T takes this together with bit 0 and decides whether to emit the
        // carousel or skip the group.
        boolean changed = (n & 3) != 2;
        int flags = n & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flags, changed)) {
            // The no-op callbacks are remembered so they keep their identity across recompositions.
            Object stringHandler = composerImpl.rememberedValue();
            // k_2.a marks an empty remembered slot, so each callback is created and stored only on
            // the first pass and later passes reuse the same instance. The two slots are read in
            // order, so swapping the reads would hand each cast the other slot's object.
            e_2 empty = k_2.a;
            if (stringHandler == empty) {
                stringHandler = new DispatchFunction1(24);
                composerImpl.updateRememberedValue(stringHandler);
            }
            Function1 function1 = (Function1) stringHandler;
            Object action = composerImpl.rememberedValue();
            if (action == empty) {
                action = new VoidActionDispatcher(14);
                composerImpl.updateRememberedValue(action);
            }
            CostExplorerPromptCarouselKt.CostExplorerPromptCarousel(function1, (Function0) action, null, composerImpl, 54, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit wideCarouselContent$lambda$4$lambda$2$lambda$0(String str) {
        // getClass() throws NullPointerException on a null string, and any other string is
        // ignored.
        str.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit wideCarouselContent$lambda$4$lambda$2$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * This body matches the wide one except that the remembered callbacks are built with indexes
     * 25 and 15 instead of 24 and 14.
     */
    private static final Unit narrowCarouselContent$lambda$6(Composer composer, int n) {
        boolean changed = (n & 3) != 2;
        int flags = n & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flags, changed)) {
            Object stringHandler = composerImpl.rememberedValue();
            e_2 empty = k_2.a;
            if (stringHandler == empty) {
                stringHandler = new DispatchFunction1(25);
                composerImpl.updateRememberedValue(stringHandler);
            }
            Function1 function1 = (Function1) stringHandler;
            Object action = composerImpl.rememberedValue();
            if (action == empty) {
                action = new VoidActionDispatcher(15);
                composerImpl.updateRememberedValue(action);
            }
            CostExplorerPromptCarouselKt.CostExplorerPromptCarousel(function1, (Function0) action, null, composerImpl, 54, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit narrowCarouselContent$lambda$6$lambda$2$lambda$0(String str) {
        str.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit narrowCarouselContent$lambda$6$lambda$2$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the wide lambda built in the static block; the narrow one comes from the next
     * getter.
     */
    public final Function2 getLambda$1808181607$library() {
        return wideLambda;
    }

    public final Function2 getLambda$869501346$library() {
        return narrowLambda;
    }
}
