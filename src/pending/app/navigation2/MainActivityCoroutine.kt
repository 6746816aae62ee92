/*
 * Runs one of the main activity's startup and UI jobs: fifteen numbered branches plus a fallback,
 * picked by caseIndex when the object is built. Several branches hand their work to other tasks
 * through withContext, which switches to the IO or Main dispatcher and suspends until that work
 * finishes, so the steps inside a branch run in order. Branches 10 and 12 collect flows and stay
 * suspended while those flows stay active. Only branches 4 and 5 read the invoke argument.
 */
package app.navigation2

import android.text.SpannableString
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.security_groups.model.SecurityGroupsNetworkProtocols
import app.alerts.AlertHelper
import app.biometrics.BiometricKeyCoroutine
import app.collectors.MainStateCollector
import app.navigation.NavigationAction
import app.navigation.NavigationRequest
import app.navigation.NavOptions
import app.region.HelpLinkSpan
import app.tasks.RepositoryTask
import app.ui3.StatusType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

// Coroutine bodies launched by MainActivity; caseIndex selects which one runs.
class MainActivityCoroutine(
    private val activity: MainActivity,
    private val caseIndex: Int
) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(argument: Any?) {
        when (caseIndex) {
            0 -> {
                // Runs the biometric key work on the IO dispatcher and resumes only after it
                // completes.
                withContext(Dispatchers.IO, BiometricKeyCoroutine(3, activity.biometricsManager, null))
            }
            1 -> {
                val title: String = activity.getString(R.string.operation_not_performed)
                val message: String = activity.getString(R.string.acma_intelligence_file_too_large)
                AlertHelper.show(
                    activity,
                    title,
                    message,
                    StatusType.Error
                )
            }
            2 -> {
                activity.getNotificationsManager().registerDevice(null)
            }
            3 -> {
                // Device registration (the job of branch 2) runs first, and only for root, IAM or
                // federated identities; the Main-thread UI task runs afterwards in every case.
                if (activity.getIdentityViewModel().isRootOrIamOrFederated()) {
                    withContext(Dispatchers.IO, MainActivityCoroutine(activity, 2))
                }
                withContext(Dispatchers.Main, MainActivityUiTask(activity, null, 0))
            }
            4 -> {
                // Pops the back stack to the destination passed in
                val destinationId = argument as Int
                activity.getNavigationViewModel().navigate(
                    NavigationRequest(
                        NavigationAction.POPBACKSTACK,
                        navOptions = NavOptions(destinationId, false),
                        flags = 0
                    )
                )
            }
            5 -> {
                // Pops the back stack to the destination passed in
                val destinationId = argument as Int
                activity.getNavigationViewModel().navigate(
                    NavigationRequest(
                        NavigationAction.POPBACKSTACK,
                        navOptions = NavOptions(destinationId, false),
                        flags = 0
                    )
                )
            }
            6 -> {
                withContext(Dispatchers.Main, MainActivityUiTask(activity, null, 3))
            }
            7 -> {
                SecurityGroupsNetworkProtocols.initialize(activity, activity.getJson())
            }
            8 -> {
                val text = activity.getString(R.string.no_google_services_desc) + " " +
                    activity.getString(R.string.learn_more)
                val message = SpannableString(text)
                // Turns the trailing "learn more" text into a link
                message.setSpan(
                    HelpLinkSpan(5, activity),
                    text.length - activity.getString(R.string.learn_more).length,
                    text.length,
                    33
                )
                val title: String = activity.getString(R.string.no_google_services_title)
                AlertHelper.show(activity, title, message, StatusType.Information)
            }
            9 -> {
                activity.getSignInViewModel().updateDeviceIdentity()
            }
            10 -> {
                activity.getIdentityViewModel().identityState
                    .collectLatest(MainActivityUiTask(activity, null, 6))
            }
            11 -> {
                activity.getGoodSignalManager().runGoodSignalCheck(activity)
            }
            12 -> {
                // combine emits only once all five flows have produced a value, then again
                // whenever any of them changes, passing each combination through
                // MainStateTransform to the collector.
                combine(
                    activity.getMainStateStore().systemTheme,
                    activity.getMainStateStore().systemCurrentRegion,
                    activity.getMainStateStore().systemCurrentSubRegion,
                    activity.getMainStateStore().systemConfiguredServices,
                    activity.getAccessibilitySettings().contentDescriptionDisabled,
                    MainStateTransform(null)
                ).collect(MainStateCollector(7, activity))
            }
            13 -> {
                withContext(Dispatchers.Main, MainActivityUiTask(activity, null, 10))
            }
            14 -> {
                val repository = activity.getNotificationsManager().notificationRepository
                withContext(Dispatchers.IO, RepositoryTask(repository, null, 3))
            }
            else -> {
                // Any caseIndex outside 0 to 14, including negative values, starts biometric
                // authentication.
                activity.biometricsManager.authenticate()
            }
        }
    }
}
