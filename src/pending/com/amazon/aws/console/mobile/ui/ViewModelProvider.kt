/*
 * Lazily obtains the LoginViewModel through Koin's Android view-model support for the given
 * component, passing on the optional qualifier and parameter factory.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The declared return type is plain ViewModel, so callers must cast the result to
     * LoginViewModel before they can use its members.
     */
    override fun invoke(): ViewModel {
        // The view model owner is left at its default.
        return callbacks.getViewModel(
            qualifier = qualifier,
            clazz = LoginViewModel::class,
            parameters = parameters,
        )
    }
}
