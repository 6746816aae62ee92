/*
 * Decodes the bundled regions config, posts it to the manager's regionsConfig LiveData and passes
 * it to the manager's deprecated-endpoint step on the IO dispatcher; exceptions are logged and
 * return Unit.
 */
package app.region2

import android.content.Context
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.region.model.RegionsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.LogFacade as AppLog
import util.decodeOrNull

class RegionConfigLoader constructor(
    private val context: Context,
    private val manager: RegionManager
) {

    suspend fun load(): Unit? {
        val config = manager.regionsConfig

        try {
            val parsed = context.resources.openRawResource(R.raw.regions_config).use {
                val buffer = ByteArray(it.available())
                it.read(buffer)
                val decoded: RegionsConfig? = manager.json.decodeOrNull(
                    RegionsConfig.serializer(),
                    String(buffer, Charsets.UTF_8)
                )
                decoded?.also { reg -> config.postValue(reg) }
            }
            // postValue updates the LiveData later, so the freshly decoded value is used first;
            // the older config.value is the fallback, and load returns null when both are missing.
            val foo = parsed ?: config.value ?: return null
            withContext(Dispatchers.IO) {
                manager.deleteIdentitiesOnDeprecatedEndpoints(foo, context)
            }
        } catch (e: Exception) {
            AppLog.e()
        }
        return Unit
    }
}
