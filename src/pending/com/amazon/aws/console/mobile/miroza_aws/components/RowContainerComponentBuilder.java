package com.amazon.aws.console.mobile.miroza_aws.components;

import java.util.List;

public final class RowContainerComponentBuilder extends qh.ComponentScope {
    public static final int $stable = 8;
    /**
     * Headers start as js.s_2.a rather than null, and isSpaced starts true.
     */
    private List<String> headers = js.s_2.a;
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
        // A type matching gt.q_2.M becomes "rowContainer". headers and isSpaced are passed last,
        // in this order.
        return new RowContainerComponent(gt.q_2.M(getType()) ? "rowContainer" : getType(), id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, null, null, null, headers, isSpaced, 30720, null);
    }

    public final void headers(List<String> list) {
        headers = list;
    }
}
