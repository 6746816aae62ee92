/*
 * Makes a TextViewBuilder typed "textview", lets the caller's block configure it, and returns the
 * build result cast to TextViewComponent.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class TextViewFactory {

    public static final TextViewComponent textViewComponent(Function1 builder) {
        // getClass throws NullPointerException on a null block.
        builder.getClass();
        TextViewBuilder textViewBuilder = new TextViewBuilder("textview");
        builder.invoke(textViewBuilder);
        ListItem build = textViewBuilder.build();
        build.getClass();
        return (TextViewComponent) build;
    }
}
