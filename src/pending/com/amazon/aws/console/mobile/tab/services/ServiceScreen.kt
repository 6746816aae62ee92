/*
 * Service fragment that gives the base ServicesFragment a page request, read from navigation
 * arguments, and a page listener. Its H override removes this request's parentId entry from the
 * navigation handler's koinState before the base H runs.
 */
package com.amazon.aws.console.mobile.tab.services

import androidx.navigation.fragment.navArgs
import com.amazon.aws.console.mobile.ServicePageRequest
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation2.ServicePageListener
import screens.ServicesFragment
import app.cloudwatch.nav.AlarmViewModel
import service.navigation.ServiceScreenArgs
import services.ServiceScreenCallback

class ServiceScreen : ServicesFragment() {

    private val navArgs: ServiceScreenArgs by navArgs()

    private val navigationHandler: AlarmViewModel by viewModel()

    private val screenCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceScreenCallback(this)
    }

    private val json = Json { ignoreUnknownKeys = true }

    override val isNestedInRootScope: Boolean = true

    override fun H() {
        navigationHandler.koinState.remove(serviceRequest.parentId)
        super.H()
    }

    /**
     * The getter re-reads the navigation arguments on every access.
     */
    override val serviceRequest: ServicePageRequest
        get() = navArgs.servicePageRequest

    /**
     * Built once at construction, separately from the lazily created screenCallback.
     */
    override val pageListener: ServicePageListener = ServiceScreenCallback(this)
}
