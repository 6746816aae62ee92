/*
 * Creates an IconSplitBuilder with type "iconSplit", runs the caller's block on it and returns the
 * built ListItem without casting.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

public abstract class IconSplitComponentKt {
    public static final ListItem iconSplitComponent(Function1 block) {
        IconSplitBuilder builder = new IconSplitBuilder("iconSplit");
        block.invoke(builder);
        return builder.build();
    }
}
