package identitylist

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

/** Takes a tap (identity, false) or a delete request (identity, true) on the identity at a list position. */
interface IdentityDeleteRequester {
    fun onIdentityAction(identityAndDeleteRequest: Pair<Identity, Boolean>, position: Int)
}
