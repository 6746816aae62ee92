package app.config;

/**
 * PrefStore's companion object (it has no members).
 */
public final class PrefStoreCompanion {
}
