/*
 * Stores up to eleven values in generically named slots and forwards them from invoke to one of
 * two targets. Case 0 goes to BillsSectionCardsKt.billsSectionListContent, and case 1 goes to
 * w0_2.b. Each constructor fixes its caseId and places its parameters so that the casts in invoke
 * recover the original types. The same field therefore holds different kinds of value per case;
 * amount, for example, is a Double in case 0 and an n3.q0_2 in case 1.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import java.util.List;
import java.util.Map;

import app.composable.h7_2;
import app.composable.i7_2;
import app.composable.w0_2;

public final class BillsActionLambda implements xs.p_2 {
    // selects which composable invoke() calls
    public final int caseId;
    public final boolean flag;
    public final Object items;
    public final Object title;
    public final Object amount;
    public final Object label;
    public final xs.a_2 action;
    public final boolean flag2;
    public final Object onClick;
    public final Object extras;
    public final Object onDismiss;

    /**
     * Case 1 layout: content goes in items, modifier in title, function2 in label, shape in
     * amount, colors in onClick, shapeMetrics in onDismiss and borderStroke in extras. The int i
     * is accepted but not stored, because this branch passes a fixed value instead.
     */
    public BillsActionLambda(boolean z, xs.a_2 voidAction, z2.c content, g3.r_2 modifier, boolean z2, xs.p_2 function2, n3.q0_2 shape, h7_2 colors, i7_2 shapeMetrics, d1.y_2 borderStroke, int i) {
        this.caseId = 1;
        this.flag = z;
        this.action = voidAction;
        this.items = content;
        this.title = modifier;
        this.flag2 = z2;
        this.label = function2;
        this.amount = shape;
        this.onClick = colors;
        this.onDismiss = shapeMetrics;
        this.extras = borderStroke;
    }

    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        xs.a_2 voidAction = this.action;
        Object obj3 = this.onClick;
        Object obj4 = this.extras;
        Object obj5 = this.onDismiss;
        boolean z = this.flag;
        Object obj6 = this.items;
        Object obj7 = this.title;
        boolean z2 = this.flag2;
        Object obj8 = this.label;
        Object obj9 = this.amount;
        // Any nonzero caseId takes this path, although only the values 0 and 1 are ever assigned.
        if (i != 0) {
            r2.l composer = (r2.l) obj;
            ((Integer) obj2).getClass();
            // The int passed on comes from the constant 385, not from a field or from invoke's
            // argument, so every call passes the same value.
            int flags = r2.p_2.D(385);
            // Arguments go out as flag, action, then the slots in the order of the case 1
            // constructor's parameters. The result of w0_2.b is dropped in favour of is.z_2.a.
            w0_2.b(z, voidAction, (z2.c) obj6, (g3.r_2) obj7, z2, (xs.p_2) obj8, (n3.q0_2) obj9, (h7_2) obj3, (i7_2) obj5, (d1.y_2) obj4, composer, flags);
            return is.z_2.a;
        }
        // Case 0 forwards all ten stored values plus both invoke arguments and returns whatever
        // billsSectionListContent returns.
        return BillsSectionCardsKt.billsSectionListContent((List) obj6, z, (String) obj7, (Double) obj9, (String) obj8, voidAction, z2, (xs.l) obj3, (Map) obj4, (xs.l) obj5, (r2.l) obj, ((Integer) obj2).intValue());
    }

    /**
     * Each parameter goes to the slot with its matching role here, so title holds a String and
     * onClick and onDismiss hold xs.l values.
     */
    public BillsActionLambda(List list, boolean z, String str, Double d, String str2, xs.a_2 voidAction, boolean z2, xs.l function1, Map map, xs.l function12) {
        this.caseId = 0;
        this.items = list;
        this.flag = z;
        this.title = str;
        this.amount = d;
        this.label = str2;
        this.action = voidAction;
        this.flag2 = z2;
        this.onClick = function1;
        this.extras = map;
        this.onDismiss = function12;
    }
}
