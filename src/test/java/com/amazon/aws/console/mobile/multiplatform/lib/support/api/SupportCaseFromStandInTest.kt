package com.amazon.aws.console.mobile.multiplatform.lib.support.api

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreateCaseRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeCasesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/**
 * A support case created on the stand-in web services (acma.stub.url): CreateCase gives the new case's id,
 * DescribeCases on that id gives its display id, which the chat shows, and its fields, as the case submission does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportCaseFromStandInTest : StandInTest() {
    private val credentials = ACMACredentials("AKID", "secret", "token")

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun createdCaseIsDescribedWithItsDisplayId() = runBlocking {
        startOnStandIn()
        val api = SupportApi()

        val created = api.createCase(
            credentials,
            CreateCaseRequest(SupportIssueType.TECHNICAL, "amazon-ec2", "instance-issue", "low", "EC2 will not start", "It stops at boot."),
        ).getOrThrow()
        val cases = api.describeCases(credentials, DescribeCasesRequest(caseIdList = listOf(created.caseId))).getOrThrow().cases

        assertEquals(listOf("1800000001"), cases.map { it.displayId })
        assertEquals("EC2 will not start", cases.single().subject)
        assertEquals(SupportIssueType.TECHNICAL, cases.single().issueType)
    }

    private fun startOnStandIn() {
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single<KMPReachabilityServiceInterface> {
                    object : KMPReachabilityServiceInterface {
                        override fun startInKMP() {}
                        override fun stopInKMP() {}
                        override fun isNetworkAvailableInKMP() = true
                        override fun getConnectionTypeInKMP() = KMPConnectionType.WiFi
                    }
                }
            })
        }
    }
}
