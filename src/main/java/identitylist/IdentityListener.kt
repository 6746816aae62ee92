package identitylist

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

/** A tap on an identity row asks to sign in with it. */
class IdentityListener(private val requester: IdentityDeleteRequester) : (Pair<Identity, Int>, Int) -> Unit {
    override fun invoke(item: Pair<Identity, Int>, position: Int) {
        requester.onIdentityAction(Pair(item.first, false), position)
    }
}
