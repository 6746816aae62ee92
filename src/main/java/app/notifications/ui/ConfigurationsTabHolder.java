/*
 * Holds the fixed tab list for the configurations center, with Selected first and All second, so a
 * tab's list position is its index.
 */
package app.notifications.ui;

import kotlin.collections.CollectionsKt;

import com.amazon.aws.console.mobile.core.objects.ScreenTab;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterTabs;

import java.util.List;

public abstract class ConfigurationsTabHolder {
    public static final List tabs = CollectionsKt.listOf((Object[]) new ScreenTab[]{ConfigurationsCenterTabs.Selected.INSTANCE, ConfigurationsCenterTabs.All.INSTANCE});
    /**
     * Computed once at class initialization from the list, so it is 2 and always matches tabs.
     */
    public static final int tabCount = tabs.size();
}
