package app.instruction

/**
 * Instruction types handled by the same kind of property instruction; each type string is the
 * matching [PropertyInstructionType] name with a lower-case first letter.
 */
enum class ValueListType(val type: String) {
    Drop("drop"),
    FallbackValue("fallbackValue");

    companion object {
        fun fromPropertyInstructionType(type: PropertyInstructionType): ValueListType {
            return when (type) {
                PropertyInstructionType.Drop -> Drop
                PropertyInstructionType.FallbackValue -> FallbackValue
                else -> throw(Exception("Invalid type"))
            }
        }
    }
}
