/*
 * Renders one page of a tab bar for a captured component and listener. Each call unboxes the page
 * index and changed flags, then forwards them with the scope and composer to the page content
 * composable.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent;
import miroza.ext.ChartEventListener;
import r2.Composer;
import xs.Function4;

public final class TabBarComposableLambda implements Function4 {
    public final TabBarComponent component;
    public final ChartEventListener actions;
    public TabBarComposableLambda(ChartEventListener actions, TabBarComponent component) {
        this.component = component;
        this.actions = actions;
    }
    @Override public Object invoke(Object o1_2, Object o2_2, Object o3_2, Object o4_2) {
        o1.s_2 scope = (o1.s_2) o1_2;
        // The index is used as given; nothing here checks it against the tab count.
        int page = ((Integer) o2_2).intValue();
        Composer composer = (Composer) o3_2;
        // A null second or fourth argument throws on unboxing before the page content runs.
        int changed = ((Integer) o4_2).intValue();
        return TabBarUIKt.tabPageContent(component, actions, scope, page, composer, changed);
    }
}
