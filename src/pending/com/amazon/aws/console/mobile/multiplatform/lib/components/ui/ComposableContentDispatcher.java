/*
 * Binds two captured values to one of three scoped content composables, forwarding the scope,
 * composer and changed flags on each call. Kind 0 renders the home screen widget's columns from
 * its model and colors, kind 1 the back-to-top button from its click action and modifier, and any
 * other kind a button's content from a list item and colors.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeScreenWidgetModel;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import g3.Modifier;
import app.list.ListItem;
import r2.Composer;
import xs.Function0;
import xs.Function3;

public final class ComposableContentDispatcher implements Function3 {
    /**
     * Model, click action or list item depending on kind; it is only cast inside invoke, so a
     * wrong type fails at call time.
     */
    public final Object valueA;
    public final int kind;
    /**
     * Color scheme for kinds 0 and 2, modifier for kind 1.
     */
    public final Object valueB;
    public ComposableContentDispatcher(int kind, Object modelData, Object colors) {
        this.kind = kind;
        this.valueA = modelData;
        this.valueB = colors;
    }
    @Override public Object invoke(Object a, Object b, Object c) {
    switch (kind) {
        case 0: return ACMAHomeScreenWidgetKt.homeScreenColumnsBody((HomeScreenWidgetModel) valueA, (ACMAColors.ExtendedColorScheme) valueB, (j1.z_2) a, (Composer) b, (Integer) c);
        case 1: return BackToTopButtonKt.backToTopContent((Function0) valueA, (Modifier) valueB, (a1.m0) a, (Composer) b, (Integer) c);
        default: return ButtonContainerUIKt.buttonContent((ListItem) valueA, (ACMAColors.ExtendedColorScheme) valueB, (j1.g2) a, (Composer) b, (Integer) c);
    }}
}
