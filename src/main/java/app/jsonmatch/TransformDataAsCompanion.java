package app.jsonmatch;

/**
 * Companion of TransformDataAsInstruction; its two helpers stand in DurationFormatter.kt
 * (formatElapsed, flattenArrays), where the instruction calls them.
 */
public final class TransformDataAsCompanion {
}
