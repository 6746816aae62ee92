/*
 * Resolves CreationExtras for view model creation, with the caller's producer taking priority over
 * the owner's defaults.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * If the producer is null or returns null, the lazy owner is forced. Its default extras are
     * used only when it implements HasDefaultViewModelProviderFactory; otherwise the result is
     * CreationExtras.Empty.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
