package lf;

/** Companion of {@link IdentityMenuAction}; its callers use no member of it. */
public final class IdentityMenuActionCompanion {
}
