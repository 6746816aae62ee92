package feedback;

/** Companion of {@link FeedbackFragment}; its callers use no member of it. */
public final class FeedbackFragmentCompanion {
}
