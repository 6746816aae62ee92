/*
 * Supplies the item content for the custom key row: called with a lazy list scope, it registers
 * one item per entry in the shared custom key list and gives each item the same button content
 * built from the captured handler, arrow flags and colors.
 */
package app.terminal;

import com.amazon.aws.console.mobile.model.CustomKey;

import app.lazy.LazyScope;

import app.wiring.ModuleLambda;

import is.Unit;

import xs.Function1;

import z2.ComposableLambda;

public final class CustomKeyRowContent implements Function1 {
    public final long $activeColor;
    public final boolean $arrowDownActive;
    public final boolean $arrowRightActive;
    public final long $hoverColor;
    public final long $inactiveColor;
    public final Function1 $onClick;
    public final long $pressedColor;

    public CustomKeyRowContent(Function1 function1, boolean z, long j, long j2, boolean z2, long j3, long j4) {
        this.$onClick = function1;
        this.$arrowDownActive = z;
        this.$activeColor = j;
        this.$inactiveColor = j2;
        this.$arrowRightActive = z2;
        this.$hoverColor = j3;
        this.$pressedColor = j4;
    }

    @Override // xs.Function1
    public final Object invoke(Object obj) {
        LazyScope lazyScope = (LazyScope) obj;
        lazyScope.getClass();
        // The count is read on each call, so the number of items follows the list size and each
        // index later passed to CustomKeyButtonContent stays inside the list.
        int size = CustomKey.Companion.getCUSTOM_KEY_LIST().size();
        ModuleLambda moduleLambda = new ModuleLambda(13);
        Function1 function1 = this.$onClick;
        boolean z = this.$arrowDownActive;
        long j = this.$activeColor;
        long j2 = this.$inactiveColor;
        boolean z2 = this.$arrowRightActive;
        long j3 = this.$hoverColor;
        long j4 = this.$pressedColor;
        CustomKeyButtonContent buttonContent;
        // A new button content object is built on every call and wrapped in a composable lambda,
        // which the row uses to draw each item.
        buttonContent = new CustomKeyButtonContent(function1, z, j, j2, z2, j3, j4);
        LazyScope.items(lazyScope, size, moduleLambda, new ComposableLambda(buttonContent, true, -1281790556), 10);
        return Unit.instance;
    }
}
