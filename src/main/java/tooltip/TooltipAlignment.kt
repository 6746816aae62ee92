package tooltip

/**
 * Where a tooltip sits around its anchor, as a TooltipAction's alignment names it (the action's
 * builder defaults to "center"). ComponentUI's position provider branches on the ordinal, so the
 * order is fixed: the three places above the anchor (start, centre, end), then right, the three
 * below (end, centre, start), left, and centred on the anchor.
 */
enum class TooltipAlignment(val value: String) {
    TOP_LEFT("topLeft"),
    TOP("top"),
    TOP_RIGHT("topRight"),
    RIGHT("right"),
    BOTTOM_RIGHT("bottomRight"),
    BOTTOM("bottom"),
    BOTTOM_LEFT("bottomLeft"),
    LEFT("left"),
    CENTER("center"),
}
