package app.feed2;

/**
 * Companion of FeedRoute; it has no members of its own.
 */
public final class FeedRouteCompanion {
}
