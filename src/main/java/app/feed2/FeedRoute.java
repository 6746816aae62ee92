/*
 * Holds only the FeedRouteCompanion instance and declares nothing else.
 */
package app.feed2;

public abstract class FeedRoute {
    public static final FeedRouteCompanion Companion = new FeedRouteCompanion();
}
