package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class RowButtonDsl {
    public static final app.list.ListItem rowButtonComponent(kotlin.jvm.functions.Function1 block) {
        // The builder starts with type "rowButtons". Only a type that isBlank matches would fall
        // back to "row".
        final RowButtonComponentBuilder rowButtonComponentBuilder = new RowButtonComponentBuilder("rowButtons");
        block.invoke(rowButtonComponentBuilder);
        return rowButtonComponentBuilder.build();
    }
}
