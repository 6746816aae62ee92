/*
 * Builds two Koin modules once, when the class loads, by running ComponentConfigurator with
 * arguments 4 and 5 on fresh empty modules, and exposes each result as a constant.
 */
package app.di.modules;

import app.wiring2.ComponentConfigurator;

public abstract class Presets {
    public static final org.koin.core.module.Module primaryModule;
    public static final org.koin.core.module.Module secondaryModule;

    static {
        org.koin.core.module.Module module = new org.koin.core.module.Module();
        new ComponentConfigurator(4).invoke(module);
        primaryModule = module;
        org.koin.core.module.Module module2 = new org.koin.core.module.Module();
        new ComponentConfigurator(5).invoke(module2);
        secondaryModule = module2;
    }
}
