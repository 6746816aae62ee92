/*
 * Creates a TextFieldBuilder typed "textfield" and applies the caller's block. It returns the
 * built item cast to TextFieldComponent, which TextFieldBuilder.build always creates.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class TextFieldFactory {

    public static final TextFieldComponent textFieldComponent(Function1 builder) {
        // A null block throws NullPointerException before a builder is created.
        builder.getClass();
        TextFieldBuilder textFieldBuilder = new TextFieldBuilder("textfield");
        builder.invoke(textFieldBuilder);
        ListItem build = textFieldBuilder.build();
        build.getClass();
        return (TextFieldComponent) build;
    }
}
