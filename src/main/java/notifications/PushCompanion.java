package notifications;

/** Companion of {@link PushCompanionHolder}; its callers use no member of it. */
public final class PushCompanion {
}
