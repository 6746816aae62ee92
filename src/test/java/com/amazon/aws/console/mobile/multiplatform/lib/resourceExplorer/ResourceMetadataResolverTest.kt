package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.CachedLayout
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Opening a tapped resource: the resolver asks for the service's navigation layout of the resource
 * type and builds the page target from it, with the resource's ARN, region and name put in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceMetadataResolverTest {
    private val asked = mutableListOf<String>()

    /** The layouts the app would download: one navigation layout for EC2 instances. */
    private val layouts = object : LayoutFetcherInterface {
        override suspend fun getCachedLayout(screenKey: String): CachedLayout? = null
        override suspend fun getLayout(screenKey: String): String? = fetchLayout(screenKey)
        override suspend fun fetchLayout(screenKey: String): String? {
            asked += screenKey
            return if (screenKey == "s=navigations/ec2&p=instance&lv=3") {
                """{"navigationTarget": {"viewRequest": {"endpoint": [{"type": "path", "values": [["region"]]}],
                "method": "GET", "parameters": {"s": "ec2"}}}}"""
            } else {
                null
            }
        }
    }

    @Before
    fun start() {
        stopKoin()
        startKoin { modules(module { single<LayoutFetcherInterface> { layouts } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun open(resolver: ResourceMetadataResolver, type: String, region: String) = runBlocking {
        val result = CompletableDeferred<Pair<app.list.Target?, Boolean>>()
        resolver.fetchMetadataAndCreateTarget("ec2", type, "arn:aws:ec2:eu-west-1:111122223333:instance/i-0abc", region, "web-1", this) { target, supported ->
            result.complete(target to supported)
        }
        result.await()
    }

    @Test
    fun aResourceWithANavigationLayoutOpensItsPageAndAGlobalOneResolvesToUsEast1() {
        val resolver = ResourceMetadataResolver()
        resolver.initializeLayoutVersion(3)

        val (target, supported) = open(resolver, "ec2:instance", "eu-west-1")
        assertEquals("s=navigations/ec2&p=instance&lv=3", asked.single())
        assertTrue(supported)
        assertEquals("eu-west-1", target!!.viewRequest.endpoint)
        assertEquals(JsonPrimitive(false), target.customData["isGlobal"])

        val (global, _) = open(resolver, "ec2:instance", "global")
        assertEquals("us-east-1", global!!.viewRequest.endpoint)
        assertEquals(JsonPrimitive(true), global.customData["isGlobal"])

        // A type without a layout gives no target (the screen then opens the web console).
        val (none, noneSupported) = open(resolver, "ec2:volume", "eu-west-1")
        assertNull(none)
        assertEquals(false, noneSupported)
    }
}
