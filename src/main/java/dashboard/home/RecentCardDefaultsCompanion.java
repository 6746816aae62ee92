package dashboard.home;

/** Companion of {@link RecentCardDefaults}; its callers use no member of it. */
public final class RecentCardDefaultsCompanion {
}
