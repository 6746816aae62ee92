package app.biometrics

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The biometric-protected store ("fennoria_biometrics"): entries live under "<key>.encrypted"
 * with a "<key>.encrypted.keyvaluestoreversion" record beside them.
 */
class BiometricsManager(context: Context) {

    val appContext: Context = context.applicationContext

    /**
     * Removes what the biometric store keeps for [prefKey] (an identity ARN, or "<arn>_url" for
     * federated identities), so a deleted identity leaves no stored secret behind.
     */
    suspend fun persistArn(prefKey: String) {
        val key = "$prefKey.encrypted"
        withContext(Dispatchers.IO) {
            appContext.getSharedPreferences("fennoria_biometrics", Context.MODE_PRIVATE).edit()
                .remove(key)
                .remove("$key.keyvaluestoreversion")
                .commit()
        }
    }
}
