/*
 * Builds one shared CompositionKey at class load from an ArityFunction created with 6.
 */
package ui.painter;

import app.list.ArityFunction;
import runtime.CompositionKey;

public abstract class LowQualityDefaults {
    public static final CompositionKey sampler;

    static {
        ArityFunction factory = new ArityFunction(6);
        sampler = new CompositionKey(factory);
    }
}
