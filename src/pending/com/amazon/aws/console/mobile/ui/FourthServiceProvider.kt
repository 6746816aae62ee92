/*
 * Lazily resolves the AccountRepository from the Koin container reached through the given
 * component, passing on the optional qualifier and parameter factory.
 */
package com.amazon.aws.console.mobile.ui

import account.AccountRepository
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FourthServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AccountRepository {
    /**
     * Each call queries Koin again, and the Koin module definition decides whether the same
     * instance comes back.
     */
    override fun invoke(): AccountRepository =
        callbacks.getKoin().get(AccountRepository::class, qualifier, parameters)
}
