package com.amazon.aws.console.mobile.base_ui.recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

/** A list adapter showing each item as one line of text; a tap goes to the listener with the item and its position. */
class ListDelegateAdapter<T>(items: List<T>) : RecyclerView.Adapter<ListDelegateAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val items = items.toMutableList()

    private var listener: ((T, Int) -> Unit)? = null

    fun setListener(listener: (T, Int) -> Unit) {
        this.listener = listener
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    /** Shows these items in place of the current ones. */
    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // An identity row (the identity list's Pair<Identity, Int>) shows the identity's display name.
        val identity = (item as? Pair<*, *>)?.first as? Identity
        holder.text.text = identity?.getNamesToDisplay()?.first ?: item.toString()
        holder.text.setOnClickListener { listener?.invoke(item, holder.bindingAdapterPosition) }
    }
}
