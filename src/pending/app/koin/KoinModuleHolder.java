/*
 * Builds one vw.a_2 at class load by applying DispatchFunction1 variant 28 to it, then exposes it.
 */
package app.koin;

import app.dispatch2.DispatchFunction1;

public abstract class KoinModuleHolder {
    public static final vw.a_2 koinApp;

    static {
        DispatchFunction1 definitions = new DispatchFunction1(28);
        vw.a_2 module = new vw.a_2();
        definitions.invoke(module);
        koinApp = module;
    }
}
