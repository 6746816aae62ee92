/*
 * Holds one shared ReviewConstantsCompanion instance as a static constant.
 */
package app.bootstrap;

public abstract class ReviewConstants {
    public static final ReviewConstantsCompanion Companion = new ReviewConstantsCompanion();
}
