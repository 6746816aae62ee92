/*
 * A two-argument callback that unpacks a composer and an int and forwards them, with a captured
 * label text and click callback, to one of five button functions picked by variant. Variants 0 and
 * 1 go to the guard dialog's padded and text buttons, 2 and 3 go to the alert dialog functions,
 * and any other value goes to ActionButton.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlertDialogKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ErrorPageUIKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CostDialogLambda implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 onClick;

    /**
     * The two constructors differ only in parameter order. Both store the same three fields, so
     * either can build any variant.
     */
    public CostDialogLambda(Function0 function0, String str, int i) {
        this.variant = i;
        this.onClick = function0;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        // The second argument is unboxed from Integer, so passing null or a non-Integer fails here
        // before any branch runs.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return CostResourceModalDialogKt.guardDialogPaddedButton(this.text, this.onClick, composer, intValue);
            case 1:
                return CostResourceModalDialogKt.guardDialogTextButton(this.text, this.onClick, composer, intValue);
            case 2:
                return AlertDialogKt.confirmationSupport(this.text, this.onClick, composer, intValue);
            case 3:
                return AlertDialogKt.confirmButton(this.text, this.onClick, composer, intValue);
            default:
                return ErrorPageUIKt.ActionButton(this.text, this.onClick, composer, intValue);
        }
    }

    public CostDialogLambda(String str, Function0 function0, int i) {
        this.variant = i;
        this.text = str;
        this.onClick = function0;
    }
}
