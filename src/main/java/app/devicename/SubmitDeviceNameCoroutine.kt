/*
 * Trims the device name, passes it to the view model's use case and posts a success or failure
 * string, all on the IO dispatcher. Only a failure also posts false to mutableSubmitEnabled.
 */
package app.devicename

import com.amazon.aws.console.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitDeviceNameCoroutine(private val viewModel: DeviceNameViewModel, private val deviceName: String) {
    private suspend fun submit() {
        // Leading and trailing whitespace never reaches resolveDeviceName.
        val trimmed = deviceName.trim()

        val success = viewModel.useCase.resolveDeviceName(trimmed)

        if (success) {
            viewModel.name.postValue(
                viewModel.context.getString(R.string.device_name_submit_btn_success))
        } else {
            viewModel.name.postValue(
                viewModel.context.getString(R.string.device_name_submit_btn_failure))
            viewModel.mutableSubmitEnabled.postValue(false)
        }
    }

    // The whole submission, including the status updates, runs on the IO dispatcher.
    suspend fun submitAndReport() {
        withContext(Dispatchers.IO) {
            submit()
        }
    }
}
