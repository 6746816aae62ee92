/*
 * Exposes one shared RecentCardDefaultsCompanion through a static final field.
 */
package dashboard.home;

public abstract class RecentCardDefaults {
    public static final RecentCardDefaultsCompanion Companion = new RecentCardDefaultsCompanion();
}
