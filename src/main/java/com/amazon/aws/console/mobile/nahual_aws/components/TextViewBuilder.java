/*
 * A smaller counterpart of TextFieldBuilder that carries input, placeholder, a required flag and a
 * keypad type into a TextViewComponent. Its type sits in a field set by the constructor and
 * setType and returned by getType. build falls back to "textview" only when that type is blank.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType;
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent;

import app.action.ChainedAction;
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import app.list.Target;
import app.list.ListItem;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * DSL builder for generating instances of a {@code TextViewComponent}.
 */
public final class TextViewBuilder extends ComponentScope {

    public static final int $stable = 8;
    private String input;
    private KeypadType keyboardType;
    private String placeholder;
    /**
     * Boxed so it can stay null; build maps null to false.
     */
    private Boolean required;
    private String type;

    public TextViewBuilder(String type) {
        type.getClass();
        this.type = type;
        // keyboardType is never null, because it starts at Unknown and its setter rejects null.
        this.keyboardType = KeypadType.Unknown;
    }

    @Override
    public ListItem build() {
        ListItem component;
        String type = getType();
        String componentType = StringsKt.isBlank(type) ? "textview" : type;
        String id = getId();
        if (id == null && (id = getTitle()) == null) {
            // The fallback is the raw type. With no id or title and type "textview", the id is
            // "textview"; with type "  ", it is "  ".
            id = getType();
        }
        String title = getTitle();
        String subtitle = getSubtitle();
        String accessoryTitle = getAccessoryTitle();
        boolean isEnabled = isEnabled();
        boolean isHidden = isHidden();
        List<ListItem> children = getChildren();
        ChainedAction action = getAction();
        ChainedAction tooltip = getTooltip();
        Target target = getTarget();
        Boolean bool = this.required;
        // null gives false, TRUE gives true and FALSE gives false.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        KeypadType keypadType = this.keyboardType;
        String style = getStyle();
        // False, false and null are fixed for constructor slots this builder does not expose,
        // while style comes from ComponentScope.
        component = new TextViewComponent(componentType, id, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target, false, style, false, null, this.input, this.placeholder, booleanValue, keypadType);

        return component;
    }

    @Override
    public String getType() {
        return this.type;
    }

    public final void input(String input) {
        this.input = input;
    }

    public final void keyboardType(KeypadType keypadType) {
        keypadType.getClass();
        // Throws NullPointerException for null.
        this.keyboardType = keypadType;
    }

    public final void placeholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public final void required(Boolean required) {
        this.required = required;
    }

    @Override
    public void setType(String type) {
        // Rejects null, so getType never returns null.
        type.getClass();
        this.type = type;
    }
}
