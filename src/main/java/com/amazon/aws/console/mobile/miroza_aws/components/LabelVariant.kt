/*
 * Turns a name into a LabelVariant, falling back to Undefined when no constant matches.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

enum class LabelVariant{
    Label,
    LabelWithErrorIcon,
    LabelWebAction,
    LabelNativeAction,
    LabelAction,
    LabelActionNoBackground,
    CopyIcon,
    InfoIcon,
    Undefined;
    companion object {
        fun fromString(value: String): LabelVariant {
            return try {
                var stringInput = value
                if (stringInput.isNotEmpty()) {
                    // Only the first character is title-cased, so "labelAction" becomes
                    // "LabelAction", while "labelaction" still fails valueOf and yields Undefined.
                    stringInput = (if (stringInput[0].isLowerCase()) stringInput[0].titlecase() else stringInput[0].toString()) + value.substring(1)
                }
                LabelVariant.valueOf(stringInput)
            }  catch (ex: IllegalArgumentException){
                Undefined
            }
        }
    }
}
