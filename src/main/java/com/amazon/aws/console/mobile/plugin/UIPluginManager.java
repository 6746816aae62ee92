package com.amazon.aws.console.mobile.plugin;

import java.util.ArrayList;
import java.util.List;

/** The one registry of the UI plug-ins the host activity created. */
public final class UIPluginManager {
    private static final UIPluginManager INSTANCE = new UIPluginManager();

    private final List<UIPlugin> plugins = new ArrayList<UIPlugin>();

    private UIPluginManager() {
    }

    public static UIPluginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addPlugin(UIPlugin plugin) {
        plugins.add(plugin);
    }

    /** The registered plug-in of exactly that class, or null when none is registered. */
    public synchronized UIPlugin getPluginByClass(Class<? extends UIPlugin> type) {
        for (UIPlugin plugin : plugins) {
            if (plugin.getClass() == type) {
                return plugin;
            }
        }
        return null;
    }
}
