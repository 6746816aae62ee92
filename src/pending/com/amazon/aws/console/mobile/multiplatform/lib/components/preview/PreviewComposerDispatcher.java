/*
 * Maps a selector number, fixed at construction, onto one of thirty preview calls across the
 * statistic, tab bar, table, text field, text view and tooltip previews. Each call receives the
 * same stored int, followed by the two arguments given to invoke. Numbers 0 to 28 name a target
 * explicitly. Every other value, including negatives and 29 or higher, falls through to
 * tooltipPreviewThree. Both fields are final, so one instance always dispatches to the same target
 * with the same int.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

public final class PreviewComposerDispatcher implements xs.p_2 {
    /**
     * Moving a target to a different case number changes what every instance built with that
     * number renders, so existing numbers must stay put when targets are added.
     */
    public final int $arity;
    /**
     * Passed as the first argument to every target, ahead of the two invoke arguments.
     */
    public final int $param;

    /**
     * The selector comes last in the parameter list although it is assigned first, so new
     * PreviewComposerDispatcher(3, 0) stores 3 as $param and takes case 0.
     */
    public PreviewComposerDispatcher(int param, int arity) {
        this.$arity = arity;
        this.$param = param;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Example: $arity 9 reaches tablePreviewThree, while $arity 30 or -1 matches no case and
        // runs tooltipPreviewThree.
        switch (this.$arity) {
            case 0:
                // p0 must be an r2.l and p1 an Integer, or the cast throws ClassCastException
                // before the target runs; a null passes both casts unchanged.
                return StatisticUIPreviewKt.statisticPreviewOne(this.$param, (r2.l) p0, (Integer) p1);
            case 1:
                return StatisticUIPreviewKt.statisticPreviewTwo(this.$param, (r2.l) p0, (Integer) p1);
            case 2:
                return StatisticUIPreviewKt.statisticPreviewThree(this.$param, (r2.l) p0, (Integer) p1);
            case 3:
                return StatisticUIPreviewKt.statisticPreviewFour(this.$param, (r2.l) p0, (Integer) p1);
            case 4:
                return StatisticUIPreviewKt.statisticPreviewFive(this.$param, (r2.l) p0, (Integer) p1);
            case 5:
                return TabBarUIPreviewKt.tabBarPreviewOne(this.$param, (r2.l) p0, (Integer) p1);
            case 6:
                return TabBarUIPreviewKt.tabBarPreviewTwo(this.$param, (r2.l) p0, (Integer) p1);
            case 7:
                return TableUIPreviewKt.tablePreviewOne(this.$param, (r2.l) p0, (Integer) p1);
            case 8:
                return TableUIPreviewKt.tablePreviewTwo(this.$param, (r2.l) p0, (Integer) p1);
            case 9:
                return TableUIPreviewKt.tablePreviewThree(this.$param, (r2.l) p0, (Integer) p1);
            case 10:
                return TableUIPreviewKt.tablePreviewFour(this.$param, (r2.l) p0, (Integer) p1);
            case 11:
                return TableUIPreviewKt.tablePreviewFive(this.$param, (r2.l) p0, (Integer) p1);
            case 12:
                // Cases 12 to 21 map to text field previews One to Ten, so the preview's ordinal
                // is the case number minus 11.
                return TextFieldUIPreviewKt.textFieldPreviewOne(this.$param, (r2.l) p0, (Integer) p1);
            case 13:
                return TextFieldUIPreviewKt.textFieldPreviewTwo(this.$param, (r2.l) p0, (Integer) p1);
            case 14:
                return TextFieldUIPreviewKt.textFieldPreviewThree(this.$param, (r2.l) p0, (Integer) p1);
            case 15:
                return TextFieldUIPreviewKt.textFieldPreviewFour(this.$param, (r2.l) p0, (Integer) p1);
            case 16:
                return TextFieldUIPreviewKt.textFieldPreviewFive(this.$param, (r2.l) p0, (Integer) p1);
            case 17:
                return TextFieldUIPreviewKt.textFieldPreviewSix(this.$param, (r2.l) p0, (Integer) p1);
            case 18:
                return TextFieldUIPreviewKt.textFieldPreviewSeven(this.$param, (r2.l) p0, (Integer) p1);
            case 19:
                return TextFieldUIPreviewKt.textFieldPreviewEight(this.$param, (r2.l) p0, (Integer) p1);
            case 20:
                return TextFieldUIPreviewKt.textFieldPreviewNine(this.$param, (r2.l) p0, (Integer) p1);
            case 21:
                return TextFieldUIPreviewKt.textFieldPreviewTen(this.$param, (r2.l) p0, (Integer) p1);
            case 22:
                return TextViewUIPreviewKt.textViewPreviewOne(this.$param, (r2.l) p0, (Integer) p1);
            case 23:
                return TextViewUIPreviewKt.textViewPreviewTwo(this.$param, (r2.l) p0, (Integer) p1);
            case 24:
                return TextViewUIPreviewKt.textViewPreviewThree(this.$param, (r2.l) p0, (Integer) p1);
            case 25:
                return TextViewUIPreviewKt.textViewPreviewFour(this.$param, (r2.l) p0, (Integer) p1);
            case 26:
                return TextViewUIPreviewKt.textViewPreviewFive(this.$param, (r2.l) p0, (Integer) p1);
            case 27:
                return TooltipPreviewKt.tooltipPreviewOne(this.$param, (r2.l) p0, (Integer) p1);
            case 28:
                return TooltipPreviewKt.tooltipPreviewTwo(this.$param, (r2.l) p0, (Integer) p1);
            // Catches 29 and every unlisted value; adding a case 29 would take that number away
            // from tooltipPreviewThree.
            default:
                return TooltipPreviewKt.tooltipPreviewThree(this.$param, (r2.l) p0, (Integer) p1);
        }
    }
}
