package com.amazon.aws.console.mobile.multiplatform.lib.koin

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.createPlatformEngine
import com.amazon.aws.console.mobile.multiplatform.lib.getPlatformConfig
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureManager
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureStorage
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.AccountApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.BillingApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.CashApplicationApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.InvoicingApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api.CloudWatchAlarmsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmListViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.network.ExploreRelatedApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.DescribeQueryDefinitionsApi
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SvgImageLoaderProvider
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.network.CostExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.network.FreeTierApi
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.DeviceServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkRequestTransformer
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkRequestTransformerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingService
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureClientInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.HttpClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.q.QStreamingApi
import com.amazon.aws.console.mobile.multiplatform.lib.support.api.SupportApi
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDatabaseBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorRepository
import com.amazon.aws.console.mobile.multiplatform.lib.q.service.ObnoDorService
import com.amazon.aws.console.mobile.multiplatform.lib.q.tts.SharedTextToSpeech
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceDatabaseBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceRepository
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ResourceExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterDatabaseBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterManager
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterRepository
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.ResourceExplorerRepository
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipDatabaseBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.ShareManager
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import miroza.ext.CustomInstructionRegistry
import app.miroza.mirozaAwsSerializers

/**
 * A singleton object that manages the Koin module definitions and initialization.
 */
object KoinModules {
    /**
     * Module containing the core definitions including networking, serialization, and data fetching services.
     */
    private val baseModule = module {
        // Core services
        single<API> { getPlatformConfig().api }
        // Built lazily on first resolve of Json, so it is made only when
        // something first asks for Json, not when the module loads. ignoreUnknownKeys lets
        // payloads carry fields the models lack without failing decode. explicitNulls = false lets
        // absent keys stand in for null properties.
        single<Json> {
            val json = Json {
                ignoreUnknownKeys = true
                encodeDefaults = true
                explicitNulls = false
                serializersModule = mirozaAwsSerializers
                // Polymorphic payloads must carry their concrete type under this key rather than
                // the default "type", so producers and mirozaAwsSerializers must agree on it.
                classDiscriminator = "serialization_type"
            }
            // Runs once, after the Json instance exists and before it is handed to any consumer;
            // since the definition is a single, later resolves reuse the same instance and never
            // repeat this call.
            CustomInstructionRegistry.registerInstructions()
            json
        }
        // The three values are milliseconds: 30000L is 30 s, 60000L is 60 s and 20000L is 20 s.
        // Their order must match the HttpClientConfiguration constructor parameters.
        single { HttpClientConfiguration(30000L, 60000L, 20000L) }
        single<NetworkingServiceInterface> { NetworkingService() }
        single<ApertureClientInterface> { ApertureClient(get(), get(), get()) }
        // NetworkHttpClient below takes two injected values; this platform engine and the
        // HttpClientConfiguration above are registered in this module so it can resolve them.
        single { createPlatformEngine() }
        single { NetworkHttpClient(get(), get()) }
        // it.get() reads the first injection parameter, so callers must pass one through
        // parametersOf when they first resolve SharedTextToSpeech. Being a single, later calls get
        // the first instance whatever parameters they pass.
        single { SharedTextToSpeech(it.get()) }
        single<AwsClock> { AwsSystemClock() }
        single { SvgImageLoaderProvider() }
        single { ShareManager() }
        single<NetworkRequestTransformerInterface> { NetworkRequestTransformer() }

        // Data fetching services
        single<DataFetcherInterface> { DataFetcher(get(), get()) }
        single<LayoutFetcherInterface> { LayoutFetcher(get(), get()) }
    }

    /**
     * Module containing the Q related definitions including database, service, repository, and streaming capabilities.
     */
    private val obnoDorModule = module {
        // Database and services
        single { ObnoDorDatabaseBuilder().createObnoDorDatabase() }
        single { ObnoDorService() }
        single { ObnoDorRepository() }

        // Streaming and support
        single { QStreamingApi() }
        single { SupportApi() }
    }

    /**
     * Module providing Free Tier related services and view models.
     */
    private val freeTierModule = module {
        single { FreeTierApi() }
        // A factory gives each caller a new view model, so screens do not share state; the APIs
        // stay singles.
        factory { FreeTierViewModel() }
    }

    /**
     * Module containing billing-related services and APIs.
     */
    private val billingModule = module {
        single { BillingApi() }
        single { InvoicingApi() }
        single { CashApplicationApi() }
        single { AccountApi() }
    }

    /**
     * Module providing CloudWatch Log Events view models.
     */
    private val logEventsModule = module {
        factory { LogEventsViewModel() }
    }

    /**
     * Module containing CloudWatch Logs API related definitions.
     */
    private val cloudWatchLogsApiModule = module {
        single { CloudWatchLogsApi() }
        single { DescribeQueryDefinitionsApi() }
        single { ExploreRelatedApi() }
    }

