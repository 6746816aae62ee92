/*
 * Collects dropdown settings on top of the shared ComponentScope state and turns them into a
 * DropdownComponent when build is called.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.list.ListItem;

public final class DropdownComponentBuilder extends ComponentScope {
    public static final int $stable = 8;
    private String value = "";
    private String input = "";

    /**
     * Stores the string handed to the component as its input argument; it stays empty until this
     * is called.
     */
    public final void input(String value) {
        this.input = value;
    }

    @Override
    public ListItem build() {
        String type = getType();
        String id = getId();
        // The id falls back to the title and then to the type, and unlike the header builder a
        // blank type is passed on unchanged.
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = getType();
            }
        }
        // 157696: bit mask of the constructor parameters left at their defaults
        return new DropdownComponent(type, id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, getStyle(), false, null, this.input, this.value, false);
    }
}
