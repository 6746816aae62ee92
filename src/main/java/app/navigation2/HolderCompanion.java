package app.navigation2;

/**
 * Companion of {@link CompanionHolder}; it has no members of its own.
 */
public final class HolderCompanion {
}
