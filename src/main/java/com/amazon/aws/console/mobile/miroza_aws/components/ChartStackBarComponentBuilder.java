/*
 * Gathers stacked-bar chart data (points, labels and two text labels) plus the common
 * ComponentScope fields, and builds a ChartStackBarComponent from them. The type is passed through
 * unchanged, with no blank-type substitute.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import java.util.List;

public final class ChartStackBarComponentBuilder extends com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope {
    public static final int $stable = 8;
    private List<StackChartPoint> points = null;
    private List<String> labels = null;
    /**
     * If the block never sets them, dataLabel defaults to "Data" and errorLabel to an empty
     * string.
     */
    private String dataLabel = "Data";
    private String errorLabel = "";

    @Override
    public app.list.ListItem build() {
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = getType();
            }
        }
        return new ChartStackBarComponent(getType(), id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, null, Boolean.FALSE, null, points, labels, dataLabel, errorLabel);
    }

    public final void dataLabel(String dataLabel) {
        this.dataLabel = dataLabel;
    }

    public final void errorLabel(String errorLabel) {
        this.errorLabel = errorLabel;
    }

    public final void labels(List<String> list) {
        labels = list;
    }

    public final void points(List<StackChartPoint> list) {
        points = list;
    }

    /**
     * These no-argument overloads reset labels and points to null, which is the same state as a
     * new builder.
     */
    public final void labels() {
        labels = null;
    }

    public final void points() {
        points = null;
    }
}
