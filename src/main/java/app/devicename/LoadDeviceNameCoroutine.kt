package app.devicename

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDeviceNameCoroutine(private val viewModel: DeviceNameViewModel) {
    private suspend fun loadDeviceName(): String {
        return viewModel.useCase.getDeviceName()
    }

    // Flags loading while the name is fetched on the IO dispatcher, then publishes it.
    suspend fun submitValidation() {
        viewModel.mutableSubmitEnabled.postValue(true)
        val name = withContext(Dispatchers.IO) {
            loadDeviceName()
        }
        // Posted before the flag is cleared, so the name is queued ahead of the false value.
        viewModel.validationHint.postValue(name)
        viewModel.mutableSubmitEnabled.postValue(false)
    }
}
