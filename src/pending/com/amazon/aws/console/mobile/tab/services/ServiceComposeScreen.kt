package com.amazon.aws.console.mobile.tab.services

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation2.ServicePageListener
import app.cloudwatch.nav.AlarmViewModel
import servicecompose.ServicesFragment
import services.ServiceComposeScreenCallback
import service.navigation.ServiceScreenArgs

class ServiceComposeScreen : ServicesFragment() {

    private val navArgs: ServiceScreenArgs by navArgs()

    private val navigationHandler: AlarmViewModel by viewModel()

    private val screenCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceComposeScreenCallback(this)
    }

    /**
     * Decoding with this instance skips keys the target class does not declare instead of failing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override val isNestedInRootScope: Boolean = true

    override val pageListener: ServicePageListener = ServiceComposeScreenCallback(this)

    override fun F(savedInstanceState: Bundle?) {
        // The base setup runs first, so the view model is initialized only after it.
        super.F(savedInstanceState)
        // The arguments are positional, so they must stay in the order initialize declares them.
        serviceViewModel.initialize(
            navArgs.servicePageRequest.viewEndpoint,
            navArgs.servicePageRequest.service,
            navArgs.servicePageRequest.resource,
            17,
            navArgs.servicePageRequest.dataIdentifier,
            navArgs.servicePageRequest.dataParameters,
            navArgs.servicePageRequest.httpMethod,
            navArgs.servicePageRequest.pageRequestCustomData,
            navArgs.servicePageRequest.pagination,
            navArgs.servicePageRequest.parentId,
            this
        )
    }

    override fun H() {
        // The entry keyed by this page's parent id is removed before the base call runs.
        navigationHandler.koinState.remove(navArgs.servicePageRequest.parentId)
        super.H()
    }
}
