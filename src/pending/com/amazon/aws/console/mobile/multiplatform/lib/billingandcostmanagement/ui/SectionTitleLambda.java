/*
 * Draws a pair of strings, either by forwarding them to a label-value row when id is 0, or inline
 * as text.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import app.composable.j9_2;

public final class SectionTitleLambda implements xs.p_2 {
    public final int id;
    public final String text;
    public final String detail;

    public SectionTitleLambda(String str, String str2, int i) {
        this.id = i;
        this.text = str;
        this.detail = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // id 0 forwards both strings; every other id builds the text inline below.
        switch (this.id) {
            case 0:
                return BillsSectionCardsKt.LabelValueRow(this.text, this.detail, (r2.l) obj, ((Integer) obj2).intValue());
            default:
                int intValue = ((Integer) obj2).intValue();
                // Flags with low bits 2 count as unchanged, so T can let the whole body be
                // skipped.
                boolean changed = (intValue & 3) != 2;
                r2.o_2 composer = (r2.o_2) obj;
                if (composer.T(intValue & 1, changed)) {
                    String str = this.text;
                    boolean g = composer.g(str);
                    String str2 = this.detail;
                    boolean g2 = g | composer.g(str2);
                    Object semantics = composer.Q();
                    // The semantics lambda is kept across passes and rebuilt only when either
                    // string changed or the slot is empty.
                    if (g2 || semantics == r2.k_2.a) {
                        semantics = new cg.z_2(str, str2, 7);
                        composer.n0(semantics);
                    }
                    xs.l function1 = (xs.l) semantics;
                    // Text with semantics built from both strings
                    j9_2.b(str, n4.q_2.b(g3.o_2.b, false, function1), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262140);
                } else {
                    composer.W();
                }
                return is.z_2.a;
        }
    }
}
