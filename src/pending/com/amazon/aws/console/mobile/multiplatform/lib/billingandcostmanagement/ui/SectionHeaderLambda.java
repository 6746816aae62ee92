/*
 * Binds two strings, a modifier, a content function and two integers so that a
 * composer-and-integer call renders a bills section header for code 0. For any other code it
 * renders an SVG image through ACMASVGImageKt, forwarding the same values in the same order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASVGImageKt;

import g3.Modifier;
import r2.Composer;
import xs.Function2;

public final class SectionHeaderLambda implements Function2 {
    public final int code;
    public final Function2 extra;
    public final Modifier modifier;
    public final int primary;
    public final int secondary;
    public final String subtitle;
    public final String text;

    /**
     * Constructor order matches forwarding order, so the two strings reach either target as its
     * first and second arguments whatever their field names say.
     */
    public SectionHeaderLambda(String text, String subtitle, Modifier modifier, Function2 extra, int primary, int secondary, int code) {
        this.code = code;
        this.text = text;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Only 0 selects renderSectionHeader, so any other code, negative ones included, draws the
        // image.
        switch (this.code) {
            case 0:
                return BillsSectionCardsKt.renderSectionHeader(this.text, this.subtitle, this.modifier, this.extra, this.primary, this.secondary, composer, intValue);
            default:
                return ACMASVGImageKt.renderACMASVGImage(this.text, this.subtitle, this.modifier, this.extra, this.primary, this.secondary, composer, intValue);
        }
    }
}
