package app.notifications2;

/**
 * Companion of {@link AssociationState}; it has no members of its own.
 */
public final class AssociationStateCompanion {
}
