package navigation;

/** Companion of {@link CompanionHolder}; its callers use no member of it. */
public final class NavCompanion {
}
