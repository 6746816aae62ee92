/*
 * Creates a HeaderComponentBuilder, runs the caller's block on it, builds it and casts the
 * resulting ListItem to HeaderComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

public abstract class HeaderComponentKt {
    public static final HeaderComponent headerComponent(Function1 block) {
        HeaderComponentBuilder builder = new HeaderComponentBuilder();
        block.invoke(builder);
        ListItem item = builder.build();
        return (HeaderComponent) item;
    }
}
