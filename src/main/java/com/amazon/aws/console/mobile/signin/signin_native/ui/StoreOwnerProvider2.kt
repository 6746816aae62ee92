/*
 * Invokes the given function and returns its result as a ViewModelStoreOwner; a result that is not
 * an owner makes the cast throw.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class StoreOwnerProvider2(private val provider: Function0<*>) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}
