/*
 * Binds a modifier, a content function and two integers so that a composer-and-integer call
 * renders the charge breakdown card for code 0. For any other code it renders the Cost Explorer
 * prompt section card, with the same arguments in the same order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSectionKt;

import g3.Modifier;
import r2.Composer;
import xs.Function2;

public final class BreakdownCardLambda implements Function2 {
    public final int code;
    public final Modifier modifier;
    public final Function2 primary;
    public final int secondary;
    public final int tertiary;

    /**
     * The content parameter is stored as primary, and secondary and tertiary follow it unchanged
     * into either target.
     */
    public BreakdownCardLambda(Modifier modifier, Function2 content, int secondary, int tertiary, int code) {
        this.code = code;
        this.modifier = modifier;
        this.primary = content;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.code) {
            case 0:
                return BillsSectionCardsKt.renderChargeBreakdownCard(this.modifier, this.primary, this.secondary, this.tertiary, composer, intValue);
            default:
                return CostExplorerPromptSectionKt.callPromptSectionCard(this.modifier, this.primary, this.secondary, this.tertiary, composer, intValue);
        }
    }
}
