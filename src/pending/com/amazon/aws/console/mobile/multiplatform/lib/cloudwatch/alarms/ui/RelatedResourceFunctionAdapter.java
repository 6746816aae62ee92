/*
 * Pairs an xs.a_2 action with RelatedResourcesData, so that a RelatedResourceKt function can later
 * be called with just a composer and an int. Selector 0 picks relatedResourcesScaffold, and any
 * other value picks relatedResourcesColumns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

public final class RelatedResourceFunctionAdapter implements xs.p_2 {
    public final xs.a_2 action;
    public final RelatedResourcesData data;
    public final int selector;

    public RelatedResourceFunctionAdapter(xs.a_2 action, RelatedResourcesData data, int selector) {
        this.selector = selector;
        this.action = action;
        this.data = data;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int selector = this.selector;
        // Both arguments are cast before the switch, so a bad argument fails whichever branch
        // would run.
        r2.l composer = (r2.l) first;
        int changed = (Integer) second;
        switch (selector) {
            case 0: {
                return RelatedResourceKt.relatedResourcesScaffold(this.action, this.data, composer, changed);
            }
            default: {
                return RelatedResourceKt.relatedResourcesColumns(this.action, this.data, composer, changed);
            }
        }
    }
}
