/*
 * Holds a group number and an optional data offset, compared and hashed on both; a null offset
 * hashes like 0, so group 3 with null gives 93.
 */
package ui.tooling

class ObjectLocation(
    val group: Int,
    val dataOffset: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectLocation) return false

        if (group != other.group) return false
        if (dataOffset != other.dataOffset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = group
        result = 31 * result + (dataOffset ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObjectLocation(group=$group, dataOffset=$dataOffset)"
    }
}
