package app.iam

import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

/**
 * A class contains Root IAM login info
 *
 * @param identityType The identity type
 * @param identity The [Identity].
 */
data class IdentityRecord(
    val identityType: IdentityType,
    val identity: Identity?
) {
    /**
     * This replaces the generated toString. A null identity prints as "identity=null".
     */
    override fun toString(): String =
        "RootIAMLoginInfo(identityType=$identityType, identity=$identity)"
}
