/*
 * Collects text input settings on top of the ComponentScope fields and passes them to a
 * TextFieldComponent in build. The settings are initial input, placeholder, hint, a required flag,
 * keypad type, length and line limits, a validation pattern and a keyboard action. The type lives
 * in its own field, set by the constructor and setType and returned by getType. All text-specific
 * values except keyboardType may be null and are forwarded as they are. keyboardType starts at
 * KeypadType.Unknown, and its setter rejects null.
 */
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

    public static final int $stable = 8;
    private String hint;
    private String input;
    private String keyboardAction;
    private KeypadType keyboardType;
    /**
     * maxLength and maxLines are held as strings and passed on without parsing or range checks.
     */
    private String maxLength;
    private String maxLines;
    private String placeholder;
    /**
     * Boxed, so it can be null, meaning never set or set to null explicitly.
     */
    private Boolean required;
    private String type;
    private String validationRegex;

    public TextFieldBuilder(String type) {
        type.getClass();
        this.type = type;
        // Starting at Unknown keeps the keypad type non-null even if keyboardType is never called.
        this.keyboardType = KeypadType.Unknown;
    }

    @Override
    public ListItem build() {
        ListItem component;
        String type = getType();
        // Only a blank type becomes "textfield"; any other value is used as is.
        String componentType = StringsKt.isBlank(type) ? "textfield" : type;
        String id = getId();
        if (id == null && (id = getTitle()) == null) {
            // The fallback uses the raw type, not componentType, so a blank type with no id or
            // title yields a blank id.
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
        KeypadType keypadType = this.keyboardType;
        String style = getStyle();
        // The required field is collected by its setter and passed on here; a null value is
        // treated as false.
        component = new TextFieldComponent(componentType, id, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target, false, style, false, null, this.input, this.placeholder, Boolean.TRUE.equals(this.required), keypadType, this.hint, this.maxLength, this.maxLines, this.validationRegex, this.keyboardAction);

        return component;
    }

    @Override
    public String getType() {
        return this.type;
    }

    public final void hint(String hint) {
        this.hint = hint;
    }

    public final void input(String input) {
        this.input = input;
    }

    public final void keyboardAction(String keyboardAction) {
        this.keyboardAction = keyboardAction;
    }

    public final void keyboardType(KeypadType keypadType) {
        // Rejects null, keeping the non-null default set in the constructor intact.
        keypadType.getClass();
        this.keyboardType = keypadType;
    }

    public final void maxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public final void maxLines(String maxLines) {
        this.maxLines = maxLines;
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

    public final void validationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }
}
