package app.instruction

/**
 * Arithmetic step of a math instruction; names match case-insensitively and anything else is
 * Invalid.
 */
enum class MathOperator {
    Add, Subtract, Multiply, Divide, Invalid;

    companion object {
        fun fromString(name: String?): MathOperator =
            entries.firstOrNull { it != Invalid && it.name.equals(name, ignoreCase = true) } ?: Invalid
    }
}
