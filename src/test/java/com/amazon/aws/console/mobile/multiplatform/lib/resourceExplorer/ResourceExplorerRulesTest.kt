package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceDTO
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceProperty
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.toResource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.addsNewDimensionsOn
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.utils.ResourceCountUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceExplorerRulesTest {

    @Test
    fun aRecentFilterMergesIntoItsHeadOnlyWhenItKeepsTheHeadsDimensionsAndAddsOne() {
        val head = ResourceFilter.fromSingleSession(regions = setOf("us-east-1"))
        val refined = ResourceFilter.fromSingleSession(regions = setOf("us-east-1"), services = setOf("s3"))
        val otherRegion = ResourceFilter.fromSingleSession(regions = setOf("eu-west-1"), services = setOf("s3"))

        assertTrue(addsNewDimensionsOn(refined, head))
        // The same filter adds nothing, and a changed region is a new filter, not a refinement.
        assertFalse(addsNewDimensionsOn(head, head))
        assertFalse(addsNewDimensionsOn(otherRegion, head))
    }

    @Test
    fun countLabelsNameTheNextThresholdOrTheLastOnePlus() {
        val thresholds = ResourceCountUtils.INSTANCE.getRESOURCE_LIMIT_COUNT_THRESHOLDS()
        assertEquals("<500", ResourceCountUtils.INSTANCE.getCountLabel(200, thresholds))
        assertEquals("15000+", ResourceCountUtils.INSTANCE.getCountLabel(20_000, thresholds))
        assertEquals("<200", ResourceCountUtils.INSTANCE.getInitialLoadCountLabel(199))
        assertEquals("200+", ResourceCountUtils.INSTANCE.getInitialLoadCountLabel(200))
    }

    @Test
    fun aSearchResultBecomesAResourceNamedByItsNamePropertyOrItsArn() {
        val bucket = ResourceDTO(arn = "arn:aws:s3:::photos", resourceType = "s3:bucket", service = "s3")
        val named = ResourceDTO(
            arn = "arn:aws:ec2:us-east-1:123456789012:instance/i-0abc",
            resourceType = "ec2:instance",
            service = "ec2",
            region = "us-east-1",
            properties = listOf(ResourceProperty(name = "tags", data = """[{"Key":"team","Value":"web"}]"""), ResourceProperty(name = "Name", data = "web-1")),
        )

        val fromArn = bucket.toResource()
        assertEquals("photos", fromArn.name)
        assertEquals("global", fromArn.region)
        assertEquals("https://console.aws.amazon.com/s3/buckets/photos", fromArn.consoleUrl)

        val fromName = named.toResource()
        assertEquals("web-1", fromName.name)
        assertEquals("ec2:instance", fromName.type)
        assertEquals(mapOf("team" to "web"), fromName.tags)
        assertEquals("https://console.aws.amazon.com/ec2/v2/home?region=us-east-1#Instances:instanceId=i-0abc", fromName.consoleUrl)
    }
}
