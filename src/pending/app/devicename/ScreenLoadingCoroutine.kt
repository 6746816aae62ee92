/*
 * One suspend callback class whose variant number picks which screen, store or view model receives
 * a boolean, with each branch casting the target to the type it needs. Some branches read the
 * constructor's loading flag and ignore the argument, while variants 1, 3, 4, 5 and 9 read the
 * argument as the boolean instead. The secondary constructors fix common shapes: the device name
 * dialog maps to variant 0, a target with a variant defaults loading to false, and a bare flag
 * maps to variant 11.
 */
package app.devicename

import android.content.Context
import android.view.View
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.LoadingStateUpdate
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen
import com.amazon.aws.console.mobile.ui.ServicesContainerFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import app.navigation2.ServicesFragment
import app.signin3.QrScannerViewModel
import app.config.PrefStore
import app.pixie.PixieDialogFragment
import analytics.AnalyticsEvents
import analytics.CloudWatchMetric2
import analytics.ElementName
import analytics.FeatureArea
import analytics.createEvent
import costexplorer.CostExplorerScope
import costexplorerstate.CostExplorerStateKeys
import app.composable.ta_2
import app.composable.va_2

/**
 * Suspend block shared by several screens; [variant] selects which target is updated
 * with the boolean flag.
 */
class ScreenLoadingCoroutine(
  private val target: Any?,
  private val loading: Boolean,
  private val variant: Int
) : suspend (Any?) -> Unit {

  constructor(loading: Boolean, deviceNameDialogFragment: DeviceNameDialogFragment) :
      this(deviceNameDialogFragment, loading, 0)

  constructor(target: Any?, variant: Int) : this(target, false, variant)

  /**
   * Variant 11 falls into the else branch, which takes its scope from the argument rather than
   * from target, so a null target is expected here.
   */
  constructor(loading: Boolean) : this(null, loading, 11)

  override suspend fun invoke(value: Any?) {
    when (variant) {
      0 -> {
        val deviceNameDialogFragment = target as DeviceNameDialogFragment
        // A false flag leaves the dialog unchanged; this branch only locks it.
        if (loading) {
          deviceNameDialogFragment.binding.loadingLayout.progressIndicator.visibility = View.VISIBLE
          deviceNameDialogFragment.binding.buttonSubmit.isEnabled = false
          deviceNameDialogFragment.binding.textFieldDeviceName.textInputEditText.isEnabled = false
        }
      }
      1 -> {
        // Enables or disables the reschedule receiver component from the argument, not from the
        // loading field.
        PackageManagerHelper.setComponentEnabled(target as Context, RescheduleReceiver::class.java, value as Boolean)
      }
      2 -> {
        val loadingView = (target as ServicesContainerFragment).loadingView
        // Nothing changes when the fragment has no loading view.
        if (loadingView != null) {
          loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }
      }
      3 -> {
        val isLoading = value as Boolean
        val fragment = target as PixieDialogFragment
        fragment.isLoading = isLoading
        fragment.loadingListener?.onLoadingChanged(isLoading)
        if (isLoading) {
          fragment.hasShownLoading = true
        }
      }
      4 -> {
        (target as IdentitiesScreen).viewModel.setLoading(value as Boolean)
      }
      5 -> {
        if (!(value as Boolean)) {
          ((target as ta_2) as va_2).b()
        }
      }
      6 -> {
        val sharedPreferences = (target as PrefStore).sharedPreferences
        val editor = sharedPreferences.edit()
        editor.putBoolean("display_for_viewing_mode_users", loading).apply()
        editor.apply()
      }
      7 -> {
        val viewModel = target as QrScannerViewModel
        // When loading is true the denial is recorded as "permanent", otherwise as "transient".
        // The same reason goes to both the metric and the analytics event.
        val reason = if (loading) "permanent" else "transient"
        val metric = CloudWatchMetric2(
            emfMetric = EMFMetric("fed_qr_code_permission_denied"),
            reason = reason
        )
        viewModel.eventRecorder.recordMetric(metric)
        val event = AnalyticsEvents.createEvent(
            ElementName.FEDERATION_QR_CODE_CAMERA_PERMISSION_DENIED,
            FeatureArea.SIGNIN,
            "QR scanner",
            reason
        )
        viewModel.eventRecorder.recordEvent(event)
      }
      8 -> {
        (target as ServicePageRequest).mutableLoading.l(loading)
      }
      9 -> {
        val isLoading = value as Boolean
        val screen = target as CloudWatchAlarmListScreen
        screen.loadingState.j(isLoading)
        // The root stops taking clicks while loading. hasLoaded is set on the first true and is
        // never cleared here.
        screen.binding.root.isClickable = !isLoading
        if (isLoading) {
          screen.hasLoaded = true
        }
      }
      10 -> {
        (target as ServicesFragment).progressBarLoading.visibility = if (loading) View.VISIBLE else View.GONE
      }
      else -> {
        val scope = value as CostExplorerScope
        // Every variant number not matched above also lands here.
        scope.store.update(CostExplorerStateKeys.LOADING, LoadingStateUpdate(loading, 1))
      }
    }
  }
}
