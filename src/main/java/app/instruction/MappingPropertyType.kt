package app.instruction

/**
 * Instruction types handled by the same kind of property instruction; each type string is the
 * matching [PropertyInstructionType] name with a lower-case first letter.
 */
enum class MappingPropertyType(val type: String) {
    FullReplacement("fullReplacement"),
    InequalityReplacement("inequalityReplacement"),
    PartialReplacement("partialReplacement"),
    RegexReplacement("regexReplacement");

    companion object {
        fun fromPropertyInstructionType(type: PropertyInstructionType): MappingPropertyType {
            return when (type) {
                PropertyInstructionType.FullReplacement -> FullReplacement
                PropertyInstructionType.InequalityReplacement -> InequalityReplacement
                PropertyInstructionType.PartialReplacement -> PartialReplacement
                PropertyInstructionType.RegexReplacement -> RegexReplacement
                else -> throw(Exception("Invalid type"))
            }
        }
    }
}
