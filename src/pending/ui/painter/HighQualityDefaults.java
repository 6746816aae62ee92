/*
 * Builds one shared CompositionKey at class load from an ArityFunction created with 7.
 */
package ui.painter;

import app.list.ArityFunction;
import runtime.CompositionKey;

public abstract class HighQualityDefaults {
    public static final CompositionKey sampler;

    static {
        ArityFunction factory = new ArityFunction(7);
        sampler = new CompositionKey(factory);
    }
}
