/*
 * Hosts service pages in a single child container and swaps them in as requests arrive. The
 * navigation arguments pick the first page, and later pages come from events on the
 * activity-scoped ConsoleActionViewModel or from listener callbacks. Each later page replaces the
 * container's content and is pushed on the child back stack. The shared view model is looked up in
 * onAttach, so every later callback depends on that lookup having succeeded. Alert and config
 * events are observed only between onResume and onPause, and one progress bar reflects both the
 * injected loading flow and refresh callbacks.
 */
package com.amazon.aws.console.mobile.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import alarms.AlarmsSelectionListener
import app.ui.binding2.FragmentContainerBinding
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import app.ui2.BaseFragment
import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment
import com.amazon.aws.console.mobile.ui.metrics.AlarmsComposeFragment
import com.amazon.aws.console.mobile.ui.metrics.MetricsComposeFragment
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.navigation.NavigationViewModel
import org.koin.android.ext.android.inject
import app.navigation2.NoOpObserver
import app.navigation2.ServicePageListener
import app.navigation2.ServicesContainerFragmentArgs
import app.cloudwatch.nav.ServicesFragment
import app.text2.StringPair

class ServicesContainerFragment : BaseFragment(), ServicePageListener, AlarmsSelectionListener {
    /**
     * Set in onAttach; touching it before attach throws because it is lateinit.
     */
    private lateinit var mainViewModel: ConsoleActionViewModel
    private val navArgs: ServicesContainerFragmentArgs  by navArgs()
    /**
     * Held only from onViewCreated until onDestroyView, so a queued visibility change that runs
     * after the view is gone does nothing because of the ?. call.
     */
    private var loadingProgressBar: ProgressBar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val factory: ViewModelProvider.Factory?
        if (activity is FragmentActivity) {
            // The view model comes from the activity's store, so every fragment of the same
            // activity that asks this way gets the same ConsoleActionViewModel instance.
            val activity = activity as FragmentActivity
            factory = SavedStateViewModelFactory(
                activity.application, activity
            )
            mainViewModel = ViewModelProvider(
                activity.viewModelStore,
                factory,
                activity.defaultViewModelCreationExtras
            ).get(ConsoleActionViewModel::class.java)
            // Keeps openUrlEvents observed for this fragment's lifetime; the observer does nothing
            // with the values it gets.
            mainViewModel.openUrlEvents.observe(this, NoOpObserver())
        } else {
            // Any host that is not a FragmentActivity stops attachment here.
            throw Exception("Activity did not provide MainViewModel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentContainerBinding.inflate(LayoutInflater.from(context)).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingProgressBar = null
    }

    override fun onPause() {
        super.onPause()
        // Drops every observer this fragment owns on both event streams. Without this, each resume
        // would add another observer, and one event would open the same page several times.
        mainViewModel.alertEvents.events.removeObservers(this)
        mainViewModel.configEvents.events.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()

        // Events that are not CWMetricAlarm instances are ignored.
        mainViewModel.alertEvents.observe(this) { event ->
            (event as? CWMetricAlarm)?.let(this::openMetricAlarm)
        }

        // Only ServicePageRequest events open a page; anything else is dropped.
        mainViewModel.configEvents.observe(this) { event ->
            (event as? ServicePageRequest)?.let(this::openPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback disables itself before re-dispatching, so the press goes on to the next handler.
        observerHandle = requireActivity().onBackPressedDispatcher.addCallback(this) {
            observerHandle?.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        loadingProgressBar = view.findViewById(R.id.progressBarLoading)
        // On restore the child fragment manager brings back its own pages, so the first page is
        // only placed on a fresh start.
        if (savedInstanceState == null) {
            val servicePageRequest = navArgs.servicePageRequest

            // This service gets no child page: one entry is popped from the parent back stack if
            // there is any, and the view model is asked to show its detail panel.
            if (servicePageRequest.service == AwsService.CLOUD_SHELL.serviceId) {
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                }

                mainViewModel.showDetailPanel()
            } else {
                // The first page is not added to the back stack, so back from it falls through to
                // the callback above.
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        ServicePageRouter.createPage(servicePageRequest, json),
                        ServicesFragment::class.simpleName
                    )
                    .commit()
            }
        }
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        sharedViewModel.loading.asLiveData().observe(viewLifecycleOwner) { event ->
            this.setLoading(event)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // The change is made on the main dispatcher, so callers on other threads can use this
        // method.
        launch(Dispatchers.Main) {
            loadingProgressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun openPage(servicePageRequest: ServicePageRequest) {
        // Records the page's resource as the tracker's second value.
        screenTracker.setSecond(servicePageRequest.resource)
        // The tag and back-stack name both read the count before commit, so they match. For
        // example, resource "instances" with 2 entries gives "instances_2".
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                ServicePageRouter.createPage(servicePageRequest, json),
                servicePageRequest.resource + "_" + childFragmentManager.backStackEntryCount
            )
            .addToBackStack(servicePageRequest.resource + "_" + childFragmentManager.backStackEntryCount)
            .commit()
    }

    override fun openMetricAlarm(metricAlarm: CWMetricAlarm) {
        // Always records the metric alarm fragment's simple name, even when a composite alarm page
        // is opened below.
        screenTracker.first =
            Class.forName(CloudWatchMetricAlarmFragment::class.qualifiedName!!).simpleName

        // The alarm is handed to the next page as JSON text, encoded with the injected Json
        // instance.
        val metricAlarmJson = json.encodeToString(CWMetricAlarm.serializer(), metricAlarm)

        // A non-null alarmRule selects the composite alarm page; otherwise the metric alarm page
        // is used.
        if (metricAlarm.alarmRule != null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    CloudWatchCompositeAlarmFragment.createCompositeAlarmFragment(metricAlarmJson, null, false),
                    "CloudWatchCompositeAlarmFragment"
                )
                .addToBackStack("CloudWatchCompositeAlarmFragment")
                .commit()
        } else {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    CloudWatchMetricAlarmFragment.createMetricAlarmFragment(metricAlarmJson, null, false),
                    "CloudWatchMetricAlarmFragment"
                )
                .addToBackStack("CloudWatchMetricAlarmFragment")
                .commit()
        }
    }

    override fun onRefreshingChanged(isRefreshing: Boolean) {
        // Shares the progress bar with setLoading, so whichever call runs last decides whether it
        // is visible.
        launch(Dispatchers.Main) {
            loadingProgressBar?.visibility = if (isRefreshing) View.VISIBLE else View.GONE
        }
    }

    override fun onAlarmsSelected(
        alarmsJson: String,
        alarmsString: String,
        alarmNamespace: String?
    ) {
        screenTracker.first =
            AlarmsComposeFragment::class.simpleName.toString()

        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                AlarmsComposeFragment().apply {
                    // The receiving fragment reads these three keys; alarmNamespace may be stored
                    // as null.
                    arguments = Bundle().apply {
                        putString("alarms", alarmsJson)
                        putString("subtitle", alarmsString)
                        putString("alarmNamespace", alarmNamespace)
                    }
                },
                AlarmsComposeFragment::class.qualifiedName + childFragmentManager.backStackEntryCount
            )
            .addToBackStack(AlarmsComposeFragment::class.qualifiedName + childFragmentManager.backStackEntryCount)
            .commit()
    }


    override fun onMetricsSelected(
        metrics: List<*>,
        alarmsString: String
    ) {
        screenTracker.first =
            MetricsComposeFragment::class.simpleName.toString()

        // filterIsInstance drops every element that is not a MetricsPayload, so a list with none
        // of them encodes as "[]".
        val metricsString = json.encodeToString(ListSerializer(MetricsPayload.serializer()), metrics.filterIsInstance<MetricsPayload>())
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                MetricsComposeFragment().apply {
                    arguments = Bundle().apply {
                        putString("metrics", metricsString)
                        putString("subtitle", alarmsString)
                    }
                },
                MetricsComposeFragment::class.qualifiedName + childFragmentManager.backStackEntryCount
            )
            .addToBackStack(MetricsComposeFragment::class.qualifiedName + childFragmentManager.backStackEntryCount)
            .commit()
    }

    companion object

    /**
     * These three are resolved by Koin on first access, not at construction.
     */
    private val json: Json by inject()
    private val screenTracker: StringPair by inject()
    private val sharedViewModel: NavigationViewModel by inject()
}
