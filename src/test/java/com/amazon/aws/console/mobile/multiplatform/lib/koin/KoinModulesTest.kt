package com.amazon.aws.console.mobile.multiplatform.lib.koin

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingService
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** The shared modules the host hands over: one call starts Koin with them, a second adds to it. */
class KoinModulesTest {
    @Before
    fun clean() {
        stopKoin()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun initializeRegistersTheSharedDefinitionsAndTheHostConfiguration() {
        val config = ClientConfiguration(APP_VERSION = "1.0", USER_AGENT = "agent/1")
        KoinModules.initialize(clientConfig = config)
        val koin = GlobalContext.get()

        assertSame(config, koin.get<ClientConfiguration>())
        assertTrue(koin.get<AwsClock>() is AwsSystemClock)
        assertTrue(koin.get<NetworkingServiceInterface>() is NetworkingService)
        assertTrue(koin.get<DataFetcherInterface>() is DataFetcher)
        assertEquals("serialization_type", koin.get<Json>().configuration.classDiscriminator)
        assertNotSame(koin.get<FreeTierViewModel>(), koin.get<FreeTierViewModel>())

        // A second call loads into the running container instead of starting another one.
        KoinModules.initialize(clientConfig = config)
        assertSame(koin, GlobalContext.get())
    }
}
