/*
 * Caches three composable lambdas for the billing screen: an icon with a localized more-options
 * description, a localized billing-more text label, and a trailing icon with no description, all
 * tinted with the theme's onSurface colour. Each ComposableLambdaImpl is built once when the class
 * loads, and a getter returns it to every caller. Public static bridges forward to the private
 * bodies that draw the content. Every body runs the same gate: it derives two values from the
 * changed bitmask and draws its element only when shouldExecute allows, otherwise skipping its
 * group.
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

public final class ComposableSingletons$BillingAndCostManagementScreenKt {
    public static final ComposableSingletons$BillingAndCostManagementScreenKt INSTANCE = new ComposableSingletons$BillingAndCostManagementScreenKt();

    /**
     * The third constructor argument is the same number as the field's suffix, -1603127818, and
     * the field is assigned once and shared by every caller of its getter.
     */
    private static Function2 _lambda$_1603127818 = new ComposableLambdaImpl(new ComposableLambdaWrapper(11), false, -1603127818);

    private static Function2 lambda$612033887 = new ComposableLambdaImpl(new ComposableLambdaWrapper(12), false, 612033887);

    private static Function2 _lambda$_537530781 = new ComposableLambdaImpl(new ComposableLambdaWrapper(13), false, -537530781);

    public static Unit moreOptionsIcon(Composer composer, int changed) {
        return lambda__1603127818$lambda$0(composer, changed);
    }

    public static Unit billingMoreLabel(Composer composer, int changed) {
        return lambda_612033887$lambda$0(composer, changed);
    }

    public static Unit moreIcon(Composer composer, int changed) {
        return lambda__537530781$lambda$0(composer, changed);
    }

    private static final Unit lambda_612033887$lambda$0(Composer composer, int changed) {
        // Only the low two bits of changed matter here: changed=2 gives paramsChanged false and
        // flags 0, changed=3 gives true and 1, and changed=0 gives true and 0.
        boolean paramsChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The label string is localized anew on each pass that actually runs.
        if (composerImpl.shouldExecute(flags, paramsChanged)) {
            TextKt.Text(Strings.BILLING_MORE.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().onSurface, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            // Skipping leaves this group's earlier output in place rather than emitting the text
            // again.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1603127818$lambda$0(Composer composer, int changed) {
        boolean paramsChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, paramsChanged)) {
            // The localized more-options string is passed as the icon's description, while the
            // trailing icon below passes null.
            IconKt.Icon(MoreOptionsIcon.get(), Strings.MORE_OPTIONS.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().onSurface, composerImpl,
                    0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__537530781$lambda$0(Composer composer, int changed) {
        boolean paramsChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, paramsChanged)) {
            IconKt.Icon(TrailingIcon.get(), null, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().onSurface, composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter hands back the shared static instance; no new lambda is created per call.
     */
    public final Function2 getLambda$_1603127818$library() {
        return _lambda$_1603127818;
    }

    public final Function2 getLambda$612033887$library() {
        return lambda$612033887;
    }

    public final Function2 getLambda$_537530781$library() {
        return _lambda$_537530781;
    }
}
