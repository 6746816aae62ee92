/*
 * Serializable pair of a path list and an instruction list whose equality ignores order and
 * repeats.
 */
package com.amazon.aws.miroza

import app.instruction.PropertyInstruction

@kotlinx.serialization.Serializable
data class LazyParameters (var insertionPath: List<PathSegment>, var value: List<PropertyInstruction>) {
    // Lists are compared as sets of elements, ignoring order
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LazyParameters) return false
        // Mutual containment means duplicates don't matter: [a, a, b] equals [b, a].
        return (this.insertionPath.containsAll(other.insertionPath)
                && other.insertionPath.containsAll(this.insertionPath)
                && this.value.containsAll(other.value)
                && other.value.containsAll(this.value))
    }

    override fun hashCode(): Int {
        // Hashing the set forms keeps equal objects on equal hashes, matching equals.
        var result = insertionPath.toSet().hashCode()
        result = 31 * result + value.toSet().hashCode()
        return result
    }
}
