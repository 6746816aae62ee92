package app.devicename

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The device name view model's launch block that the dialog starts (kind 1): loads the saved name
 * through [LoadDeviceNameCoroutine].
 */
class DeviceNameLaunchBlock(
    private val viewModel: DeviceNameViewModel,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoadDeviceNameCoroutine(viewModel).submitValidation()
    }
}
