/*
 * Two-argument callback that carries one of three sets of page arguments in shared generic fields.
 * When called, it casts them back and hands them, with its two call arguments, to a render
 * function. Variants 0 and 1 pass the same eleven stored values to renderRefreshableContent and
 * renderThemedPage on BillingAndCostManagementPageKt; the default calls ACMAExpandableRowContent.
 * The twelve-argument constructor stores two view models plus states and callbacks, and the
 * eleven-argument one stores the expandable-row arguments. Fields are reused across variants, so a
 * field's name does not tell what it holds for a given variant.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

import g3.r_2;

import j1.u1_2;

import r2.o2_2;

import xs.p_2;

public final class PageContent implements p_2 {
    public final int switching_field;

    /**
     * Holds the CostExplorerViewModel for variants 0 and 1, and the u1_2 border for the default
     * branch.
     */
    public final Object subject;
    public final r_2 modifier;
    /**
     * firstValue, secondValue and thirdValue hold the three o2_2 states in variants 0 and 1, and
     * the two r_2 modifiers and the n2.l0_2 colors in the default branch.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final xs.l onChange;
    public final boolean enabled;
    /**
     * action holds a zero-argument callback in variants 0 and 1 but the p_2 title in the default
     * branch; trailingAction likewise holds the second zero-argument callback or the q_2 content.
     */
    public final is.d_2 action;
    /**
     * handler holds a one-argument callback in variants 0 and 1 and the r2.v0 state in the default
     * branch. owner holds the BillingAndCostManagementViewModel or the trailing p_2.
     */
    public final Object handler;
    public final Object owner;
    public final is.d_2 trailingAction;

    /**
     * Always builds the default variant by fixing switching_field at 2. title goes to action,
     * content to trailingAction, state to handler and trailing to owner, and the default branch
     * reads each back from those same fields.
     */
    public PageContent(r_2 modifier, u1_2 border, r_2 firstModifier, r_2 secondModifier, n2.l0_2 colors,
            r2.v0 state, xs.l onChange, p_2 title, xs.q_2 content, boolean enabled, p_2 trailing) {
        this.switching_field = 2;
        this.modifier = modifier;
        this.subject = border;
        this.firstValue = firstModifier;
        this.secondValue = secondModifier;
        this.thirdValue = colors;
        this.handler = state;
        this.onChange = onChange;
        this.action = title;
        this.trailingAction = content;
        this.enabled = enabled;
        this.owner = trailing;
    }

    /**
     * The final int becomes switching_field; 0 and 1 select the two branches that read back
     * exactly what this constructor stored.
     */
    public PageContent(CostExplorerViewModel costExplorerViewModel, r_2 modifier, o2_2 state, o2_2 state2,
            o2_2 state3, xs.l function1, boolean z, xs.a_2 voidAction, xs.l function12,
            BillingAndCostManagementViewModel billingAndCostManagementViewModel, xs.a_2 voidAction2, int i) {
        this.switching_field = i;
        this.subject = costExplorerViewModel;
        this.modifier = modifier;
        this.firstValue = state;
        this.secondValue = state2;
        this.thirdValue = state3;
        this.onChange = function1;
        this.enabled = z;
        this.action = voidAction;
        this.handler = function12;
        this.owner = billingAndCostManagementViewModel;
        this.trailingAction = voidAction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: an instance built by the twelve-argument constructor with 1 draws
        // renderThemedPage, while one built by the eleven-argument constructor always reaches the
        // default branch.
        switch (this.switching_field) {
            case 0:
                {
                    CostExplorerViewModel costExplorerViewModel = (CostExplorerViewModel) this.subject;
                    o2_2 state = (o2_2) this.firstValue;
                    o2_2 state2 = (o2_2) this.secondValue;
                    o2_2 state3 = (o2_2) this.thirdValue;
                    xs.a_2 voidAction = (xs.a_2) this.action;
                    xs.l function1 = (xs.l) this.handler;
                    BillingAndCostManagementViewModel billingAndCostManagementViewModel = (BillingAndCostManagementViewModel) this.owner;
                    xs.a_2 voidAction2 = (xs.a_2) this.trailingAction;
                    r2.l composer = (r2.l) obj;
                    int intValue = ((Integer) obj2).intValue();
                    // Stored values are unchecked until these casts run, so a wrong type in the
                    // constructor only fails here, on the first call.
                    return BillingAndCostManagementPageKt.renderRefreshableContent(costExplorerViewModel, this.modifier, state, state2, state3, this.onChange, this.enabled, voidAction, function1, billingAndCostManagementViewModel, voidAction2, composer, intValue);
                }
            case 1:
                {
                    CostExplorerViewModel costExplorerViewModel2 = (CostExplorerViewModel) this.subject;
                    o2_2 state4 = (o2_2) this.firstValue;
                    o2_2 state5 = (o2_2) this.secondValue;
                    o2_2 state6 = (o2_2) this.thirdValue;
                    xs.a_2 voidAction3 = (xs.a_2) this.action;
                    xs.l function12 = (xs.l) this.handler;
                    BillingAndCostManagementViewModel billingAndCostManagementViewModel2 = (BillingAndCostManagementViewModel) this.owner;
                    xs.a_2 voidAction4 = (xs.a_2) this.trailingAction;
                    r2.l composer2 = (r2.l) obj;
                    int intValue2 = ((Integer) obj2).intValue();
                    // Same values and order as the branch above; only the target function differs.
                    return BillingAndCostManagementPageKt.renderThemedPage(costExplorerViewModel2, this.modifier, state4, state5, state6, this.onChange, this.enabled, voidAction3, function12, billingAndCostManagementViewModel2, voidAction4, composer2, intValue2);
                }
            default:
                {
                    u1_2 border = (u1_2) this.subject;
                    r_2 firstModifier = (r_2) this.firstValue;
                    r_2 secondModifier = (r_2) this.secondValue;
                    n2.l0_2 colors = (n2.l0_2) this.thirdValue;
                    r2.v0 state = (r2.v0) this.handler;
                    p_2 title = (p_2) this.action;
                    xs.q_2 content = (xs.q_2) this.trailingAction;
                    p_2 trailing = (p_2) this.owner;
                    r2.l composer = (r2.l) obj;
                    int intValue = ((Integer) obj2).intValue();
                    // The row function receives modifier first and border second, although border
                    // was stored in subject.
                    return ACMAExpandableRowKt.ACMAExpandableRowContent(this.modifier, border, firstModifier, secondModifier, colors, state, this.onChange, title, content, this.enabled, trailing, composer, intValue);
                }
        }
    }
}
