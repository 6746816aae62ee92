package app.a2ui.model;

/** Companion of {@link SpecVersion}; it has no members of its own. */
public final class SpecVersionCompanion {
}
