package com.amazon.aws.console.mobile.miroza_aws.components

enum class FillMode {
    Snap,
    Fill;

    companion object {
        fun fromString(value: String): FillMode {
            return when {
                // Matching ignores case, so only strings equal to "fill" in any case give Fill.
                value.equals("Fill", ignoreCase = true) -> Fill
                else -> Snap // Defaults to Snap for any other value
            }
        }
    }
}
