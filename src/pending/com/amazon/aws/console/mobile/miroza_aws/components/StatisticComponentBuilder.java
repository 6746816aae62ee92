package com.amazon.aws.console.mobile.miroza_aws.components;

public final class StatisticComponentBuilder extends qh.ComponentScope {
    public static final int $stable = 8;
    private StatusCategories dataStatusCategories;
    private boolean ignoreTitle;
    private boolean truncated;
    private String type;

    public StatisticComponentBuilder(String type) {
        this.type = type;
    }

    @Override
    public StatisticComponent build() {
        // The id resolves from id, then title, then the raw type.
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = getType();
            }
        }
        // A type matching gt.q_2.M is replaced by "statistic". Unlike the row-builder fallbacks,
        // this one also forwards getStyle().
        return new StatisticComponent(gt.q_2.M(getType()) ? "statistic" : getType(), id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, getStyle(), null, dataStatusCategories, null, truncated, ignoreTitle, 43008, null);
    }

    public final void dataStatusCategories(StatusCategories statusCategories) {
        dataStatusCategories = statusCategories;
    }

    @Override
    public String getType() {
        return this.type;
    }

    public final void ignoreTitle(boolean ignoreTitle) {
        this.ignoreTitle = ignoreTitle;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public final void truncated(boolean truncated) {
        this.truncated = truncated;
    }
}
