/*
 * Reacts to events sent to the services fragment, casting the untyped event to the type its branch
 * expects, such as a form state, an error state, a flag or an action. The form and error branches
 * switch the loading view and, for the mobile services request only, report a full-page result
 * through reportFullPageError. Branch 6 and the fallback both clear pendingFullModalAction, so
 * neither leaves a queued modal action behind.
 */
package app.navigation2

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.amazon.aws.console.mobile.R
import app.action.ChainedAction
import app.actions.LoggingExceptionHandler
import analytics.MetricParameter
import app.bootstrap.CloudWatchRequests
import app.rating.ErrorState
import app.cookies.ServiceErrorState
import app.dialogs.ErrorDialogCoroutine
import app.list.FormState
import app.ui.actions.ComposeLambdaDispatcher
import app.util.LoadingUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

// Handles page state and events for ServicesFragment; caseIndex selects the handler.
class PageStateHandler(private val fragment: ServicesFragment, private val caseIndex: Int) : (Any?) -> Unit {
  override operator fun invoke(event: Any?) {
    when (caseIndex) {
      0 -> {
        val formState = event as FormState?
        LoadingUtils.setLoading(fragment.binding, false)

        fragment.epoxyController?.setData(formState)

        // The event must be a non-null FormState; console state is only updated for non-empty
        // pages, using metadata and header fields that may each be null.
        if (!formState!!.isEmptyPage) {
          if (fragment.serviceRequest == CloudWatchRequests.mobileServicesRequest) {
            fragment.reportFullPageError(0, null, null)
          }
          val resourceIdentifier = formState.metadata?.resourceIdentifier
          val lorvoLioViewModel = fragment.lorvoLioViewModel
          val resource = fragment.serviceRequest.resource
          val service = fragment.serviceRequest.service
          val resourceType = formState.metadata?.resourceType
          val title = formState.header?.title
          lorvoLioViewModel.setConsoleState(
            resourceIdentifier,
            resource,
            service,
            resourceType = resourceType,
            title = title
          )
        }
      }
      1 -> {
        val pair = event as Pair<*, *>?
        if (pair != null) {
          fragment.metricsTracker.track(
            MetricParameter(
              pair.first as String,
              1,
              pair.second as String? ?: fragment.serviceRequest.resourceIdentifier
            )
          )
        }
      }
      2 -> {
        val errorState = event as ErrorState?
        if (errorState != null) {
          val loadingContainer = fragment.binding
          val content = ComposeLambdaDispatcher(20, errorState)
          LoadingUtils.setLoading(loadingContainer, true)

          (loadingContainer.composeView as ComposeView).apply {
            // The error composition is disposed when the view tree's lifecycle is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { content(currentComposer, 0) }
          }
          if (fragment.serviceRequest == CloudWatchRequests.mobileServicesRequest) {
            // The error code and metric name are passed only for a ServiceErrorState; other error
            // states report nulls.
            val serviceError = errorState as? ServiceErrorState
            fragment.reportFullPageError(1, serviceError?.errorCode, serviceError?.metricName)
          }
        }
      }
      3 -> {
        val enabled = event as Boolean?
        fragment.handler?.setEnabled(enabled!!)
      }
      4 -> {
        val action = event as ChainedAction?
        fragment.onActionTriggered(action)
      }
      5 -> {
        // The !! check runs only when pageHost is non-null, so a null model is ignored while no
        // page host exists.
        val formStateModel = event as FormState?
        fragment.pageHost?.setModel(formStateModel!!)
      }
      6 -> {
        // The pending action is passed before it is cleared; clearing first would hand null to
        // onActionTriggered.
        fragment.onActionTriggered(fragment.pendingFullModalAction)
        fragment.pendingFullModalAction = null
      }
      else -> {
        fragment.pendingFullModalAction = null
        val errorTitle: String = fragment.getString(
            R.string.notification_enabled_error_title
        )
        val errorMessage: String = fragment.getString(
            R.string.notification_enabled_error_message
        )
        // The error dialog is launched as a coroutine through the fragment, with
        // LoggingExceptionHandler added to its context.
        fragment.launch(
            LoggingExceptionHandler(CoroutineExceptionHandler.Key, 14),
            block = ErrorDialogCoroutine(fragment, errorTitle, errorMessage, null, 7)
        )
      }
    }
  }
}
