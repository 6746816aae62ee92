package app.di.modules;

import app.wiring2.ComponentConfigurator;

/**
 * Both modules are built once, when the class is first loaded.
 */
public abstract class Presets {
    public static final vw.a_2 primaryModule;
    public static final vw.a_2 secondaryModule;

    static {
        vw.a_2 module = new vw.a_2();
        // Selector 4 fills the primary module and 5 the secondary; swapping them swaps the two
        // presets.
        new ComponentConfigurator(4).invoke(module);
        primaryModule = module;
        vw.a_2 module2 = new vw.a_2();
        new ComponentConfigurator(5).invoke(module2);
        secondaryModule = module2;
    }
}
