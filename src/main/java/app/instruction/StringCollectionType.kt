package app.instruction

/**
 * Instruction types handled by the same kind of property instruction; each type string is the
 * matching [PropertyInstructionType] name with a lower-case first letter.
 */
enum class StringCollectionType(val type: String) {
    Math("math");

    companion object {
        fun fromPropertyInstructionType(type: PropertyInstructionType): StringCollectionType {
            return when (type) {
                PropertyInstructionType.Math -> Math
                else -> throw(Exception("Invalid type"))
            }
        }
    }
}
