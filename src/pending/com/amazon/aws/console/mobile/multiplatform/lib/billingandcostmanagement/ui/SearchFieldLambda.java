/*
 * Handles text changes from a search field. Code 0 hands each string to
 * BillsSectionCardsKt.searchFieldChanged. Any other code stores the string in the secondary state
 * and runs the primary callback at most once while the tertiary flag is false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import r2.MutableState;
import xs.Function0;
import xs.Function1;

import gt.q_2;
import is.Unit;

public final class SearchFieldLambda implements Function1 {
    public final int code;
    public final Function0 primary;
    public final MutableState secondary;
    public final MutableState tertiary;

    public SearchFieldLambda(Function0 primary, MutableState secondary, MutableState tertiary, int code) {
        this.code = code;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object input) {
        String text = (String) input;
        switch (this.code) {
            case 0:
                MutableState textState = this.secondary;
                MutableState flagState = this.tertiary;
                return BillsSectionCardsKt.searchFieldChanged(this.primary, textState, flagState, text);
            default:
                // Calling getClass makes null text throw NullPointerException before either state
                // is touched.
                text.getClass();
                MutableState valueState = this.secondary;
                // The text is stored before the check, so input that does not trigger the callback
                // still replaces the current value.
                valueState.setValue(text);
                MutableState startedState = this.tertiary;
                // Fires the callback once, on the first non-blank input
                if (!((Boolean) startedState.getValue()).booleanValue() && !q_2.M(text)) {
                    // The flag is set before the callback runs, so a change made from inside the
                    // callback cannot fire it again. It fires again only if something resets the
                    // flag to false.
                    startedState.setValue(Boolean.TRUE);
                    this.primary.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
