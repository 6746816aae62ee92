package app.jsonmatch;

/**
 * Companion of TransformFunction; it has no members of its own.
 */
public final class TransformOperationCompanion {
}
