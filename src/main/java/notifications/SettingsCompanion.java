package notifications;

/** Companion of {@link SettingsCompanionHolder}; its callers use no member of it. */
public final class SettingsCompanion {
}
