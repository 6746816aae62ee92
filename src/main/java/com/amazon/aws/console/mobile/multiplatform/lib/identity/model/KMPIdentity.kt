/*
 * Holds one saved sign-in identity as a serializable record and derives the text shown for it.
 * Both computed properties parse arn through AWSDataParser.arn on every read, so they follow later
 * changes to the mutable arn, name and alias fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import kotlinx.serialization.Serializable

@Serializable
data class KMPIdentity(
    val uniqueKey: String,
    val id: String,
    var name: String?,
    var alias: String?,
    val type: KMPIdentityType,
    var lastRegion: String,
    var arn: String,
    var lastAccess: Long,
    var email: String? = null,
    var deviceIdentityArn: String? = null, // defaults to null
    var defaultIdentity: Boolean = false, // defaults to false
    var order: Long = 0 // defaults to 0
) {

    /**
     * Returns null rather than an empty string when the parsed arn has no account id.
     */
    val accountId: String?
        get() {
            val arnId = AWSDataParser.arn(arn)
            return if (arnId.accountId?.isNotEmpty() == true) {
                arnId.accountId
            } else {
                null
            }
        }

    /**
     * First is the shown name, second a label. The label is the alias if non-empty, else the
     * account id, else the resource type, else "". A Role named "path/Admin" shows as "Admin".
     */
    val namesToDisplay: Pair<String, String>
        get() {
            // A blank name counts as absent, so the alias is used in its place.
            var name = if (name?.isBlank() == true) null else name
            name?.let {
                when (type) {
                    KMPIdentityType.Role -> {
                        name = it.substringAfterLast('/')
                    }
                    KMPIdentityType.Federated -> {
                        name = getFedDisplayName(it)
                    }
                    else -> {
                    }
                }
            }
            name = if (name != null) name else if (alias?.isNotBlank() == true) alias else null
            val arnId = AWSDataParser.arn(arn)
            val type = if (alias?.isNotEmpty() == true) alias else if (arnId.accountId?.isNotBlank() == true) arnId.accountId else if (arnId.resourceType.isNotBlank()) arnId.resourceType else null
            return Pair(name ?: "", type ?: "")
        }

    private fun getFedDisplayName(name: String): String {
        if (name.startsWith("AWSReservedSSO_")) {
            try {
                val parts = name.split("/")
                val roleNameWithSuffix = parts[0]
                // "AWSReservedSSO_Admin_abc1/dev" gives "Admin/dev". With no "/", parts[1] throws,
                // the error is logged and the name is returned unchanged.
                val roleName = roleNameWithSuffix.substringAfter("_", roleNameWithSuffix).substringBeforeLast("_")
                val sessionName = parts[1]
                return "$roleName/$sessionName"
            } catch (ex: Exception) {
                AppLogger.e("getFedDisplayName", "Exception in forming IDC display name $name", ex)
            }
        }
        return name
    }
}
