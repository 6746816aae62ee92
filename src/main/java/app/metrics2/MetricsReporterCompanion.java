package app.metrics2;

/** The companion of MetricsReporter: no member of it is called. */
public final class MetricsReporterCompanion {
}
