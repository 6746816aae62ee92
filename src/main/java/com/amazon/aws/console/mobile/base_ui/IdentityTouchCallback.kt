package com.amazon.aws.console.mobile.base_ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.amazon.aws.console.mobile.base_ui.recycler_view.ListDelegateAdapter

/** Swiping an identity row left or right hands its position to [onSwiped]; rows cannot be dragged. */
class IdentityTouchCallback(
    private val context: Context,
    private val adapter: ListDelegateAdapter<*>,
    private val onSwiped: (Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped(viewHolder.bindingAdapterPosition)
    }
}
