/*
 * Holds three composable lambdas for the bills page that mirror the billing screen's set: a
 * more-options icon, a localized billing-more label and a trailing icon without a description. All
 * three are tinted with the theme's onSurface colour. Each lambda is created once at class load
 * under a fixed key, exposed through a getter, and backed by a private body that a public static
 * bridge calls. Each body draws only when shouldExecute accepts the two values taken from the
 * changed bitmask, and otherwise skips its group.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import app.util.TrailingIcon;

import gm.MoreOptionsIcon;

import app.composable.IconKt;
import app.composable.TextKt;
import app.coroutines2.ComposableLambdaWrapper;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function2;
import z2.ComposableLambdaImpl;
import is.Unit;

public final class ComposableSingletons$BillsPageScreenKt {
    public static final ComposableSingletons$BillsPageScreenKt INSTANCE = new ComposableSingletons$BillsPageScreenKt();

    /**
     * The number passed last matches the field's suffix and stays fixed for the life of the class.
     */
    private static Function2 lambda$1661948259 = new ComposableLambdaImpl(new ComposableLambdaWrapper(17), false, 1661948259);

    private static Function2 _lambda$_1416732198 = new ComposableLambdaImpl(new ComposableLambdaWrapper(18), false, -1416732198);

    private static Function2 _lambda$_1319252906 = new ComposableLambdaImpl(new ComposableLambdaWrapper(19), false, -1319252906);

    public static Unit pageMoreOptions(Composer composer, int changed) {
        return lambda_1661948259$lambda$0(composer, changed);
    }

    public static Unit pageBillingMore(Composer composer, int changed) {
        return lambda__1416732198$lambda$0(composer, changed);
    }

    public static Unit pageMoreIcon(Composer composer, int changed) {
        return lambda__1319252906$lambda$0(composer, changed);
    }

    private static final Unit lambda_1661948259$lambda$0(Composer composer, int changed) {
        // paramsChanged is false only when the low two bits of changed equal 2; for example,
        // changed=6 has low bits 2 and gives false, while changed=1 gives true with flags 1.
        boolean paramsChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, paramsChanged)) {
            // Of the two icons, only this one gets a description, the localized more-options
            // string.
            IconKt.Icon(MoreOptionsIcon.get(), Strings.MORE_OPTIONS.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().onSurface, composerImpl,
                    0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1319252906$lambda$0(Composer composer, int changed) {
        boolean paramsChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, paramsChanged)) {
            // A null description is passed here, so the icon has no text of its own.
            IconKt.Icon(TrailingIcon.get(), null, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().onSurface, composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1416732198$lambda$0(Composer composer, int changed) {
        boolean paramsChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, paramsChanged)) {
            // The billing-more string is localized again each time this body actually executes.
            TextKt.Text(Strings.BILLING_MORE.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().onSurface, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * All three getters return the single shared instance held in their field.
     */
    public final Function2 getLambda$_1319252906$library() {
        return _lambda$_1319252906;
    }

    public final Function2 getLambda$_1416732198$library() {
        return _lambda$_1416732198;
    }

    public final Function2 getLambda$1661948259$library() {
        return lambda$1661948259;
    }
}
