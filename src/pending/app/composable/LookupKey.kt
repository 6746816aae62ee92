/*
 * Key made of a group, an optional tag and a kind, with field-based equality and a hash built from
 * the same fields.
 */
package app.composable

class LookupKey(
    val group: String,
    val tag: String?,
    val kind: KeyKind,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as LookupKey
        // kind is compared by identity, so two distinct KeyKind instances that are equal by value
        // still make the keys unequal.
        return group == other.group && tag == other.tag && kind === other.kind
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // A null tag contributes 0, so keys with a null tag still hash consistently.
        result = result * 31 + (tag?.hashCode() ?: 0)
        // A flag that is always false still takes part in the hash
        result = result * 31 + false.hashCode()
        result = result * 31 + kind.hashCode()
        return result
    }
}
