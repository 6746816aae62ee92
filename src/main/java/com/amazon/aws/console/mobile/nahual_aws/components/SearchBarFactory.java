/*
 * Starts a SearchBarBuilder with type "searchBar", lets the caller's block configure it, and
 * returns the build result cast to SearchBarComponent.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class SearchBarFactory {
    public static final SearchBarComponent searchBarComponent(Function1 function1) {
        // A null block throws NullPointerException here, before a builder exists.
        function1.getClass();
        SearchBarBuilder searchBarBuilder = new SearchBarBuilder("searchBar");
        function1.invoke(searchBarBuilder);
        ListItem build = searchBarBuilder.build();
        build.getClass();
        return (SearchBarComponent) build;
    }
}
