package app.cloudwatch2;

/** Companion of {@link AlarmSupport}; it has no members of its own. */
public final class CloudWatchDirectionsType {
}
