/*
 * Holds a selector and one r2.v0 value, and on invoke passes that value to one of twenty-three
 * menu, picker, debug or search bar functions. It returns whatever the chosen function returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

// Zero-argument callback that passes the captured state to the function picked by the selector.
public final class ThunkInvoker implements xs.a_2 {
    /**
     * Values 0 through 21 each pick a named target; any other value, negatives included, calls
     * SearchBarWithChipsUIKt.closeFilterMenu.
     */
    public final int selector;
    /**
     * The same r2.v0 instance goes to whichever target runs; this class never reads or replaces
     * it, so the targets own any change made to its state.
     */
    public final r2.v0 arg;

    public ThunkInvoker(int selector, r2.v0 arg) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Two targets share the name dismissMenu, in ACMADropdownMenuKt and ACMAMenuSelectorKt, so
        // the selector number alone tells them apart.
        switch (selector) {
            case 0:
                return ACMADropdownMenuKt.dismissMenu(arg);
            case 1:
                return ACMAMenuSelectorKt.openMenu(arg);
            case 2:
                return ACMAMenuSelectorKt.dismissMenu(arg);
            case 3:
                return AbsoluteTimeSpanComponentKt.showStartPicker(arg);
            case 4:
                return AbsoluteTimeSpanComponentKt.showEndPicker(arg);
            case 5:
                return AbsoluteTimeSpanComponentKt.dismissDialog(arg);
            case 6:
                return AbsoluteTimeSpanComponentKt.hideDatePicker(arg);
            case 7:
                return AbsoluteTimeSpanComponentKt.clearPickerFlag(arg);
            case 8:
                return AbsoluteTimeSpanComponentKt.toggleVisibility(arg);
            case 9:
                return AbsoluteTimeSpanComponentKt.hideTimePicker(arg);
            case 10:
                return ButtonUIKt.closeMenu(arg);
            case 11:
                return ButtonUIKt.dismissMenu(arg);
            case 12:
                return ButtonUIKt.openMenu(arg);
            case 13:
                return ComposeChartWithDatePickerKt.onCustomTimeRangeDismissed(arg);
            case 14:
                return DebugUIKt.hideDebugVisibility(arg);
            case 15:
                return DebugUIKt.toggleDebugVisibility(arg);
            case 16:
                return SearchBarUIKt.clearFilterSelection(arg);
            case 17:
                return SearchBarUIKt.hideFilterMenu(arg);
            case 18:
                return SearchBarUIKt.collapseSearch(arg);
            case 19:
                return SearchBarUIKt.activateSearch(arg);
            case 20:
                return SearchBarWithChipsUIKt.dismissFilterMenu(arg);
            case 21:
                return SearchBarWithChipsUIKt.openFilterMenu(arg);
            default:
                return SearchBarWithChipsUIKt.closeFilterMenu(arg);
        }
    }
}
