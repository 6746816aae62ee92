/*
 * Captures the arguments of a charges card so that a composer-and-integer call can render it. Code
 * 0 runs renderChargesCard and any other code runs renderChargesSummaryCard, and both receive the
 * same eight captured values plus the composer and the integer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import java.util.List;

import g3.Modifier;
import r2.Composer;
import xs.Function2;

public final class ChargesCardLambda implements Function2 {
    public final int code;
    public final String base;
    public final Double extra;
    public final Modifier modifier;
    public final int primary;
    public final List secondary;
    public final String subtitle;
    public final int tertiary;
    public final String title;

    /**
     * The field names differ from the parameter names: items lands in secondary and amount lands
     * in extra. The amount stays a boxed Double, so a null is forwarded without unboxing.
     */
    public ChargesCardLambda(String base, String subtitle, List items, Double amount, String title, Modifier modifier, int primary, int tertiary, int code) {
        this.code = code;
        this.base = base;
        this.subtitle = subtitle;
        this.secondary = items;
        this.extra = amount;
        this.title = title;
        this.modifier = modifier;
        this.primary = primary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // primary and tertiary are captured values, while the composer's integer arrives
        // separately as changedArg and is passed last.
        switch (this.code) {
            case 0:
                return BillsSectionCardsKt.renderChargesCard(this.base, this.subtitle, this.secondary, this.extra, this.title, this.modifier, this.primary, this.tertiary, composer, intValue);
            default:
                return BillsSectionCardsKt.renderChargesSummaryCard(this.base, this.subtitle, this.secondary, this.extra, this.title, this.modifier, this.primary, this.tertiary, composer, intValue);
        }
    }
}
