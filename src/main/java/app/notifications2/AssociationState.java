/*
 * Lists the states an association can be in, with a shared companion instance.
 */
package app.notifications2;

public enum AssociationState {
    Associated,
    InProgress,
    Disassociated,
    Failed;

    public static final AssociationStateCompanion Companion = new AssociationStateCompanion();

    AssociationState() {}
}
