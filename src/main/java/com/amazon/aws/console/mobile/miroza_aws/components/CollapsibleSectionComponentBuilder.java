/*
 * Builds a CollapsibleSectionComponent from ComponentScope fields plus three section settings, and
 * substitutes "collapsibleSection" for a blank type.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public final class CollapsibleSectionComponentBuilder extends com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope {
    public static final int $stable = 8;
    /**
     * A new section starts collapsed and with a divider. lazyChildrenLayout stays null unless it
     * is set.
     */
    private boolean collapsed = true;
    private boolean showDivider = true;
    private String lazyChildrenLayout = null;

    @Override
    public app.list.ListItem build() {
        // The type is read once, before the id fallback. If id and title are both null and the
        // type is "  ", the id becomes "  " while the passed type becomes "collapsibleSection".
        String type = getType();
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = getType();
            }
        }
        return new CollapsibleSectionComponent(kotlin.text.StringsKt.isBlank(type) ? "collapsibleSection" : type, id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, null, Boolean.FALSE, null, collapsed, showDivider, lazyChildrenLayout);
    }

    public final void collapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public final void lazyChildrenLayout(String lazyChildrenLayout) {
        this.lazyChildrenLayout = lazyChildrenLayout;
    }

    public final void showDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
