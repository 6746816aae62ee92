/*
 * Maps the two path-related property instruction types to their string-tagged path kinds and
 * throws for any other type.
 */
package app.instruction

enum class PathType(val type: String) {
    Path("path"),
    FallbackPath("fallbackPath");

    companion object {
        fun fromPropertyInstructionType(type: PropertyInstructionType): PathType {
            return when (type) {
                PropertyInstructionType.Path -> Path
                PropertyInstructionType.FallbackPath -> FallbackPath
                else -> throw(Exception("Invalid type"))
            }
        }
    }
}
