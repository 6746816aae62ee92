package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/**
 * The feed's on-device retrieval of operational signals from the stand-in web services: CloudWatch's
 * DescribeAlarms and EC2's DescribeInstanceStatus answer in the query protocol's XML, and each alarm
 * in ALARM state and each instance status becomes one client signal for the feed agent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SreRetrieverFromStandInTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun alarmsAndInstanceStatusesBecomeSignals() = runBlocking {
        File(folder, "DescribeAlarms.json").writeText(
            """{"MetricAlarms":[
              {"AlarmName":"web-cpu-high","AlarmArn":"arn:aws:cloudwatch:us-east-1:111122223333:alarm:web-cpu-high","StateValue":"ALARM"},
              {"AlarmName":"db-free-storage","AlarmArn":"arn:aws:cloudwatch:us-east-1:111122223333:alarm:db-free-storage","StateValue":"OK"}]}"""
        )
        File(folder, "DescribeInstanceStatus.json").writeText(
            """{"DescribeInstanceStatusResponse":{"instanceStatusSet":{"item":[
              {"instanceId":"i-0abc","instanceStatus":{"status":"impaired"}}]}}}"""
        )
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region))
        }

        val signals = SreRetriever().retrieve(ACMACredentials("AKID", "secret", "token"), "us-east-1")

        assertEquals(signals.toString(), listOf("cloudwatch:DescribeAlarms", "ec2:DescribeInstanceStatus"), signals.map { it.title })
        assertEquals(listOf("arn:aws:cloudwatch:us-east-1:111122223333:alarm:web-cpu-high"), signals[0].candidateArns)
    }

    /** The stand-in's own data answers the cloudops retrieval: each EC2 reservation and the ECS cluster list become signals. */
    @Test
    fun instancesAndClustersOfTheStandInsDataBecomeSignals() = runBlocking {
        File("stubs/server/data").copyRecursively(folder, overwrite = true)
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin { modules(kmpOnStandIn(KMPRegion("us-east-1", "US East", "N. Virginia", false))) }

        val signals = CloudOpsRetriever().retrieve(ACMACredentials("AKID", "secret", "token"), "us-east-1")

        assertEquals(signals.toString(), listOf("ec2:DescribeInstances", "ec2:DescribeInstances", "ecs:ListClusters"), signals.map { it.title })
    }
}
