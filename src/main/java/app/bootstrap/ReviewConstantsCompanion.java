/*
 * Empty holder with no members, created as ReviewConstants' static Companion.
 */
package app.bootstrap;

public final class ReviewConstantsCompanion {
}
