package app.metrics4;

import org.koin.core.context.GlobalContext;

/**
 * Gives metrics code access to the app-wide Koin instance returned by nc.a().
 */
public final class MetricsKoinComponent implements org.koin.core.component.KoinComponent {
    @Override
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
