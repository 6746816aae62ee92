/*
 * Gives the viewModelStore of the owner behind the Lazy; the owner is resolved on the first call
 * and reused after that.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider2(private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
