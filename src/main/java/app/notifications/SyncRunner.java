package app.notifications;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Only registrars can implement this, since the runner is cast to DeviceRegistrar.
 */
public interface SyncRunner {
    // Calls requestItems on the registrar with an empty string and 100
    static Object requestDefault(SyncRunner runner, boolean flag, SuspendLambda continuation) {
        // Passes an empty string with 100 as the page size.
        return ((DeviceRegistrar) runner).listNotificationConfigurations("", 100, flag, continuation);
    }
}
