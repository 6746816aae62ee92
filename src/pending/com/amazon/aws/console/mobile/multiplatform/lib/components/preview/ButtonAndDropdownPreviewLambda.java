/*
 * Sends one Compose restart call to one of thirty static preview functions. A fixed index chooses
 * the function and a fixed int is passed along with the call. Both numbers are captured at
 * construction. Each invoke casts its two arguments to a Composer and an Integer, unboxes the
 * Integer, and passes the captured int, the composer and that int to the selected function,
 * returning whatever it returns. Both fields are final, so repeated invocations always route the
 * same way.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ButtonAndDropdownPreviewLambda implements Function2 {
    /**
     * Chooses the target in invoke. The values 0 to 28 each pick their own case; any other value,
     * negative ones included, falls to the default target.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument of whichever function is selected.
     */
    public final int value;

    /**
     * Argument order is the reverse of field order: the first argument becomes value and the
     * second becomes index, so new ButtonAndDropdownPreviewLambda(5, 2) routes to case 2 with 5 as
     * its value.
     */
    public ButtonAndDropdownPreviewLambda(int i, int i2) {
        this.index = i2;
        this.value = i;
    }

    /**
     * Throws ClassCastException if the first argument is not a Composer or the second is not an
     * Integer. Throws NullPointerException if the second is null, because it is unboxed with
     * intValue.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Targets are grouped by class: 0 to 1 ACMAComponentPreviewsKt, 2 to 4
        // ButtonContainerUIPreviewKt, 5 to 16 ButtonUIPreviewKt, 17 to 20
        // CollapsibleSectionUIPreviewKt, 21 ComposeChartPreviewsKt, 22 to 24
        // CustomTimeRangeSelectorViewPreviewKt, 25 to 26 DebugUIPreviewKt, and 27 to 29
        // DropdownUIPreviewKt.
        switch (this.index) {
            case 0:
                return ACMAComponentPreviewsKt.restartPreview0(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ACMAComponentPreviewsKt.restartPreview1(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ButtonContainerUIPreviewKt.restartPreview2(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ButtonContainerUIPreviewKt.restartPreview3(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ButtonContainerUIPreviewKt.restartPreview4(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ButtonUIPreviewKt.restartPreview5(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ButtonUIPreviewKt.restartPreview6(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ButtonUIPreviewKt.restartPreview7(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ButtonUIPreviewKt.restartPreview8(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ButtonUIPreviewKt.restartPreview9(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ButtonUIPreviewKt.restartPreview10(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ButtonUIPreviewKt.restartPreview11(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ButtonUIPreviewKt.restartPreview12(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ButtonUIPreviewKt.restartPreview13(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ButtonUIPreviewKt.restartPreview14(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ButtonUIPreviewKt.restartPreview15(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ButtonUIPreviewKt.restartPreview16(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return CollapsibleSectionUIPreviewKt.restartPreview17(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return CollapsibleSectionUIPreviewKt.restartPreview18(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return CollapsibleSectionUIPreviewKt.restartPreview19(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return CollapsibleSectionUIPreviewKt.restartPreview20(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposeChartPreviewsKt.restartPreview21(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return CustomTimeRangeSelectorViewPreviewKt.restartPreview22(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return CustomTimeRangeSelectorViewPreviewKt.restartPreview23(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return CustomTimeRangeSelectorViewPreviewKt.restartPreview24(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return DebugUIPreviewKt.restartPreview25(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return DebugUIPreviewKt.restartPreview26(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return DropdownUIPreviewKt.restartPreview27(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return DropdownUIPreviewKt.restartPreview28(this.value, (Composer) obj, ((Integer) obj2).intValue());
            // Reached for index 29 and for every index outside 0 to 28, so an index of 30 or -1
            // also runs restartPreview29.
            default:
                return DropdownUIPreviewKt.restartPreview29(this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
