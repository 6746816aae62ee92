/*
 * A two-argument function object holds two object slots, one boolean, two ints and a case index.
 * On each call it passes those values, reordered and cast per case, together with the call's two
 * arguments to one of seven static functions. Five constructors fill the same fields: three fix
 * the index and two take it as a parameter. The index chosen at construction must match the
 * runtime types stored in first and second, because invoke casts them without any checks.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.model.ErrorPage;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.AlarmDetailsData;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmDetailsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.BackToTopButtonKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Step;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.QEventComponentsKt;

import app.navigation2.ErrorPageComposables;
import java.util.List;

public final class NavHeaderBinding implements xs.p_2 {

    /**
     * Its meaning depends on caseIndex: a ChargeLineItem in case 1, a List in case 4, an xs.a_2 in
     * case 0 and the default branch, an xs.l in cases 2 and 5.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * third and fourth are passed through as plain ints in cases 0 to 5; only the default branch
     * alters third before passing it on.
     */
    public final int third;
    public final int fourth;
    public final int caseIndex;

    /**
     * This constructor and the next store the same slots and differ only in whether the boolean or
     * the is.d_2 comes second, so either argument order yields one field layout. The index is
     * taken as given, and these two are the only way to reach cases 0, 2, 5 or the default branch.
     */
    public NavHeaderBinding(final Object o, final boolean b, final is.d_2 o2, final int n, final int n2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = o;
        this.flag = b;
        this.first = o2;
        this.third = n;
        this.fourth = n2;
    }

    public NavHeaderBinding(final Object o, final is.d_2 o2, final boolean b, final int n, final int n2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = o;
        this.first = o2;
        this.flag = b;
        this.third = n;
        this.fourth = n2;
    }

    /**
     * Fixes index 4, whose branch reads second as the String and first as the List, matching the
     * slots assigned here.
     */
    public NavHeaderBinding(final String valueCollection, final List items, final int id, final boolean b, final int index) {
        super();
        this.caseIndex = 4;
        this.second = valueCollection;
        this.first = items;
        this.third = id;
        this.flag = b;
        this.fourth = index;
    }

    /**
     * Fixes index 3, and invoke reads flag, first as xs.a_2 and second as g3.r_2, the same slots
     * filled below.
     */
    public NavHeaderBinding(final boolean b, final xs.a_2 voidAction, final g3.r_2 modifier, final int id, final int index) {
        super();
        this.caseIndex = 3;
        this.flag = b;
        this.first = voidAction;
        this.second = modifier;
        this.third = id;
        this.fourth = index;
    }

    /**
     * Fixes index 1; here first gets the item and second the String, which is how case 1 reads
     * them back.
     */
    public NavHeaderBinding(final ChargeLineItem chargeLineItem, final String s, final boolean b, final int id, final int index) {
        super();
        this.caseIndex = 1;
        this.first = chargeLineItem;
        this.second = s;
        this.flag = b;
        this.third = id;
        this.fourth = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // caseIndex selects which composable this instance restarts
        switch (this.caseIndex) {
            // Java tries every case label before falling back to default, wherever default is
            // written, so this branch runs only for an index outside 0 to 5.
            default: {
                final r2.l composer = (r2.l) o;
                final ErrorPage s = (ErrorPage) this.second;
                final xs.a_2 onNavigateBack = (xs.a_2) this.first;
                final int id = this.third;
                final int id2 = this.fourth;
                // The int handed on is third with its lowest bit set, so 6 becomes 7 while 7 stays
                // 7; fourth passes unchanged.
                ErrorPageComposables.ErrorPageContentWithAction(s, this.flag, onNavigateBack, composer, r2.p_2.D(id | 0x1), id2);
                // Unlike cases 0 to 5, which return whatever the called function returns, this
                // branch always returns the constant is.z_2.a.
                return is.z_2.a;
            }
            case 0: {
                final r2.l composer0 = (r2.l) o;
                final int intValue0 = (int) o2;
                return BillingAndCostManagementScreenKt.headerActionRow((String) this.second, (xs.a_2) this.first, this.flag, this.third, this.fourth, composer0, intValue0);
            }
            case 1: {
                return BillsSectionCardsKt.chargeItemRow((ChargeLineItem) this.first, (String) this.second, (boolean) this.flag, (int) this.third, (int) this.fourth, (r2.l) o, (int) o2);
            }
            case 2: {
                final r2.l composer2 = (r2.l) o;
                final int intValue2 = (int) o2;
                // Case 2 passes second before flag and first after it, so the object stored in
                // second must be the AlarmDetailsData and first the xs.l.
                return AlarmDetailsKt.AlarmDetailsUpdate((AlarmDetailsData) this.second, (boolean) this.flag, (xs.l) this.first, (int) this.third, (int) this.fourth, composer2, intValue2);
            }
            case 3: {
                final r2.l composer3 = (r2.l) o;
                final int intValue3 = (int) o2;
                return BackToTopButtonKt.recomposeBackToTopButton(this.flag, (xs.a_2) this.first, (g3.r_2) this.second, (int) this.third, (int) this.fourth, composer3, intValue3);
            }
            case 4: {
                final r2.l composer4 = (r2.l) o;
                final int intValue4 = (int) o2;
                // Only in this branch does flag sit between the two ints; every other branch
                // passes both ints after it.
                return BillieCostChartComponentKt.multiSeriesBreakdownCard2((String) this.second, (List) this.first, (int) this.third, (boolean) this.flag, (int) this.fourth, composer4, intValue4);
            }
            case 5: {
                final r2.l composer5 = (r2.l) o;
                final int intValue5 = (int) o2;
                // second must hold the Step and first the xs.l, the same slot roles as case 0's
                // String and callback.
                return QEventComponentsKt.qEventStepContent((Step) this.second, (xs.l) this.first, (boolean) this.flag, (int) this.third, (int) this.fourth, composer5, intValue5);
            }
        }
    }
}
