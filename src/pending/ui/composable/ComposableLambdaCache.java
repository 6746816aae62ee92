/*
 * Creates, once at class initialization, the ComposableLambda stored in cache, wrapping
 * ComposableFunction5.zeroInstance with false and a fixed integer key.
 */
package ui.composable;

import lambdas.ComposableLambda;

public abstract class ComposableLambdaCache {

    public static final ComposableLambda cache;

    static {
        ComposableFunction5 function5 = ComposableFunction5.zeroInstance;
        cache = new ComposableLambda(function5, false, -2063790006);
        ComposableFunction5 function52 = ComposableFunction5.oneInstance;
        new ComposableLambda(function52, false, -322200773);
    }
}
