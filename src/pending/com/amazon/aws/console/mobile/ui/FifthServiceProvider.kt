/*
 * Lazily resolves the IdentityRepository from the Koin container reached through the given
 * component, passing on the optional qualifier and parameter factory.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import identity.IdentityRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FifthServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IdentityRepository {
    /**
     * Koin runs the parameter lambda, if one is given, only when it has to build an instance; null
     * means no parameters are supplied.
     */
    override fun invoke(): IdentityRepository =
        callbacks.getKoin().get(IdentityRepository::class, qualifier, parameters)
}
