package com.amazon.aws.console.mobile.signin.identity_model.model

import android.os.Parcel
import android.os.Parcelable
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import app.parser.ArnParser
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize()
data class Identity(
    val uniqueKey: String,
    val id: String,
    var name: String?,
    var alias: String?,
    val type: IdentityType,
    var lastRegion: String,
    var arn: String,
    var lastAccess: Long,
    var email: String? = null,
    var deviceIdentityArn: String? = null,
    var defaultIdentity: Boolean = false,
    var order: Long = 0
) : Parcelable {

    // Shortens an IAM Identity Center role name for display; other names are returned unchanged
    private fun getFedDisplayName(name: String): String {
        return if(name.startsWith(IDC_ROLE_PREFIX)) {
            try {
                val idcNameTokens = name.split("/")
                val prefix = idcNameTokens[0]
                // Keeps the token after the first underscore up to the next one;
                // "AWSReservedSSO_Admin_abc/jane" gives instName "Admin".
                val instName = prefix.substringAfter("_", prefix).substringBefore("_")
                // A name with no "/" makes idcNameTokens[1] throw, so the catch returns the full
                // name.
                val ssoName = "$instName" + "/" + idcNameTokens[1]
                ssoName
            }catch (ex:Exception){
                AppLogger.d("Identity", "Exception in forming IDC display name $name")
                name
            }
        }else{ name }
    }

    fun getIdentityTypeForTelemetry():String{
        if(this.type == IdentityType.Federated){
            // A null name counts as non-IdC because the comparison with true is false.
            if(this.name?.startsWith(IDC_ROLE_PREFIX) == true){
                return this.type.toString()+"_idc"
            }
            return this.type.toString()+"_nonIdc"
        }
        return type.toString()
    }

    /**
     * Returns the name and subheading to display for the identity.
     *
     * The name falls back to the alias; the subheading is the alias, the account ID or the ARN's resource type.
     */
    fun getNamesToDisplay(): Pair<String, String> {

        // A blank name falls through to the alias, so name and subheading can show the same text.
        val name = name?.takeIf { it.isNotBlank() }?.let { name ->
            when (type) {
                IdentityType.Federated -> getFedDisplayName(name)
                IdentityType.Role -> name.substringBefore('/')
                else -> name
            }
        } ?: alias?.takeIf { it.isNotBlank() }

        val parsedArn = ArnParser.parse(arn)
        val resourceType = parsedArn.resourceType
        val accountId = parsedArn.accountId

        // Like the name fallback, this uses isNotBlank, so a blank alias falls through to the
        // account ID.
        val subheading = alias?.takeIf { it.isNotBlank() }
            ?: accountId?.takeIf { it.isNotBlank() }
            ?: resourceType.takeIf { it.isNotBlank() }

        // Both values fall back to "" and are never null.
        return Pair(
            name ?: "",
            subheading ?: "",
        )
    }

    companion object {
        const val IDC_ROLE_PREFIX = "AWSReservedSSO_"
    }

}
