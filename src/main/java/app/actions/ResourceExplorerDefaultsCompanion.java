package app.actions;

/** Companion of {@link ResourceExplorerDefaults}; it has no members of its own. */
public final class ResourceExplorerDefaultsCompanion {
}
