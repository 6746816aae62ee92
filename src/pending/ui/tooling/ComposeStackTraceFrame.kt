/*
 * Identifies a stack frame by group key and optional offset; the source info argument is not kept,
 * so equality and hashing ignore it and toString prints it as null.
 */
package ui.tooling

import app.util.SourceInfo

class ComposeStackTraceFrame(
    val groupKey: Int,
    sourceInfo: SourceInfo?,
    val groupOffset: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeStackTraceFrame) return false

        if (groupKey != other.groupKey) return false
        if (groupOffset != other.groupOffset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupKey
        // sourceInfo is not retained, so it contributes nothing.
        result = 31 * result
        // A null offset hashes like 0: key 2 with offset 5 gives 1927, and key 2 with null gives
        // 1922.
        result = 31 * result + (groupOffset ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComposeStackTraceFrame(groupKey=$groupKey, " +
                "sourceInfo=null, groupOffset=$groupOffset)"
    }
}
