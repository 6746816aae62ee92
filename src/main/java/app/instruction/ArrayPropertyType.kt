package app.instruction

/**
 * Instruction types handled by the same kind of property instruction; each type string is the
 * matching [PropertyInstructionType] name with a lower-case first letter.
 */
enum class ArrayPropertyType(val type: String) {
    FormatArrayToString("formatArrayToString");

    companion object {
        fun fromPropertyInstructionType(type: PropertyInstructionType): ArrayPropertyType {
            return when (type) {
                PropertyInstructionType.FormatArrayToString -> FormatArrayToString
                else -> throw(Exception("Invalid type"))
            }
        }
    }
}
