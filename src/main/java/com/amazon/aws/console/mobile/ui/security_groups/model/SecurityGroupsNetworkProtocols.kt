/*
 * Loads the security group protocol list from a raw JSON resource and caches it in a shared
 * property. initialize reads the resource on the IO dispatcher, decodes it, and stores the result,
 * or null if any exception is thrown. Callers must await initialize before reading
 * networkProtocols.
 */
package com.amazon.aws.console.mobile.ui.security_groups.model

import android.content.Context
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.logging.LogFacade
import app.util.JsonDateUtils

object SecurityGroupsNetworkProtocols {

    var networkProtocols: NetworkProtocols? = null

    suspend fun initialize(context: Context, json: Json) {
        // Returns early once a value is cached, but a null left by a failed load lets a later call
        // try again.
        if (networkProtocols != null) return
        networkProtocols =
            try {
                withContext(Dispatchers.IO) {
                    val decodedString = context.resources.openRawResource(R.raw.security_group_protocols).use { stream ->
                        val buffer = ByteArray(stream.available())
                        stream.read(buffer)
                        String(buffer)
                    }
                    JsonDateUtils.decodeStringOrNull(json, NetworkProtocols.serializer(), decodedString) as NetworkProtocols?
                }
            } catch (exception: Exception) {
                UnexpectedBehaviorException(message = "Failed to decode security group protocols")
                LogFacade.flush()
                null
            }
    }
}