    /**
     * Module containing CloudWatch Alarms related services and repositories.
     * Provides definitions for alarms API, repository, and view model.
     */
    val cloudWatchAlarmsModule = module {
        // Alarm services
        single { CloudWatchAlarmsApi() }
        single { CloudWatchAlarmRepository() }
        // A new list view model is built per request but shares the single
        // CloudWatchAlarmRepository resolved by get().
        factory { CloudWatchAlarmListViewModel(get()) }
    }

    /**
     * Module containing Resource Explorer related services and repositories.
     * Provides definitions for resource management, filtering, and metadata resolution.
     */
    private val resourceExplorerModule = module {
        // Core resource explorer services
        single { ResourceExplorerApi() }
        single { ResourceExplorerRepository() }

        // Filter management
        single { RecentFilterDatabaseBuilder().createRecentFilterDatabase() }
        single { RecentFilterRepository() }
        single { RecentFilterManager() }

        // Metadata resolution
        single { ResourceMetadataResolver() }
    }

    /**
     * Module containing ACMA Feed related services.
     * Provides definitions for feed management and disclosure handling.
     */
    private val acmaFeedModule = module {
        // Feed services
        single { FeedViewModel() }
        single { FeedDisclosureStorage() }
        single { FeedDisclosureManager() }
    }

    /**
     * Module containing Tooltip related services and repositories.
     * Provides definitions for tooltip management and data persistence.
     */
    private val tooltipModule = module {
        // Tooltip services
        single { TooltipDatabaseBuilder().createTooltipDatabase() }
        single { TooltipRepository() }
        single { TooltipManager() }
    }

    /**
     * Module containing Recent Resource related services and repositories.
     */
    private val recentResourceModule = module {
        // Resource tracking
        single { RecentResourceDatabaseBuilder().createRecentResourceDatabase() }
        single { RecentResourceRepository() }
        single { RecentResourceManager() }
    }

    /**
     * Module containing Service Catalog related definitions.
     */
    private val serviceCatalogModule = module {
        // Service catalog services
        single { ServiceCatalogRepository() }
    }

    /**
     * Module containing Cost Explorer related APIs.
     */
    private val costExplorerModule = module {
        // Cost explorer services
        single { CostExplorerApi() }
    }

    /**
     * Initializes the Koin framework with all required modules and dependencies.
     * If Koin is already running, the modules are loaded into the existing instance.
     *
     * @param metricDelegate Optional delegate for metric collection
     * @param kmpami Optional KMP authentication manager interface
     * @param identityDelegate Optional identity service delegate
     * @param networkInterceptorDelegate Optional network request interceptor delegate
     * @param kmprmi Optional KMP region manager interface
     * @param kmprsi Optional KMP reachability service interface
     * @param clientConfig Optional client configuration
     * @param sharedUtilitiesDelegate Optional shared utilities delegate
     * @param deviceServiceDelegate Optional device service delegate
     */
    fun initialize(
        metricDelegate: MetricServiceDelegate? = null,
        kmpami: KMPAuthenticationManagerInterface? = null,
        identityDelegate: IdentityServiceDelegate? = null,
        networkInterceptorDelegate: KMPNetworkingInterceptorDelegate? = null,
        kmprmi: KMPRegionManagerInterface? = null,
        kmprsi: KMPReachabilityServiceInterface? = null,
        clientConfig: ClientConfiguration? = null,
        sharedUtilitiesDelegate: SharedUtilitiesDelegate? = null,
        deviceServiceDelegate: DeviceServiceDelegate? = null
    ) {
        // The optional host-supplied delegates are turned into one-definition modules here; a null
        // argument leaves its type unregistered, and anything resolving that type then fails when
        // it is used.
        val modules = createModuleList(
            metricDelegate,
            kmpami,
            identityDelegate,
            networkInterceptorDelegate,
            kmprmi,
            kmprsi,
            clientConfig,
            sharedUtilitiesDelegate,
            deviceServiceDelegate
        )

        // A second call must not start Koin again, so it adds the modules to the running context
        // instead. The same module objects and types are then declared again; whether that
        // replaces or rejects existing definitions depends on Koin's override settings.
        if (isKoinAlreadyInitialized()) {
            loadKoinModules(modules)
        } else {
            startKoin {
                modules(modules)
            }
        }
    }

    /**
     * Checks if Koin has already been initialized in the application.
     *
     * @return true if Koin is already initialized, false otherwise
     */
    private fun isKoinAlreadyInitialized(): Boolean = GlobalContext.getOrNull() != null

