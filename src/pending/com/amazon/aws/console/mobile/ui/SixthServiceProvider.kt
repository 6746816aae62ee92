/*
 * Lazily resolves the MessageRepository from the Koin container reached through the given
 * component, passing on the optional qualifier and parameter factory.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import message.MessageRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SixthServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MessageRepository {
    /**
     * Each call queries Koin again, and the Koin module definition decides whether the same
     * instance comes back.
     */
    override fun invoke(): MessageRepository =
        callbacks.getKoin().get(MessageRepository::class, qualifier, parameters)
}
