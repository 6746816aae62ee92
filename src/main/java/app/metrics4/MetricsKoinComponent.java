package app.metrics4;

import org.koin.core.context.GlobalContext;

/**
 * Gives metrics code access to the app-wide Koin instance held by GlobalContext.
 */
public final class MetricsKoinComponent implements org.koin.core.component.KoinComponent {
    /** A new id for one metrics request (a batch or one of its events). */
    public final String newRequestId() {
        return java.util.UUID.randomUUID().toString();
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
