/*
 * Binds a ListItem to one of three card or row renderers and, when invoked with a composer and
 * boxed int flags, forwards both unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.list.ListItem;
import r2.Composer;
import xs.Function2;

public final class CardsRowLambda implements Function2 {
    public final int variant;
    public final ListItem item;

    public CardsRowLambda(ListItem item, int i) {
        this.variant = i;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 draws an icon card, 1 a standard card, and any other value the row description
        // text.
        switch (this.variant) {
            case 0:
                return ACMACardsKt.renderIconCardWithDefaults(this.item, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ACMACardsKt.renderStandardCardWithDefaults(this.item, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return RowUIKt.descriptionText(this.item, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
