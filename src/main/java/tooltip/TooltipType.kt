package tooltip

/**
 * The kinds of tooltip a TooltipAction's style names; TooltipUI picks the colour and the
 * status icon from it and falls back to DEFAULT for a value it does not know.
 */
enum class TooltipType(val value: String) {
    DEFAULT("default"),
    SUCCESS("success"),
    WARNING("warning"),
    INFORMATIONAL("informational"),
}
