/*
 * Recycler view item delegate that shows each Region as a radio item labelled with its name and
 * location. It checks the item whose id matches selectedRegion. Clicks on the row and on the radio
 * button are handed to listeners built with this delegate, the region and 0.
 */
package app.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConfigurationRegionItemViewBinding
import app.notify.SingleEventViewModel
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import ui.adapter.ItemDelegate
import util.ion.IonUtils
import java.util.Objects

/**
 * Item delegate that renders a [Region] as a radio button item
 */
internal class RegionListAdapter(var selectedRegion: Region?) : ItemDelegate() {
    val helper: SingleEventViewModel = SingleEventViewModel()
    override fun isForViewType(data: Any?): Boolean {
        return data is Region
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: Any?, position: Int) {
        // The holder is assumed to be the RadioItemViewHolder made by createViewHolder; any other
        // holder makes the cast throw.
        val viewHolder = holder as RadioItemViewHolder
        val root = viewHolder.itemView
        val binding = viewHolder.binding
        // Null or non-Region data leaves the recycled view as it was.
        if (data != null && data is Region) {
            // The item of the currently selected region is checked
            val regionId = data.id
            // Both states are set on every bind because views are recycled. A null selectedRegion
            // leaves every item unchecked.
            if (regionId == selectedRegion?.id) {
                binding.radioButton.isChecked = true
                binding.label.isSelected = true
            } else {
                binding.radioButton.isChecked = false
                binding.label.isSelected = false
            }

            //Display Region Information
            val regionInfo: String = IonUtils.concatFour(data.name, " (", data.location, ") ")
            binding.label.setTextColor(root.context.getColor(R.color.textColorPrimary))
            binding.label.text = regionInfo
            root.setOnClickListener(ActionClickListener(0, this, data))
            binding.radioButton.setOnClickListener(
                ToggleClickListener(
                    binding.radioButton,
                    this,
                    data,
                    0
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the recycler view adds the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.configuration_region_item_view, parent, false)
        return RadioItemViewHolder(Objects.requireNonNull(view))
    }
}
