/*
 * Sends one Compose restart call to one of thirty static preview functions. A fixed index chooses
 * the function and a fixed int is passed along with the call. Each invoke casts the first argument
 * to a Composer and unboxes the second as an int. It passes the captured int, the composer and
 * that int to the selected function and returns that function's result. Both fields are final, so
 * an instance always routes the same way.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StatisticAndSeparatorPreviewLambda implements Function2 {
    /**
     * Chooses the target. The values 0 to 28 each have their own case; any other value, including
     * negatives and numbers above 29, reaches the default.
     */
    public final int index;
    /**
     * Forwarded unchanged as the first argument of the selected function.
     */
    public final int value;

    /**
     * Argument order is the reverse of field order: the first argument becomes value and the
     * second becomes index, so new StatisticAndSeparatorPreviewLambda(7, 12) runs case 12 with 7
     * as its value.
     */
    public StatisticAndSeparatorPreviewLambda(int i, int i2) {
        this.index = i2;
        this.value = i;
    }

    /**
     * A non-Composer first argument or non-Integer second argument throws ClassCastException. A
     * null second argument throws NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Targets by class: 0 to 4 SectionHeaderUIPreviewKt, 5 to 9 SelectableUIPreviewKt, 10 to
        // 14 SeparatorUIPreviewKt, 15 to 22 StatisticScrollableUIPreviewKt, and 23 to 29
        // StatisticUIPreviewKt.
        switch (this.index) {
            case 0:
                return SectionHeaderUIPreviewKt.restartPreview0(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SectionHeaderUIPreviewKt.restartPreview1(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SectionHeaderUIPreviewKt.restartPreview2(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SectionHeaderUIPreviewKt.restartPreview3(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return SectionHeaderUIPreviewKt.restartPreview4(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return SelectableUIPreviewKt.restartPreview5(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SelectableUIPreviewKt.restartPreview6(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SelectableUIPreviewKt.restartPreview7(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return SelectableUIPreviewKt.restartPreview8(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return SelectableUIPreviewKt.restartPreview9(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return SeparatorUIPreviewKt.restartPreview10(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return SeparatorUIPreviewKt.restartPreview11(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return SeparatorUIPreviewKt.restartPreview12(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return SeparatorUIPreviewKt.restartPreview13(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return SeparatorUIPreviewKt.restartPreview14(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return StatisticScrollableUIPreviewKt.restartPreview15(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return StatisticScrollableUIPreviewKt.restartPreview16(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return StatisticScrollableUIPreviewKt.restartPreview17(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return StatisticScrollableUIPreviewKt.restartPreview18(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return StatisticScrollableUIPreviewKt.restartPreview19(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return StatisticScrollableUIPreviewKt.restartPreview20(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return StatisticScrollableUIPreviewKt.restartPreview21(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return StatisticScrollableUIPreviewKt.restartPreview22(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return StatisticUIPreviewKt.restartPreview23(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return StatisticUIPreviewKt.restartPreview24(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return StatisticUIPreviewKt.restartPreview25(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return StatisticUIPreviewKt.restartPreview26(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return StatisticUIPreviewKt.restartPreview27(this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return StatisticUIPreviewKt.restartPreview28(this.value, (Composer) obj, ((Integer) obj2).intValue());
            // Reached for index 29 and for every value outside 0 to 28, so an index of 30 also
            // runs restartPreview29.
            default:
                return StatisticUIPreviewKt.restartPreview29(this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
