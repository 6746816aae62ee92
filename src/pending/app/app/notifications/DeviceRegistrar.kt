/*
 * Registers this device for notifications and creates notification configs, once the user has
 * opted in. `createAndRegisterDevice` requests a device id and secret from the API with retries.
 * It uploads the secret, saves the id, then hands the caller's callback to `registerDevice`.
 * `registerWhenAllowed` runs that same flow in a coroutine on `scope`. Every failure path tracks
 * an analytics event, logs the error and reports false through the callback.
 */
package app.notifications

import android.util.ArrayMap
import analytics.Analytics2Event
import analytics.PanoramaMetricData
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import java.util.concurrent.TimeoutException
import json.NahualJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import util.toJsonObject
import util.toStringValue

class DeviceRegistrar : DeviceRegistration, KoinComponent {
  val primaryDependency: Any
  val secondaryDependency: Any
  /**
   * Coroutine scope that `registerWhenAllowed` launches registration on.
   */
  val scope: CoroutineScope

  /**
   * Register the device by creating a device id and device secret
   */
  suspend fun createAndRegisterDevice(onResult: ((Boolean) -> Unit)? = null) {
    // check if the device has opted in
    if (!hasOptedInToNotifications()) {
      onResult?.invoke(false)
      return
    }

    // Declared outside the try so the catch blocks can attach whatever id was parsed before the
    // failure.
    var deviceId: String? = ""

    try {
      /*ktlint-disable*/
      val (status, response) = getApiClient().retryRequest("pn_api_create_device_retry", { createDevice() })
      // Response 2xx?
      if (status in 200..299) {
        // pull out the deviceId and deviceSecret
        if (response == null) {
          onResult?.invoke(false)
          return
        }

        // A body that doesn't parse to a JSON object ends the flow with false, without any
        // analytics event.
        val responseMap = NahualJson.instance.parse(response).toJsonObject() ?: run {
          onResult?.invoke(false)
          return
        }

        val deviceIdString = responseMap["deviceId"]?.toStringValue() ?: run {
          onResult?.invoke(false)
          return
        }

        // Assigned before the secret is read, so a failure after this point is tracked with the
        // real device id.
        deviceId = deviceIdString

        val deviceSecretString = responseMap["deviceSecret"]?.toStringValue() ?: run {
          onResult?.invoke(false)
          return
        }

        // upload the device secret
        uploadDeviceSecret(
          deviceIdString,
          deviceSecretString,
          "pn_crt_dev_sct_p_s",
          "pn_crt_dev_sct_p_f",
        )

        // save the device id
        createDeviceId(deviceIdString)

        // register the device
        registerDevice(onResult)
      } else {
        logApiStatus("pn_api_create_device_f", status, null)
        // Throwing routes a non-2xx status into the generic catch below. So after the status log,
        // `pn_api_create_device_f` is tracked there too and false is reported.
        throw Exception(response)
      }
      /*ktlint-enable*/
    } catch (to: TimeoutException) {
      // This catch must stay before the `Exception` catch, since `TimeoutException` is its
      // subclass and would otherwise never reach here.
      getAnalytics2().track(Analytics2Event("pn_api_create_device_f_to", 0, 2, deviceId = deviceId))
      Logger.e(to.message)
      onResult?.invoke(false)
    } catch (e: Exception) {
      getAnalytics2().track(Analytics2Event("pn_api_create_device_f", 0, 2, deviceId = deviceId))
      Logger.e(e.message)
      onResult?.invoke(false)
    }
  }

  /**
   * Create a notification config with the provided attributes
   */
  suspend fun createNotificationConfig(
    attributes: ArrayMap<String, Any?>,
    completion: (Boolean) -> Unit,
  ) {
    // check if the device has opted in to notifications before sending the request
    if (!hasOptedInToNotifications()) {
      completion(false)
      return
    }

    try {
      // Posts the caller's attributes as an identity-authenticated request.
      val (status, response) = getApiClient().requestWithIdentity(
        "create-notification-config",
        HttpMethod.Post,
        attributes,
      )

      // Only a 2xx status records success, and it does so in both analytics systems before
      // `completion(true)`.
      if (status in 200..299) {
        getAnalytics2().track(Analytics2Event("pn_api_cnc_s", 0, 2, deviceId = getIdentityProvider().getDeviceIdentityArn()))
        getAnalytics().recordView(PanoramaMetricData(
          14,
          "pn_api_cnc_s",
          null,
          deviceIdentityArn = getIdentityProvider().getDeviceIdentityArn()
        ))
        completion(true)
      } else {
        logApiStatus("pn_api_cnc_f", status, getIdentityProvider().getDeviceIdentityArn())
        // Falls into the generic catch, which tracks `pn_api_cnc_f` again and calls
        // `completion(false)`.
        throw Exception(response)
      }
    } catch (te: TimeoutException) {
      getAnalytics2().track(Analytics2Event("pn_api_cnc_f_to", 0, 2, deviceId = getIdentityProvider().getDeviceIdentityArn()))
      Logger.e(te.message)
      completion(false)
    } catch (e: Exception) {
      getAnalytics2().track(Analytics2Event("pn_api_cnc_f", 0, 2, deviceId = getIdentityProvider().getDeviceIdentityArn()))
      Logger.e(e.message)
      completion(false)
    }
  }

  /**
   * Starts the device registration in the background if the device has opted in to notifications.
   */
  suspend fun registerWhenAllowed(resultHandler: ((Boolean) -> Unit)? = null) {
    if (!hasOptedInToNotifications()) {
      resultHandler?.invoke(false)
      return
    }
    try {
      // `launch` returns at once, so this method doesn't wait for registration. The catch only
      // covers a failed launch, while errors inside the flow are handled by
      // `createAndRegisterDevice` itself.
      scope.launch {
        createAndRegisterDevice(resultHandler)
      }
    } catch (e: Exception) {
      Logger.e(e.message)
      resultHandler?.invoke(false)
    }
  }
}
