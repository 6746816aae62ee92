package acma;

/** Companion of {@link IdentityType}; its callers use no member of it. */
public final class IdentityTypeCompanion {
}
