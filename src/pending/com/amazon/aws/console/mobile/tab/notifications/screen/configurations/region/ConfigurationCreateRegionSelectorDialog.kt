/*
 * Shows a nearly full-screen dialog that lists Regions for the create-configuration flow and keeps
 * track of the one the user picks. onCreate builds the list adapter around a RegionListAdapter
 * seeded with the preselected Region from navArgs. It also observes that adapter's helper, copying
 * each pick into the region field and the view model and enabling the action button. onStart sizes
 * the window and onResume reapplies that size. onViewCreated attaches the adapter and loads the
 * regions list into it, and onDestroyView drops the adapter.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region

import ui.adapter.MultiTypeAdapter
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.CoroutineDialogFragment
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.DialogRegionSelectorScreenConfigurationCreateBinding
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import decoration.ListSpacingDecoration
import delegates.ViewBindingDelegate
import app.region.RegionListAdapter
import app.region.RegionSelectorDialogArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import metrics.MetricsRecorder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation2.RowAdapterDelegate
import tracking.ScreenTracker

/**
 * A Region selection dialog for the Create Configuration flow
 */
class ConfigurationCreateRegionSelectorDialog :
    CoroutineDialogFragment(R.layout.dialog_region_selector_screen_configuration_create) {

    /**
     * Created in onCreate, before any view exists, and set to null in onDestroyView, so view code
     * reaches it through safe calls.
     */
    private var adapter: MultiTypeAdapter? = null
    private val screenTracker: ScreenTracker by inject()
    private val metrics: MetricsRecorder by inject()
    private val viewModel: RegionSelectorViewModel by viewModel()
    /**
     * The list that onViewCreated shows: one Region entry built here.
     */
    private var regions = listOf(Region("us-east-1", "US East", "N. Virginia", false, 0))
    private val binding by ViewBindingDelegate(this, DialogRegionSelectorScreenConfigurationCreateBinding::bind)
    val navArgs by navArgs<RegionSelectorDialogArgs>()
    /**
     * The most recent Region picked in the list. It stays null until the helper first reports a
     * pick.
     */
    private var region: Region? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RegionDialog)

        // The preselected Region from navArgs may be null.
        val delegate = RegionListAdapter(navArgs.region)
        // Starts empty; onViewCreated sets the real items.
        adapter = MultiTypeAdapter().apply {
            registerDelegate(delegate)
            registerDelegate(RowAdapterDelegate())
            items = emptyList()
            notifyDataSetChanged()
        }

        // Observed with the fragment as lifecycle owner. postValue hands the pick to the view
        // model's LiveData asynchronously, and each pick enables the action button.
        delegate.helper.observe(this) {
            region = it
            viewModel.selectedRegionLiveData.postValue(it)
            binding.actionButton.isEnabled = true
        }

        screenTracker.screenName = "ConfigurationCreateRegionSelectorDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                val params = window.attributes
                val display = window.windowManager.defaultDisplay
                val size = Point()
                val tv = TypedValue()

                display.getSize(size)
                // Width is 90% of the display width, for example 972 px on a display 1080 px wide.
                params.width = (0.9 * size.x).toInt()

                // Height is the display height minus the theme's action bar size, for example 2000
                // − 168 = 1832 px. If the attribute does not resolve, the height is left
                // unchanged.
                if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    val calculatedHeightPixels =
                        TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
                    params.height = size.y - calculatedHeightPixels
                }

                params.gravity = Gravity.CENTER_VERTICAL

                window.attributes = params
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Lets a tap outside the dialog cancel it.
        dialog?.setCanceledOnTouchOutside(true)

        // onResume runs after onStart, so this layout keeps the width and height set in
        // onStart.
        dialog?.window?.let { it.setLayout(it.attributes.width, it.attributes.height) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        binding.listView.addItemDecoration(ListSpacingDecoration(activity!!, false))

        // With no preselected Region, the button stays disabled until the helper observer reports
        // a pick.
        if (navArgs.region == null) {
            binding.actionButton.isEnabled = false
        }

        // Fills the list on the main dispatcher after the RecyclerView has its layout manager and
        // adapter.
        launch(Dispatchers.Main) {
            adapter?.items = regions
            adapter?.notifyDataSetChanged()
        }

        // A tap on the empty view closes the dialog the same way the action button does.
        binding.emptyView.setOnClickListener {
            dismissDialog()
        }

        binding.actionButton.setOnClickListener {
            dismissDialog()
        }
    }

    override fun onBackPressedHook() {
        dismissDialog()
    }
}
