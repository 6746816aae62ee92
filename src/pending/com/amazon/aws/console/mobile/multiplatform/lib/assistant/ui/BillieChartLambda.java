/*
 * Adapts one of ten BillieCostChartComponentKt chart functions to the two-argument p_2 interface,
 * choosing the target by the caseIndex fixed at construction. The constructor captures a chart
 * spec, a p_2 content value and an index. invoke casts its first argument to r2.l and unboxes its
 * second as an Integer. It forwards all five values to the selected function and returns that
 * function's result unchanged, so one class serves several callbacks that differ only in their
 * target.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec;

import xs.p_2;

public final class BillieChartLambda implements p_2 {
    /**
     * Selects the target in invoke. Each of 0 through 8 maps to its own named function, and any
     * other value, including a negative one, falls through to piePlotComposable.
     */
    public final int caseIndex;
    public final BillieChartSpec chartSpec;
    public final p_2 content;
    public final int index;

    public BillieChartLambda(BillieChartSpec chartSpec,
                             p_2 content, int index,
                             int caseIndex) {
        this.caseIndex = caseIndex;
        this.chartSpec = chartSpec;
        this.content = content;
        this.index = index;
    }

    /**
     * Neither argument is checked before the casts. A first argument that is not an r2.l, or a
     * second that is not an Integer, throws ClassCastException, and a null second argument throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object pvert,
                               Object pparPlotParamJava) {
        int caseIndex1 = caseIndex;

        switch (caseIndex1) {
            case 1:
                r2.l composer1 = (r2.l) pvert;

                return BillieCostChartComponentKt.verticalBarPlot2(chartSpec,
                        content, index
                        , composer1, ((Integer) pparPlotParamJava).intValue());
            case 2:

                r2.l composer2 = (r2.l) pvert;

                return BillieCostChartComponentKt.stackedHorizontalPlot2(chartSpec,
                        content, index
                        , composer2, ((Integer) pparPlotParamJava).intValue());
            case 3:
                r2.l composer3 = (r2.l) pvert;

                return BillieCostChartComponentKt.areaPlot2(chartSpec, content,
                        index, composer3,
                        ((Integer) pparPlotParamJava).intValue());
            case 4:

                r2.l composer4 = (r2.l) pvert;

                return BillieCostChartComponentKt.piePlot2(chartSpec, content,
                        index, composer4,
                        ((Integer) pparPlotParamJava).intValue());
            case 5:
                r2.l composer5 = (r2.l) pvert;

                return BillieCostChartComponentKt.areaPlot4(chartSpec, content,
                        index, composer5, ((Integer) pparPlotParamJava).intValue());
            // Case 0 is listed after case 5, but the order of switch labels has no effect; only
            // the value decides the branch.
            case 0:

                r2.l composer = (r2.l) pvert;

                return BillieCostChartComponentKt.verticalBarChart(chartSpec,
                        content, index
                        , composer, ((Integer) pparPlotParamJava).intValue());
            case 6:

                r2.l composer6 = (r2.l) pvert;

                return BillieCostChartComponentKt.linePlotBlock(chartSpec, content,
                        index, composer6,
                        ((Integer) pparPlotParamJava).intValue());
            case 7:
                r2.l composer7 = (r2.l) pvert;

                return BillieCostChartComponentKt.linePlotAt(chartSpec, content,
                        index, composer7,
                        ((Integer) pparPlotParamJava).intValue());
            case 8:

                r2.l composer8 = (r2.l) pvert;

                return BillieCostChartComponentKt.stackedVerticalPlot2(chartSpec,
                        content, index
                        , composer8, ((Integer) pparPlotParamJava).intValue());


            // Reached for caseIndex 9 and for every value outside 0 to 8; for example, caseIndex
            // 12 renders through piePlotComposable.
            default:

                r2.l composer9 = (r2.l) pvert;

                return BillieCostChartComponentKt.piePlotComposable(chartSpec, content,
                        index
                        , composer9, ((Integer) pparPlotParamJava).intValue());

        }

    }
}
