/*
 * Holds one prebuilt separator block as a static Function3, made in the static initializer from
 * ComposableSlotLambda index 21 and key -1051591748 and returned by the getter that carries the
 * same key.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSlotLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SeparatorUIKt;
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function3;

public final class ComposableSingletons$PageUIKt {
    public static final ComposableSingletons$PageUIKt INSTANCE = new ComposableSingletons$PageUIKt();
    private static Function3 separatorLambda;

    static {
        ComposableSlotLambda separatorBody = new ComposableSlotLambda(21);
        separatorLambda = new z2.c(separatorBody, false, -1051591748);
    }

    public static Unit separatorContent(l1.b_2 item, Composer $composer, int $changed) {
        return lambda__1051591748$lambda$0(item, $composer, $changed);
    }

    private static final Unit lambda__1051591748$lambda$0(l1.b_2 item, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // When composerImpl.T returns true for these bits (for example $changed = 17, but not 16),
        // a DividerStyle.Line separator is drawn through SeparatorUI; otherwise W is called.
        if (composerImpl.T(forceFlag, parametersChanged)) {
            SeparatorUIKt.SeparatorUI(DividerStyle.Line, null, composerImpl, 6, 2);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1051591748$library() {
        return separatorLambda;
    }
}
