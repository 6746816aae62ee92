/*
 * Creates a fresh DropdownComponentBuilder, lets the caller's block configure it, builds it and
 * casts the resulting ListItem to DropdownComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

public abstract class DropdownComponentKt {
    public static final DropdownComponent dropdownComponent(Function1 block) {
        DropdownComponentBuilder builder = new DropdownComponentBuilder();
        block.invoke(builder);
        ListItem item = builder.build();
        return (DropdownComponent) item;
    }
}
