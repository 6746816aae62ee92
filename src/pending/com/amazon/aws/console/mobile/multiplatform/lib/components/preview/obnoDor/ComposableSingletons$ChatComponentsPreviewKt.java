/*
 * Holds one static Function3 slot, created in the static block by wrapping
 * ComposableSlotLambda(22) in c with a fixed key. The slot takes an Utterance but draws nothing:
 * its body only calls W when T fails.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.obnoDor;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSlotLambda;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function3;

import z2.c;

public final class ComposableSingletons$ChatComponentsPreviewKt {

    public static final ComposableSingletons$ChatComponentsPreviewKt INSTANCE = new ComposableSingletons$ChatComponentsPreviewKt();

    /**
     * Assigned in the static block below, after INSTANCE has been created.
     */
    private static Function3 f0lambda01328945696;

    static {
        ComposableSlotLambda composableSlotLambda = new ComposableSlotLambda(22);
        f0lambda01328945696 = new c(composableSlotLambda, false, 1328945696);
    }

    /**
     * The utterance is handed on, but the body never reads it.
     */
    public static Unit f0lambda$1328945696$lambda$0(Utterance utterance, Composer composer, int i) {
        return utteranceContentBody(utterance, composer, i);
    }

    public final Function3 getLambda$1328945696$library() {
        return f0lambda01328945696;
    }

    private static final Unit utteranceContentBody(Utterance utterance, Composer composer, int i) {
        // Mask 17 checks bits 1 and 16, and the test is false only when they equal 16: i = 16 or
        // 18 gives false, while i = 17 gives true.
        boolean z1 = (i & 17) != 16;
        int i1 = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The slot renders nothing; only skipping is handled here.
        if (!composerImpl.T(i1, z1)) {
            composerImpl.W();
        }
        return Unit.a;
    }
}
