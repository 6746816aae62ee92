/*
 * Two shared scope providers: kind 0 runs on the IO dispatcher, kind 1 on the main dispatcher.
 */
package app.coroutines4;

public abstract class CoroutineContexts {

    public static final DispatcherContextProvider ioContext = new DispatcherContextProvider(0);

    public static final DispatcherContextProvider mainContext = new DispatcherContextProvider(1);
}
