package app.cloudwatch2;

/** Companion of {@link AlarmConstants}; it has no members of its own. */
public final class Component2 {
}
