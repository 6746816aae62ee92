package com.amazon.aws.console.mobile.miroza_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import app.list.ListItem;

public final class TableBuilder extends ComponentScope {
    public static final int $stable = 8;
    /**
     * Headers default to an empty list, so a table with no headers call gets an empty list, not
     * null.
     */
    private List<String> headers = CollectionsKt.emptyList();

    public final void headers(List<String> value) {
        this.headers = value;
    }

    @Override
    public ListItem build() {
        // A blank type becomes table.
        String type = StringsKt.isBlank(getType()) ? "table" : getType();
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                // The id fallback uses the defaulted type when id and title are null.
                id = type;
            }
        }
        // 30720: bit mask of the constructor parameters left at their defaults
        return new TableComponent(type, id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, null, false, null, this.headers);
    }
}
