/*
 * Holds tab data, a TabBarComponent and a ChartEventListener, and on invoke passes them with the
 * two call arguments to one of two TabBarUIKt functions. Selector 0 renders tab content, and any
 * other value renders the tab bar content.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent;

import miroza.ext.ChartEventListener;

// Composable lambda over a tab bar component; the selector picks the target.
public final class TabBarComposer implements xs.p_2 {
    /**
     * Only 0 is checked; every other value, including negatives, selects renderTabBarContent.
     */
    public final int selector;
    public final o1.z_2 tabs;
    public final TabBarComponent component;
    public final ChartEventListener config;

    public TabBarComposer(o1.z_2 tabs, TabBarComponent component, ChartEventListener config, int selector) {
        this.selector = selector;
        this.tabs = tabs;
        this.component = component;
        this.config = config;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (selector) {
            // A null second argument throws NullPointerException when unboxed, before either
            // target runs.
            case 0: return TabBarUIKt.renderTabContent(tabs, component, config, (r2.l) o1, ((Integer) o2).intValue());
            default:
                return TabBarUIKt.renderTabBarContent(tabs, component, config, (r2.l) o1, ((Integer) o2).intValue());
        }
    }
}
