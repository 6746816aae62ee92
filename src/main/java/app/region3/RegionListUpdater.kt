/*
 * Handles a result for RegionSelectorDialog. In mode 0 it stores the incoming list on the
 * fragment, then builds a flat list in which Unit marks a section break and an optional global
 * title string comes first. It pushes that list to the adapter and, for non-global dialogs,
 * scrolls to the current region.
 */
package app.region3

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import app.region2.RegionManager

// Mode 0 rebuilds the region list with section headers; any other mode reports a picked region and closes the dialog.
internal class RegionListUpdater(
    private val fragment: RegionSelectorDialog,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                fragment.region_list = (it as List<Region>).toList()
                val addHeaders = ArrayList<Any>()
                // Because section starts at 0, a first region in section 0 gets no leading Unit,
                // while any other first section (null included) does; for example, sections [0, 0,
                // 1] become [r, r, Unit, r].
                var section: Int? = 0
                fragment.region_list.forEach {
                    it as Region
                    if (section != it.section) {
                        addHeaders.add(Unit)
                        section = it.section
                    }
                    addHeaders.add(it)
                }

                if (fragment.isGlobal) {
                    val title: Any =
                        if (fragment.serviceName.isEmpty()) fragment.getString(R.string.global_subtitle)
                            .replace("%%", fragment.getString(R.string.non_native_global_service_prefix))
                        else fragment.getString(R.string.global_subtitle).replace("%%", fragment.serviceName)
                    // The title goes to index 0 and a Unit to index 1, ahead of whatever the loop
                    // produced.
                    addHeaders.add(0, title)
                    addHeaders.add(1, Unit)
                }

                fragment.region_list = addHeaders
                fragment.adapter?.apply {
                    items = addHeaders
                    notifyDataSetChanged()
                }

                if (!fragment.isGlobal) {
                    // The search runs over the list with headers, so the index matches the adapter
                    // position; if no row matches, it falls back to 0.
                    val position = fragment.region_list.mapIndexed { i, c -> if ((c as? Region)?.id == ((fragment.regionProvider as Lazy<*>).value as RegionManager).currentRegionOrDefault().id) i else null }
                        .filterNotNull().firstOrNull() ?: 0
                    fragment.viewBinding.recyclerView.scrollToPosition(position)
                }
            }
            else -> {
                fragment.eventModel.emit(it as Region)
                fragment.dismiss()
            }
        }
    }
}
