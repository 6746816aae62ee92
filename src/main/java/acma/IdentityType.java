/*
 * Chooses which identity, if any, a console request is sent with.
 */
package acma;

public enum IdentityType {
    DefaultIdentity,
    CustomIdentity,
    NoIdentity;

    public static final IdentityTypeCompanion Companion = new IdentityTypeCompanion();
}
