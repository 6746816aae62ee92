/*
 * Fragment that passes the service page request from its navigation arguments to the service view
 * model when it is created, and clears the event state tied to its navigation handler when it is
 * destroyed. Initialization runs in onCreate after the base call, and the clear runs in onDestroy
 * before the base call, so the two bracket the base lifecycle.
 */
package com.amazon.aws.console.mobile.tab.services

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation2.ServicePageListener
import app.cloudwatch.nav.AlarmViewModel
import app.cloudwatch.nav.ServicesFragment
import app.notify.SingleEventViewModel
import service.navigation.ServiceComposeScreenCallbacks
import service.navigation.ServiceScreenArgs

class ServiceComposeScreen : ServicesFragment() {

    private val navArgs: ServiceScreenArgs by navArgs()

    private val navigationHandler: AlarmViewModel by viewModel()

    private val screenCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceComposeScreenCallbacks(this)
    }

    /**
     * Decoding with this instance skips JSON keys that the target class lacks instead of throwing.
     */
    val json = Json { ignoreUnknownKeys = true }

    override fun isNestedInHandler(): Boolean = true

    override fun createFallbackHandler(): ServicePageListener? = ServiceComposeScreenCallbacks(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading navArgs here throws if the fragment was started without arguments.
        getServiceViewModel().initialize(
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

    override fun onDestroy() {
        SingleEventViewModel.clear(navigationHandler.koinState)
        super.onDestroy()
    }
}
