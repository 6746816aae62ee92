package app.devicename

import android.view.View
import com.amazon.aws.console.mobile.R
import app.actions2.DeviceNameSubmitAction
import kotlinx.coroutines.launch

class DeviceNameSubmitLambda(
  val deviceNameDialogFragment: DeviceNameDialogFragment,
  val variant: Int
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (variant) {
      0 -> {
        // Value must be a String, otherwise this cast throws.
        val deviceNameStr = value as String
        if (deviceNameStr.length > 0) {
          // Success is detected by comparing the text against the localized success label, so this
          // depends on the current locale's string.
          val deviceRegisterSuccess =
              deviceNameStr == deviceNameDialogFragment.t(R.string.device_name_submit_btn_success)
          deviceNameDialogFragment.launch(
              DeviceNameErrorHandler(deviceNameDialogFragment, 1),
              block = DeviceNameSubmitAction(deviceNameDialogFragment, deviceRegisterSuccess, 1)
          )
        } else {
          // An empty name only resets submitState; nothing is launched.
          deviceNameDialogFragment.submitState = false
        }
      }
      else -> {
        // Disables the submit button and shows the progress indicator while submitting
        if (value == true) {
          deviceNameDialogFragment.binding.buttonSubmit.isEnabled = false
          deviceNameDialogFragment.binding.loadingLayout.progressIndicator.visibility = View.VISIBLE
        } else {
          deviceNameDialogFragment.binding.buttonSubmit.isEnabled = true
          deviceNameDialogFragment.binding.loadingLayout.progressIndicator.visibility = View.GONE
        }
      }
    }
  }
}
