package notifications;

/** Companion of {@link AppCompanionHolder}; its callers use no member of it. */
public final class AppCompanion {
}
