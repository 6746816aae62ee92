/*
 * Runs one of three startup steps chosen by caseIndex: case 0 runs a block on the IO dispatcher,
 * case 1 syncs push opt-in, and any other index loads the config store's cached value.
 */
package app.bootstrap

import app.dialogs.MultiSuspendLambda
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fennoria.store.FennoriaStoreImpl

/** Startup work run by the application; caseIndex selects which part runs. */
class AppLaunchCoroutine(
    val application: AWSConsoleMobileApplication,
    val caseIndex: Int,
) {
    suspend fun run(): Any? = when (caseIndex) {
        0 -> {
            // withContext suspends run until the block finishes on the IO pool; run then returns
            // Unit rather than the block's result.
            withContext(Dispatchers.IO, MultiSuspendLambda(application, null, 18))
            Unit
        }
        1 -> {
            application.syncPushOptIn()
            Unit
        }
        else -> (application.configStoreLazy.value as FennoriaStoreImpl).loadCachedValue()
    }
}
