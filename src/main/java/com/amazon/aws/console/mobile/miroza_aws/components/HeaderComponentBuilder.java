/*
 * Gathers header settings, an image and a description text, along with the shared ComponentScope
 * state, and build turns them into a HeaderComponent with type and id defaults filled in.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import app.list.ListItem;

public final class HeaderComponentBuilder extends ComponentScope {
    public static final int $stable = 8;
    /**
     * Stays null unless descriptionText is called, and is handed to the component as it is.
     */
    private String descriptionText;
    /**
     * Starts empty, so a header built without calling image passes an empty string.
     */
    private String image = "";

    public final void image(String value) {
        this.image = value;
    }

    public final void descriptionText(String value) {
        this.descriptionText = value;
    }

    @Override
    public ListItem build() {
        String type = getType();
        // A blank type, empty or only spaces, becomes "header"; for example type "  " with no id
        // or title yields both type and id "header".
        if (StringsKt.isBlank(getType())) {
            type = "header";
        }
        String id = getId();
        // The id fallback uses the defaulted type when id and title are both null.
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = type;
            }
        }
        // 26624: bit mask of the constructor parameters left at their defaults
        return new HeaderComponent(type, id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, getStyle(), false, null, this.image, this.descriptionText);
    }
}
