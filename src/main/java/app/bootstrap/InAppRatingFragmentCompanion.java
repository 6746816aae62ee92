package app.bootstrap;

/** Companion of {@link InAppRatingFragment}; its callers use no member of it. */
public final class InAppRatingFragmentCompanion {
}