    /**
     * Creates a list of Koin modules based on the provided optional parameters.
     *
     * @return A list of Koin modules to be loaded
     */
    private fun createModuleList(
        metricDelegate: MetricServiceDelegate?,
        kmpami: KMPAuthenticationManagerInterface?,
        identityDelegate: IdentityServiceDelegate?,
        networkInterceptorDelegate: KMPNetworkingInterceptorDelegate?,
        kmprmi: KMPRegionManagerInterface?,
        kmprsi: KMPReachabilityServiceInterface?,
        clientConfig: ClientConfiguration?,
        sharedUtilitiesDelegate: SharedUtilitiesDelegate?,
        deviceServiceDelegate: DeviceServiceDelegate?
    ): List<Module> {
        return buildList {
            // Added before the shared modules, because their services (NetworkHttpClient among
            // them) read ClientConfiguration from it.
            clientConfig?.let {
                add(createClientConfigModule(it))
            }

            // The fixed modules are always added. Delegate modules follow only for the arguments
            // that are non-null.
            add(baseModule)

            add(obnoDorModule)
            add(logEventsModule)
            add(cloudWatchLogsApiModule)
            add(freeTierModule)
            add(billingModule)
            add(cloudWatchAlarmsModule)
            add(resourceExplorerModule)
            add(acmaFeedModule)
            add(tooltipModule)
            add(recentResourceModule)
            add(serviceCatalogModule)
            add(costExplorerModule)

            // Each block wraps a host-supplied instance in a single, so Koin returns that exact
            // object; it never constructs one.
            metricDelegate?.let {
                add(createMetricModule(it))
            }

            kmpami?.let {
                add(createAuthenticationManagerModule(it))
            }

            identityDelegate?.let {
                add(createIdentityServiceModule(it))
            }

            networkInterceptorDelegate?.let {
                add(createNetworkInterceptorDelegate(it))
            }

            kmprmi?.let {
                add(createRegionModule(it))
            }

            kmprsi?.let {
                add(createReachabilityServiceModule(it))
            }

            sharedUtilitiesDelegate?.let {
                add(createSharedUtilitiesDelegate(it))
            }

            deviceServiceDelegate?.let {
                add(createDeviceServiceDelegate(it))
            }
        }
    }

    /**
     * Creates a Koin module for authentication manager interface.
     *
     * @param kmpami The KMP authentication manager interface implementation
     * @return A module containing the authentication manager definition
     */
    private fun createAuthenticationManagerModule(kmpami: KMPAuthenticationManagerInterface) =
        module { single<KMPAuthenticationManagerInterface> { kmpami } }

    /**
     * Creates a Koin module for client configuration.
     *
     * @param clientConfig The client configuration implementation
     * @return A module containing the client configuration definition
     */
    private fun createClientConfigModule(clientConfig: ClientConfiguration) =
        module { single<ClientConfiguration> { clientConfig } }

    /**
     * Creates a Koin module for device service delegate.
     *
     * @param deviceServiceDelegate The device service delegate implementation
     * @return A module containing the device service delegate definition
     */
    private fun createDeviceServiceDelegate(deviceServiceDelegate: DeviceServiceDelegate) =
        module { single<DeviceServiceDelegate> { deviceServiceDelegate } }

    /**
     * Creates a Koin module for identity service interface.
     *
     * @param identityDelegate The identity service delegate implementation
     * @return A module containing the identity service interface definition
     */
    private fun createIdentityServiceModule(identityDelegate: IdentityServiceDelegate) =
        module { single<IdentityServiceDelegate> { identityDelegate } }

    /**
     * Creates a Koin module for metric service delegate.
     *
     * @param metricDelegate The metric service delegate implementation
     * @return A module containing the metric service delegate definition
     */
    private fun createMetricModule(metricDelegate: MetricServiceDelegate) =
        module { single<MetricServiceDelegate> { metricDelegate } }

    /**
     * Creates a Koin module for network interceptor delegate.
     *
     * @param networkInterceptorDelegate The network interceptor delegate implementation
     * @return A module containing the network interceptor delegate interface definition
     */
    private fun createNetworkInterceptorDelegate(networkInterceptorDelegate: KMPNetworkingInterceptorDelegate) =
        module {
            // Returns the captured instance on every resolve, so the host keeps ownership of its
            // lifecycle.
            single<KMPNetworkingInterceptorDelegate> {
                networkInterceptorDelegate
            }
        }

    /**
     * Creates a Koin module for the networking service interface.
     *
     * @param nsi The networking service interface implementation
     * @return A module containing the networking service interface definition
     */
    private fun createNetworkingServiceModule(nsi: NetworkingServiceInterface) =
        module { single<NetworkingServiceInterface> { nsi } }

    /**
     * Creates a Koin module for the reachability service interface.
     *
     * @param kmprsi The KMP reachability service interface implementation
     * @return A module containing the reachability service interface definition
     */
    private fun createReachabilityServiceModule(kmprsi: KMPReachabilityServiceInterface) =
        module { single<KMPReachabilityServiceInterface> { kmprsi } }

    /**
     * Creates a Koin module for the region manager interface, returning the instance passed in on
     * every resolve.
     */
    private fun createRegionModule(kmprmi: KMPRegionManagerInterface) =
        module {
            single<KMPRegionManagerInterface> { kmprmi }
        }

    /**
     * Creates a Koin module for the shared utilities delegate interface.
     *
     * @param sharedUtilitiesDelegate The shared utilities delegate implementation
     * @return A module containing the shared utilities delegate interface definition
     */
    private fun createSharedUtilitiesDelegate(sharedUtilitiesDelegate: SharedUtilitiesDelegate) =
        module {
            // Like the other delegate modules, this registers the host's object under the
            // interface type, so consumers must ask for SharedUtilitiesDelegate, not the concrete
            // class.
            single<SharedUtilitiesDelegate> { sharedUtilitiesDelegate }
        }
}
