package app.text3

import android.text.Layout

object TextAlignments {
    val alignLeft: Layout.Alignment
    val alignRight: Layout.Alignment

    init {
        // Both fall back to ALIGN_NORMAL when the platform has no ALIGN_LEFT / ALIGN_RIGHT value
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = Layout.Alignment.ALIGN_NORMAL
        // Matching by name avoids referencing enum constants the platform may lack, which would
        // fail at run time instead of falling back.
        Layout.Alignment.values().forEach { alignment ->
            when(alignment.name) {
                "ALIGN_LEFT" -> left = alignment
                "ALIGN_RIGHT" -> right = alignment
            }
        }
        alignLeft = left
        alignRight = right
    }
}
