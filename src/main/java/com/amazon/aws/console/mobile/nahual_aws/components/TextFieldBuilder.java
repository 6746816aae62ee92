package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType;
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent;

import app.action.ChainedAction;
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import app.list.Target;
import app.list.ListItem;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * DSL builder for generating instances of a {@code TextFieldComponent}.
 */
public final class TextFieldBuilder extends ComponentScope {

    /**
     * Public constant kept next to the builder's state; no shown code reads it.
     */
    public static final int $stable = 8;
    private String hint;
    private String input;
    private String keyboardAction;
    private KeypadType keyboardType;
    private String maxLength;
    private String maxLines;
    private String placeholder;
    private Boolean required;
    private String type;
    private String validationRegex;

    public TextFieldBuilder(String str) {
        // Calling getClass fails fast with a NullPointerException when the type is null, so the
        // builder never holds a null type.
        str.getClass();
        this.type = str;
        // Unknown is the keypad used when the DSL block never sets one.
        this.keyboardType = KeypadType.Unknown;
    }

    @Override
    public ListItem build() {
        ListItem component;
        String type2 = getType();
        // A blank type, such as one that is only whitespace, is replaced by "textfield", so the
        // component always has a non-blank type.
        String str = StringsKt.isBlank(type2) ? "textfield" : type2;
        String id = getId();
        // The id falls back to the title and then to the type. The type is non-null here, so the
        // id is never null.
        if (id == null && (id = getTitle()) == null) {
            id = getType();
        }
        String str2 = id;
        String title = getTitle();
        String subtitle = getSubtitle();
        String accessoryTitle = getAccessoryTitle();
        boolean isEnabled = isEnabled();
        boolean isHidden = isHidden();
        List<ListItem> children = getChildren();
        ChainedAction action = getAction();
        ChainedAction tooltip = getTooltip();
        Target target = getTarget();
        String str3 = this.input;
        String str4 = this.placeholder;
        KeypadType keypadType = this.keyboardType;
        String str5 = this.hint;
        String str6 = this.maxLength;
        String str7 = this.maxLines;
        String str8 = this.validationRegex;
        String str9 = this.keyboardAction;
        String style = getStyle();
        // The required field is collected by its setter and passed on here; a null value is
        // treated as false. 26624 is a bit mask telling the constructor
        // which earlier arguments to replace with their defaults.
        component = new TextFieldComponent(str, str2, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target, false, style, false, null, str3, str4, Boolean.TRUE.equals(this.required), keypadType, str5, str6, str7, str8, str9);

        return component;
    }

    @Override
    public String getType() {
        return this.type;
    }

    public final void hint(String str) {
        this.hint = str;
    }

    public final void input(String str) {
        this.input = str;
    }

    public final void keyboardAction(String str) {
        this.keyboardAction = str;
    }

    public final void keyboardType(KeypadType keypadType) {
        // Rejects a null keypad type by throwing before any assignment.
        keypadType.getClass();
        this.keyboardType = keypadType;
    }

    public final void maxLength(String str) {
        this.maxLength = str;
    }

    public final void maxLines(String str) {
        this.maxLines = str;
    }

    public final void placeholder(String str) {
        this.placeholder = str;
    }

    public final void required(Boolean bool) {
        this.required = bool;
    }

    @Override
    public void setType(String str) {
        // The type stays non-null; a null argument throws instead of clearing it.
        str.getClass();
        this.type = str;
    }

    public final void validationRegex(String str) {
        this.validationRegex = str;
    }
}
