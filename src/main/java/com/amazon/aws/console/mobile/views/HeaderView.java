/*
 * Hosts a Compose view that renders a header list item, with chart events forwarded to the given
 * listener.
 */
package com.amazon.aws.console.mobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ComposeViewBinding;
import app.list.ListItem;
import app.ui3.HeaderContentLambda;

import miroza.ext.ChartEventListener;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public class HeaderView extends FrameLayout {
    public static final int $stable = 0;
    public ListItem headerComponent;
    /**
     * Field initializers run after the super constructor, so the Compose binding is inflated into
     * this frame whichever constructor is used.
     */
    public final ComposeViewBinding binding = ComposeViewBinding.inflate(LayoutInflater.from(getContext()), this);

    public HeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void bindComponent(ListItem listItem, ChartEventListener chartEventListener) {
        this.headerComponent = listItem;
        // Stores the item first, then replaces the Compose content with content built from the
        // same item and listener.
        this.binding.composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(967801289, true, new HeaderContentLambda(listItem, chartEventListener, 3)));
    }

    public final ComposeViewBinding getBinding() {
        return this.binding;
    }

    public final ListItem getHeaderComponent() {
        return this.headerComponent;
    }

    public final void setHeaderComponent(ListItem listItem) {
        // Only updates the field; the rendered content changes only through bindComponent.
        this.headerComponent = listItem;
    }

    public HeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
    }
}
