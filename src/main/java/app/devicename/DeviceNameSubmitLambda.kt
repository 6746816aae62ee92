package app.devicename

import android.view.View
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.views.TextFieldView
import app.support.StatusDialogHelper
import app.ui3.StatusType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingViewBinding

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
              deviceNameStr == deviceNameDialogFragment.getString(R.string.device_name_submit_btn_success)
          deviceNameDialogFragment.launch(
              DeviceNameErrorHandler(deviceNameDialogFragment, 1),
              block = { notifyDeviceName(deviceNameDialogFragment, deviceRegisterSuccess) }
          )
        } else {
          // An empty name only resets submitState; nothing is launched.
          deviceNameDialogFragment.submitState = false
        }
      }
      else -> {
        // Disables the submit button and shows the progress indicator while submitting
        if (value == true) {
          deviceNameDialogFragment.binding.firstView.isEnabled = false
          (deviceNameDialogFragment.binding.secondView as LoadingViewBinding).progressBarLoading.visibility = View.VISIBLE
        } else {
          deviceNameDialogFragment.binding.firstView.isEnabled = true
          (deviceNameDialogFragment.binding.secondView as LoadingViewBinding).progressBarLoading.visibility = View.GONE
        }
      }
    }
  }
}

/**
 * Reports the device name submit outcome and closes the dialog on success (the submit action's
 * device name case, ResultNotifierCoroutine case 1).
 */
private suspend fun notifyDeviceName(fragment: DeviceNameDialogFragment, success: Boolean) {
  withContext(Dispatchers.Main.immediate) {
    // ScreenLoadingCoroutine case 0: a success keeps the screen locked while it closes
    if (success) {
      (fragment.binding.secondView as LoadingViewBinding).progressBarLoading.visibility = View.VISIBLE
      fragment.binding.firstView.isEnabled = false
      (fragment.binding.thirdView as TextFieldView).textInputEditText.isEnabled = false
    }
  }
  val message = fragment.getString(
      if (success) R.string.device_name_submit_btn_success else R.string.device_name_submit_btn_failure
  )
  StatusDialogHelper.showStatusDialog(
      fragment.requireContext(), "", message, if (success) StatusType.Success else StatusType.Error
  )
  // submitState is cleared on both outcomes, but the dialog closes only on success.
  fragment.submitState = false
  if (success) {
    fragment.dismiss()
  }
}
