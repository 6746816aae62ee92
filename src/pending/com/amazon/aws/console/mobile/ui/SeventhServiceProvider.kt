/*
 * Lazily resolves the BannerRepository from the Koin container reached through the given
 * component, passing on the optional qualifier and parameter factory.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import banner.BannerRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SeventhServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BannerRepository {
    /**
     * Resolution happens on every call, so a missing definition fails here and not when the
     * provider is constructed.
     */
    override fun invoke(): BannerRepository = callbacks.getKoin().get(BannerRepository::class, qualifier, parameters)
}
