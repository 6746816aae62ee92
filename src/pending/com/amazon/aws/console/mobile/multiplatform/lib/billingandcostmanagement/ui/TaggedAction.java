/*
 * Wraps a callback and a MutableState flag in one Function0 whose behaviour is picked by an
 * integer tag. Tags 0 to 2 pass both values to helper functions, 3 and 4 run the callback and then
 * set the flag to false, and every other tag runs the callback and writes true through
 * IntelligenceInputKt.writeFlag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;

import is.Unit;
import app.assistant.ui.IntelligenceInputKt;
import r2.MutableState;
import xs.Function0;

public final class TaggedAction implements Function0 {
    public final int tag;
    public final Function0 callback;
    public final MutableState flag;

    public TaggedAction(Function0 callback, MutableState flag, int i) {
        super();
        this.tag = i;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // The tag is final and set at construction, so one instance always takes the same branch.
        switch (this.tag) {
            case 0:
                return BillsPageScreenKt.closeAndInvokeOverflowAction(this.callback, this.flag);
            case 1:
                return ChatComponentsKt.chatHeaderClick(this.callback, this.flag);
            case 2:
                return ChatComponentsKt.chatHeaderAction(this.callback, this.flag);
            case 3:
                // The callback runs before the flag is cleared, so it still observes the flag's
                // earlier value.
                this.callback.invoke();
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any tag outside 0 to 4, including negative values, falls through to this branch.
            default:
                this.callback.invoke();
                IntelligenceInputKt.writeFlag(this.flag, true);
                return Unit.INSTANCE;
        }
    }
}
