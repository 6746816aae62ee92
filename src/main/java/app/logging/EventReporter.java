/*
 * Passes metric events on to LogFacade.event(), after rejecting a null name or data with a
 * NullPointerException.
 */
package app.logging;

import com.amazon.aws.miroza.MetricReporter;


public final class EventReporter implements MetricReporter
{

    @Override
    public final void reportEvent(String name, String data) {
        name.getClass();
        data.getClass();
        LogFacade.INSTANCE.getClass();
        LogFacade.event();
    }
}
