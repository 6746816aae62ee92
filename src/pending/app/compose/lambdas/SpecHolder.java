/*
 * Holds two shared ComposableLambda wrappers around the mode 0 and mode 1 ModeLambda instances,
 * built once when the class loads.
 */
package app.compose.lambdas;

import composition.ComposableLambda;

public abstract class SpecHolder {
    
    public static final ComposableLambda unselected;
    public static final ComposableLambda selected;

    static {
        unselected = new ComposableLambda(ModeLambda.zero, false, -449689539);
        selected = new ComposableLambda(ModeLambda.one, false, 591785369);
    }

}
