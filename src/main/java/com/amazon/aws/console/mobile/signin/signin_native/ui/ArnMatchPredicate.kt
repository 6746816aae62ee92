/*
 * Matches identity/number pairs whose identity has the same arn as the identity captured at
 * construction.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

import kotlin.jvm.internal.Lambda

class ArnMatchPredicate(
    private val identity: Identity,
) : Lambda<Boolean>(1), (Pair<Identity, Int>) -> Boolean {
    override operator fun invoke(it: Pair<Identity, Int>): Boolean = identity.arn == it.first.arn
}
