package panoramastore;

/** The companion object of PanoramaMetricDataBase (its one instance is built by the Koin definition). */
public final class PanoramaMetricDataBaseCompanion {
}
