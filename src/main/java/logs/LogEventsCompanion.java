package logs;

/** LogEventFragment's companion object: the first commit gives it no members. */
public final class LogEventsCompanion {
}
