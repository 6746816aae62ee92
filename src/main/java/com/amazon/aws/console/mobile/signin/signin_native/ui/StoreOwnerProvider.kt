/*
 * Calls the wrapped function and casts its result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class StoreOwnerProvider(private val provider: Function0<*>) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}
