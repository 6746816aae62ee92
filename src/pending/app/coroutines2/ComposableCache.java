package app.coroutines2;

import lambdas.ComposableLambda;

/**
 * Shared composable lambda built from case 0 of ComposableLambdaWrapper.
 */
public abstract class ComposableCache {
    /**
     * Built once and shared; the integer is the lambda's fixed key and must stay stable between
     * compositions.
     */
    public static final ComposableLambda composableLambda = 
        new ComposableLambda(new ComposableLambdaWrapper(0), false, 2008234995);
}
