package logs;

/** LogEventFragment's companion object; it has no members. */
public final class LogEventsCompanion {
}
