/*
 * Returns the view model store of the lazily supplied owner; the owner is forced on the first
 * call.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
