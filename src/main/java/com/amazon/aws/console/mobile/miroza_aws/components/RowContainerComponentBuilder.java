package com.amazon.aws.console.mobile.miroza_aws.components;

import java.util.List;

public final class RowContainerComponentBuilder extends com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope {
    public static final int $stable = 8;
    /**
     * Headers start as kotlin.collections.CollectionsKt.emptyList() rather than null, and isSpaced starts true.
     */
    private List<String> headers = kotlin.collections.CollectionsKt.emptyList();
    private boolean isSpaced = true;

    public final void arrangementBySpace(boolean isSpaced) {
        this.isSpaced = isSpaced;
    }

    @Override
    public app.list.ListItem build() {
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = getType();
            }
        }
        // A type matching isBlank becomes "rowContainer". headers and isSpaced are passed last,
        // in this order.
        return new RowContainerComponent(kotlin.text.StringsKt.isBlank(getType()) ? "rowContainer" : getType(), id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, null, false, null, headers, isSpaced);
    }

    public final void headers(List<String> list) {
        headers = list;
    }
}
