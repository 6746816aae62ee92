package app.bootstrap;

/** Companion of {@link EventConstants}; it has no members of its own. */
public final class EventConstantsCompanion {
}
