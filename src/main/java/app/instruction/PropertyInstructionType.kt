/*
 * Enumerates property instruction kinds, each carrying the type string of the enum it mirrors,
 * plus Custom and Unknown. fromString maps a raw type string to a constant, falling back to the
 * custom instruction registry.
 */
package app.instruction

import kotlinx.serialization.SerialName

/**
 * Type of PropertyInstruction
 */
@SerialName("com.amazon.aws.miroza.instructions.property.PropertyInstructionType")
enum class PropertyInstructionType(val type: String) {
    Drop(ValueListType.Drop.type),
    FallbackPath(PathType.FallbackPath.type),
    FallbackValue(ValueListType.FallbackValue.type),
    Filter(FilterKind.Filter.type),
    Format(StringListType.Format.type),
    FormatArrayToString(ArrayPropertyType.FormatArrayToString.type),
    Math(StringCollectionType.Math.type),
    FullReplacement(MappingPropertyType.FullReplacement.type),
    Grammar(GrammarKind.Grammar.type),
    InequalityReplacement(MappingPropertyType.InequalityReplacement.type),
    PartialReplacement(MappingPropertyType.PartialReplacement.type),
    RegexReplacement(MappingPropertyType.RegexReplacement.type),
    Path(PathType.Path.type),
    PlaceholderFormat(StringListType.PlaceholderFormat.type),

    // Type of instructions registered in CustomInstructionRegistry
    Custom("custom"),

    /** Unknown type, used when the type string matches no known type */
    Unknown("unknown");

    companion object {
        fun fromString(str: String): PropertyInstructionType {
            return try {
                var formattedString = str
                if (formattedString.isNotEmpty()) {
                    // Only the first character is uppercased before matching constant names, so
                    // "fallbackPath" finds FallbackPath but "fallbackpath" does not. The type
                    // field is never consulted.
                    formattedString = formattedString[0].uppercase() + formattedString.substring(1)
                }
                PropertyInstructionType.valueOf(formattedString)
            } catch (ex: Exception) {
                // Checked with the original string; an empty string also lands here, because
                // valueOf rejects it.
                if (CustomInstructionRegistry.INSTANCE.customInstructions.containsKey(str)) {
                    Custom
                } else {
                    Unknown
                }
            }
        }
    }
}
