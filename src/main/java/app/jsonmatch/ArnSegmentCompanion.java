package app.jsonmatch;

/**
 * Companion of ArnSegment; it has no members of its own.
 */
public final class ArnSegmentCompanion {
}
