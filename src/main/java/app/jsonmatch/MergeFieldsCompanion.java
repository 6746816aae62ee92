package app.jsonmatch;

/**
 * Companion of {@link MergeFieldsInstruction}; it has no members.
 */
public final class MergeFieldsCompanion {
}
