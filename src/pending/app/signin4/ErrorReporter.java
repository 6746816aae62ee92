/*
 * Holds an event list and a kind-7 SwitchingFunction2 handler bound to this reporter.
 */
package app.signin4;

import java.util.ArrayList;

import app.signin3.SwitchingFunction2;

public final class ErrorReporter {

    public final ArrayList events = new ArrayList();

    public final SwitchingFunction2 handler = new SwitchingFunction2(7, this);


}
