/*
 * Shows metrics on a swipe-refresh list screen, built from a JSON list of metric payloads and a
 * subtitle. onCreate first resolves the activity's ConsoleActionViewModel. It then reads the
 * subtitle and metrics JSON, preferring navigation arguments over plain fragment arguments, and
 * decodes the JSON into metricsPayload. If the metrics are missing or fail to decode, it logs an
 * error, shows a toast and clears the view model's alert. onViewCreated and refresh both call
 * reload(true) directly and then reload(false) in a coroutine. onChartSelected looks up the
 * payload matching a chosen chart and logs it.
 */
package com.amazon.aws.console.mobile.ui.metrics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.nahual_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.nahual_aws.actions.ModalAction
import com.amazon.aws.console.mobile.nahual_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.nahual_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.nahual_aws.actions.TargetAction
import com.amazon.aws.console.mobile.nahual_aws.components.ChartMetricComponent
import com.amazon.aws.console.mobile.nahual_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import app.bootstrap.ConsoleActionViewModel
import app.ui2.SwipeRefreshScreen
import errors.FragmentExceptionHandler
import ext.decodeOrNull
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import cloudwatch.metrics.MetricsArgs
import org.koin.android.ext.android.inject
import pages.page
import app.pixie.PixieFragment
import timber.log.Timber

class MetricsFragment : PixieFragment() {

    companion object

    /**
     * Assigned only in onCreate, and only when the metrics JSON decodes; onChartSelected reads it.
     */
    private lateinit var metricsPayload: Array<MetricsPayload>
    private lateinit var subtitle: String
    private lateinit var mainViewModel: ConsoleActionViewModel
    /**
     * Lazily injected through Koin; the Json instance is first read when decoding metrics in
     * onCreate.
     */
    private val jsonLazy = inject<Json>()
    private val resetDataElements = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws when the fragment has no activity, because the view model below must be scoped to
        // an activity.
        val activity = activity ?: throw Exception("Activity did not provide MainViewModel")
        // A SavedStateViewModelFactory keyed to the activity makes this the activity-scoped
        // ConsoleActionViewModel instance, not one owned by this fragment.
        mainViewModel =
            ViewModelProvider(
                activity,
                SavedStateViewModelFactory(activity.application, activity),
            )[ConsoleActionViewModel::class]

        // Navigation arguments take precedence over the plain fragment arguments
        subtitle = argsViewModel.subtitle ?: arguments?.getString("subtitle") ?: ""
        // Uses the same precedence as the subtitle and is null when neither source provides
        // metrics.
        val metricsJson = argsViewModel.metrics ?: arguments?.getString("metrics")
        if (metricsJson != null) {
            // decodeOrNull yields null on failure, which sends control into the run block; a
            // successfully decoded list is converted to an array.
            metricsPayload =
                decodeOrNull(
                    jsonLazy.value,
                    ListSerializer(
                        MetricsPayload.serializer(),
                    ),
                    metricsJson,
                )?.toTypedArray()
                    ?: run {
                        Timber.e(
                            UnexpectedBehaviorException("Invalid metrics payload when creating MetricsFragment"),
                        )
                        Toast.makeText(
                            context,
                            R.string.failed_to_load,
                            Toast.LENGTH_LONG,
                        ).show()
                        // Clears the alert on the shared view model before leaving onCreate early.
                        mainViewModel.alert.value = null
                        // Exits onCreate, leaving metricsPayload unassigned.
                        return
                    }
        } else {
            Timber.e(
                UnexpectedBehaviorException("Missing metrics when creating MetricsFragment"),
            )
            Toast.makeText(context, R.string.failed_to_load, Toast.LENGTH_LONG)
                .show()
            // This branch has no return, but onCreate ends right after it anyway, again with
            // metricsPayload unassigned.
            mainViewModel.alert.value = null
        }
    }

    /**
     * Property initializers run at construction, so declaring this below onCreate does not matter;
     * the arguments are read on first access in onCreate.
     */
    private val argsViewModel: MetricsArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = SwipeRefreshScreen.inflate(inflater).root

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Assigns the inherited recyclerView from the inflated layout before any page data is set.
        recyclerView = view.findViewById(R.id.recyclerView)

        val fixedBanner: TextView = view.findViewById(R.id.textViewFixedBanner)

        // Starts from an empty page until the first reload fills it.
        setEpoxyData(page { })

        // reload(true) runs directly, then reload(false) runs in a coroutine whose failures go to
        // FragmentExceptionHandler; refresh repeats the same pair.
        reload(true)
        launch(FragmentExceptionHandler(this)) {
            reload(false)
        }
    }

    override val isSwipeRefreshEnabled: Boolean = true

    override fun handleBackPress(context: Context?): Boolean = false

    override fun onFullModalAction(action: FullModalAction) {
    }

    override fun onTargetAction(action: TargetAction) {
    }

    override fun onSearchFilter(filter: SearchFilter?) {
    }

    override fun onModalAction(action: ModalAction) {
    }

    override fun onOpenUrlAction(action: OpenUrlAction) {
    }

    override fun onRequestHttpAction(action: RequestHttpAction) {
    }

    override fun refresh() {
        reload(true)
        launch(FragmentExceptionHandler(this)) {
            reload(false)
        }
    }

    override fun onChartSelected(
        event: ChartMetricComponent,
        metricFullName: String,
    ) {
        // Builds each key by joining displayName, metric and statistic with no separator, e.g.
        // "CPU", "Util", "Avg" gives "CPUUtilAvg", and compares it exactly with metricFullName.
        // When nothing matches, the method returns without logging.
        val selectedMetricPayload =
            metricsPayload.firstOrNull {
                val metricName = "${it.displayName}${it.metric}${it.statistic}"
                metricFullName == metricName
            } ?: return
        // The selection is only logged; nothing else is done with it.
        Timber.d("Chart selected: $event")
        Timber.d("Metric payload: $selectedMetricPayload")
    }
}
