package com.amazon.aws.console.mobile.base_ui.recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list adapter showing each item as one line of text; a tap goes to the listener with the item and its position. */
class ListDelegateAdapter<T>(items: List<T>) : RecyclerView.Adapter<ListDelegateAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val items = items.toMutableList()

    private var listener: ((T, Int) -> Unit)? = null

    fun setListener(listener: (T, Int) -> Unit) {
        this.listener = listener
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.toString()
        holder.text.setOnClickListener { listener?.invoke(item, holder.bindingAdapterPosition) }
    }
}
