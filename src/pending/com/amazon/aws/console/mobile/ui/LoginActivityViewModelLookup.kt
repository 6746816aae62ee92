/*
 * Wraps view model retrieval in a zero-argument function bound to one ViewModelStoreOwner, along
 * with the Koin qualifier and parameters.
 */
package com.amazon.aws.console.mobile.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the login view model for the given owner through Koin.
class LoginActivityViewModelLookup(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LoginViewModel {
    /**
     * The instance is kept in the owner's ViewModelStore, so later calls for that owner return the
     * same view model.
     */
    override fun invoke(): LoginViewModel {
        return owner.getViewModel(LoginViewModel::class, qualifier, parameters)
    }
}
