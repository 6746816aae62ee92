/*
 * Collects a map from string keys to lists of ListItems, along with the shared ComponentScope
 * state, and build turns them into a TabBarComponent with type and id defaults.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import app.list.ListItem;

public final class TabBarBuilder extends ComponentScope {
    public static final int $stable = 8;
    /**
     * Starts as an empty map, so a tab bar built without calling tabs has no tabs; a given map is
     * passed on as it is.
     */
    private Map<String, ? extends List<? extends ListItem>> tabs = MapsKt.emptyMap();

    public final void tabs(Map<String, ? extends List<? extends ListItem>> value) {
        this.tabs = value;
    }

    @Override
    public ListItem build() {
        String type = getType();
        // A blank type becomes "tabBar", which the id fallback then also uses when id and title
        // are null.
        if (StringsKt.isBlank(type)) {
            type = "tabBar";
        }
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                // The id fallback uses the defaulted type when id and title are null.
                id = type;
            }
        }
        // 30720: bit mask of the constructor parameters left at their defaults
        return new TabBarComponent(type, id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, null, false, null, this.tabs);
    }
}
