package app.metrics4;

import app.util.nc;

/**
 * Gives metrics code access to the app-wide Koin instance returned by nc.a().
 */
public final class MetricsKoinComponent implements pw.a_2 {
    @Override
    public final ow.a_2 getKoin() {
        return nc.a();
    }
}
