package app.bootstrap;

/** Companion of {@link FeedbackDialogFragment}; its callers use no member of it. */
public final class FeedbackDialogFragmentCompanion {
}
