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
    private Boolean required;
    private String type;

    public TextViewBuilder(String str) {
        str.getClass();
        this.type = str;
        // The keypad defaults to Unknown unless the block sets one.
        this.keyboardType = KeypadType.Unknown;
    }

    @Override
    public ListItem build() {
        ListItem component;
        String type2 = getType();
        // A blank type falls back to "textview".
        String str = StringsKt.isBlank(type2) ? "textview" : type2;
        String id = getId();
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
        Boolean bool = this.required;
        // An unset required flag, null, is treated as false.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        KeypadType keypadType = this.keyboardType;
        String style = getStyle();
        // Here required is passed on, unlike in the text field builder.
        component = new TextViewComponent(str, str2, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target, false, style, false, null, str3, str4, booleanValue, keypadType);

        return component;
    }

    @Override
    public String getType() {
        return this.type;
    }

    public final void input(String str) {
        this.input = str;
    }

    public final void keyboardType(KeypadType keypadType) {
        keypadType.getClass();
        this.keyboardType = keypadType;
    }

    public final void placeholder(String str) {
        this.placeholder = str;
    }

    public final void required(Boolean bool) {
        this.required = bool;
    }

    @Override
    public void setType(String str) {
        // A null type throws, so the type stays non-null.
        str.getClass();
        this.type = str;
    }
}
