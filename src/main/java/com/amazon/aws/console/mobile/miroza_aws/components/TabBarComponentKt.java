/*
 * Creates a TabBarBuilder, runs the caller's block on it, builds it and casts the resulting
 * ListItem to TabBarComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

public abstract class TabBarComponentKt {
    public static final TabBarComponent tabBarComponent(Function1 block) {
        TabBarBuilder builder = new TabBarBuilder();
        block.invoke(builder);
        ListItem item = builder.build();
        return (TabBarComponent) item;
    }
}
