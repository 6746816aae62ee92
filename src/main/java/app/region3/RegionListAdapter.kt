/*
 * Turns Region items into rows for a RecyclerView delegate. createViewHolder inflates
 * region_item_view into a RegionRowHolder, and bindViewHolder casts the holder back to read its
 * binding. The row whose id matches selectedRegion gets a visible check icon, selected text views
 * and an accessibility description ending in the "selected" string. Outside read-only mode, each
 * row gets a click listener that carries its region.
 */
package app.region3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.region.ActionClickListener
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import ui.adapter.ItemDelegate
import app.notify.SingleEventViewModel

class RegionListAdapter(
    val selectedRegion: Region?,
    private val isReadOnly: Boolean
) : ItemDelegate() {
    val clickEvent = SingleEventViewModel()
    override fun isForViewType(item: Any): Boolean = item is Region

    override fun getViewType(): Int = 0

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val view = viewHolder.itemView
        val binding = (viewHolder as RegionRowHolder).binding
        // An item that is not a Region returns here before any view state changes, but only after
        // the holder cast above.
        val region: Region? = item as? Region ?: return

        region?.let {
            if (it.id == selectedRegion?.id) {
                binding.checkIcon.visibility = View.VISIBLE
                binding.nameView.isSelected = true
                binding.idView.isSelected = true
                view.contentDescription = it.name + " (" + it.location + ") " + it.id + " " + view.context.getString(R.string.selected)
            } else {
                // Recycled holders keep the previous row's state, so every field set in the
                // selected branch is reset here.
                binding.checkIcon.visibility = View.GONE
                binding.nameView.isSelected = false
                binding.idView.isSelected = false
                view.contentDescription = it.name + " (" + it.location + ") " + it.id
            }

            val displayName = it.name + " (" + it.location + ")"
            binding.nameView.text = displayName
            binding.idView.text = it.id

            // This check runs after the selection branch, so read-only mode hides the check icon
            // even on the selected row.
            if (isReadOnly) {
                binding.checkIcon.visibility = View.GONE
                binding.nameView.isEnabled = false
                binding.idView.isEnabled = false
            } else {
                view.setOnClickListener(ActionClickListener(7, this, region))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.region_item_view, parent, false)
        return RegionRowHolder(view)
    }
}
