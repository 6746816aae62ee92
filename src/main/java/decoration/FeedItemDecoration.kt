package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a feed-style list (declared nowhere in this version): every row is set off from the
 * one above it by [spacing]; with [includeHeader] the first row also gets it above, so it is set off
 * from the header over the list.
 */
class FeedItemDecoration(
    context: Context,
    private val includeHeader: Boolean = false,
    private val spacing: Int = (8 * context.resources.displayMetrics.density).toInt()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position > 0 || includeHeader) spacing else 0
    }
}
