package app.instruction

/**
 * Instruction types handled by the same kind of property instruction; each type string is the
 * matching [PropertyInstructionType] name with a lower-case first letter.
 */
enum class StringListType(val type: String) {
    Format("format"),
    PlaceholderFormat("placeholderFormat");

    companion object {
        fun fromPropertyInstructionType(type: PropertyInstructionType): StringListType {
            return when (type) {
                PropertyInstructionType.Format -> Format
                PropertyInstructionType.PlaceholderFormat -> PlaceholderFormat
                else -> throw(Exception("Invalid type"))
            }
        }
    }
}
