/*
 * Forwards a section status, a modifier and two ints to one of two composables, chosen by id,
 * together with the composer and the incoming flags.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SectionStatus;

public final class SectionStatusLambda implements xs.p_2 {
    public final int id;
    public final SectionStatus status;
    public final g3.r_2 modifier;
    /**
     * The two ints are passed as the third and fourth arguments, unchanged, whichever function id
     * selects.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SectionStatusLambda(SectionStatus sectionStatus, g3.r_2 modifier, int i, int i2, int i3) {
        this.id = i3;
        this.status = sectionStatus;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // id 0 draws the view form; every other id draws the card form.
        switch (this.id) {
            case 0:
                return BillsSectionCardsKt.SectionStatusView(this.status, this.modifier, this.changedFlags, this.defaultFlags, (r2.l) obj, ((Integer) obj2).intValue());
            default:
                return BillsSectionCardsKt.SectionStatusCard(this.status, this.modifier, this.changedFlags, this.defaultFlags, (r2.l) obj, ((Integer) obj2).intValue());
        }
    }
}
