/*
 * Shows a container layout whose progress indicator stays visible until an alarm has been decoded
 * from the fragment arguments. onAttach fetches the activity-scoped ConsoleActionViewModel,
 * onCreate reads the arguments, and onCreateView inflates and holds the binding. onViewCreated
 * hands the visibility change to ProgressVisibilityUpdater, which reaches back into the public
 * _binding. onDestroyView clears the binding so the view is not held after it is torn down.
 */
package app.cloudwatch2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ConsoleActionViewModel
import app.coroutines.FragmentExceptionHandler
import app.state.StringPairElement
import app.ui.binding2.FragmentContainerBinding
import app.util.launchSafely
import com.amazon.aws.console.mobile.base_ui.BaseFragment
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CloudWatchAlarmDetailsFragment2 : BaseFragment(), KoinComponent {

    /**
     * destination is the injected Json instance that decodes the alarm argument in onCreate.
     */
    private val destination: Json by inject()
    private val stringPairElement: StringPairElement by inject()

    private var alarmName: String? = null
    private var region: String? = null


    private var alarm: CWMetricAlarm? = null
    private var blockResourceNavigation = false
    /**
     * Public because ProgressVisibilityUpdater reads it from outside; it is non-null only between
     * onCreateView and onDestroyView.
     */
    var _binding: FragmentContainerBinding? = null
    private lateinit var bindingBinding: ConsoleActionViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoped to the activity, so fragments of the same activity share one
        // ConsoleActionViewModel; with no activity, the elvis branch throws.
        bindingBinding = activity?.run {
            ViewModelProvider(this, SavedStateViewModelFactory(application, this))[ConsoleActionViewModel::class.java]
        } ?: throw Exception("Activity did not provide MainViewModel")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("alarm")?.let {
            // A malformed alarm string makes decodeFromString throw here, during onCreate.
            alarm = destination.decodeFromString(CWMetricAlarm.serializer(), it)
        }
        arguments?.getString("alarmName")?.let {
            alarmName = it
        }
        arguments?.getString("region")?.let {
            region = it
        }
        arguments?.let {
            // getBoolean yields false when the key is missing.
            blockResourceNavigation = it.getBoolean("blockResourceNavigation")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = FragmentContainerBinding.inflate(inflater)
        _binding = fragmentBinding
        return fragmentBinding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        stringPairElement.currentScreen = "h"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launch(FragmentExceptionHandler(this)) {
            // Progress shows while alarm is null, for example when no alarm argument was passed,
            // and is hidden once one was decoded.
            setProgressVisible(alarm == null)
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        launchSafely(context = Dispatchers.Main, block = ProgressVisibilityUpdater(this, isVisible, 0))
    }

    companion object {
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
