package app.a2ui.model;

/** Companion of {@link CheckRule}; it has no members of its own. */
public final class ValidationCheckCompanion {
}
