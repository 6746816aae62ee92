package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer

import android.app.Application
import android.os.Looper
import androidx.room.InvalidationTracker
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ResourceExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterDao
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterEntity
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterManager
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterRepository
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.ResourceExplorerRepository
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.kmpOnStandIn

/**
 * The Resource Explorer search: the screen's view model lists the current account's resources from
 * the stand-in web services (ListIndexes finds no aggregator, so the results are partial and come
 * from the current region), and a filter the user applies is searched and kept as a recent filter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesViewModelFromStandInTest : StandInTest() {
    private val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
    private var credentials: ACMACredentials? = ACMACredentials("AKID", "secret", "token")

    /** The recent-filter table in memory (Robolectric's native SQLite is not built for every machine). */
    private class FilterTable : RecentFilterDao {
        val rows = mutableListOf<RecentFilterEntity>()
        override suspend fun upsert(entity: RecentFilterEntity) {
            rows.removeAll { it.identityArn == entity.identityArn && it.filterString == entity.filterString }
            rows.add(0, entity)
        }
        override suspend fun getAllForIdentityOrderedByMostRecent(identityName: String) = rows.filter { it.identityArn == identityName }
        override suspend fun deleteForIdentity(identityName: String, fingerprint: String) {
            rows.removeAll { it.identityArn == identityName && it.filterString == fingerprint }
        }
        override suspend fun trimToCapacityForIdentity(identityName: String, maxRetainedPerIdentity: Int) {
            rows.removeAll(rows.filter { it.identityArn == identityName }.drop(maxRetainedPerIdentity))
        }
        override suspend fun deleteAllForIdentity(identityName: String) { rows.removeAll { it.identityArn == identityName } }
    }

    private class FilterDatabase : RecentFilterDatabase() {
        val table = FilterTable()
        override fun recentFilterDao(): RecentFilterDao = table
        override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "recent_filter_table")
        override fun clearAllTables() { table.rows.clear() }
    }

    private val db = FilterDatabase()

    @Before
    fun start() {
        File(folder, "ListIndexes.json").writeText("""{"Indexes":[]}""")
        File(folder, "ListResources.json").writeText(
            """{"ViewArn":"arn:aws:resource-explorer-2:eu-west-1:111122223333:view/all-resources/1a2b",
            "Resources":[
            {"Arn":"arn:aws:s3:::photos","ResourceType":"s3:bucket","Service":"s3","Region":"","OwningAccountId":"111122223333"},
            {"Arn":"arn:aws:ec2:eu-west-1:111122223333:instance/i-0abc","ResourceType":"ec2:instance","Service":"ec2","Region":"eu-west-1","OwningAccountId":"111122223333"},
            {"Arn":"arn:aws:lambda:eu-west-1:111122223333:function:resize","ResourceType":"lambda:function","Service":"lambda","Region":"eu-west-1","OwningAccountId":"111122223333"}]}"""
        )
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region, credentials = { credentials ?: error("signed out") }) + module {
                single { ResourceExplorerApi() }
                single { ResourceExplorerRepository() }
                single<RecentFilterDatabase> { db }
                single { RecentFilterRepository() }
                single { RecentFilterManager() }
                single { RecentResourceManager() }
                single { ServiceCatalogRepository() }
                single<AwsClock> { AwsSystemClock() }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    /** Runs the main looper (where viewModelScope resumes) until the search has ended. */
    private fun awaitLoaded(viewModel: ResourcesViewModel) {
        val deadline = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.firstLoadComplete.value && !viewModel.loading.value) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        error("search did not finish")
    }

    @Test
    fun theFirstLoadListsTheAccountsResourcesAndAnAppliedFilterBecomesARecentFilter() {
        val viewModel = ResourcesViewModel()
        viewModel.refresh()
        awaitLoaded(viewModel)

        assertEquals(null, viewModel.error.value)
        assertEquals("111122223333", viewModel.currentAccountId.value)
        assertTrue(viewModel.activeFilters.value.hasOnlyAccountFilter())
        assertEquals(listOf("photos", "i-0abc", "resize"), viewModel.resources.value.map { it.name })
        assertEquals(3, viewModel.totalFetchedCount.value)
        assertEquals(mapOf("Global" to 1, "eu-west-1" to 2), viewModel.quickFilterFacets.value.regions)
        assertEquals("all-resources", viewModel.currentViewName.value)
        // No aggregator index: the results are partial and name the region that served them.
        assertTrue(viewModel.isPartialResults.value)
        assertEquals("eu-west-1", viewModel.resolvedRegion.value)

        val s3 = ResourceFilter.fromSingleSession(services = setOf("s3"), accounts = setOf("111122223333"))
        viewModel.replaceFilters(s3)
        viewModel.rememberRedesignRecentFilter(s3)
        awaitLoaded(viewModel)
        assertEquals(s3, viewModel.activeFilters.value)
        assertEquals(listOf(s3), viewModel.recentRedesignFilters.value)
        assertEquals(1, db.table.rows.size)
    }

    @Test
    fun scrollingToTheEndAddsTheNextPageBelowTheFirst() {
        // 201 resources: the first search lists a page of 200, the next page brings the last one.
        File(folder, "ListResources.json").writeText(
            """{"ViewArn":"arn:p:explorer:eu-west-1:111122223333:view/all-resources/1a2b","Resources":[""" +
                (1..201).joinToString(",") {
                    """{"Arn":"arn:p:store:::bucket-$it","ResourceType":"store:bucket","Service":"store","Region":"","OwningAccountId":"111122223333"}"""
                } + "]}"
        )
        val viewModel = ResourcesViewModel()
        viewModel.refresh()
        awaitLoaded(viewModel)
        assertEquals(200, viewModel.resources.value.size)

        viewModel.loadMoreOnScroll()
        idleUntil { !viewModel.loadingMore.value && viewModel.resources.value.size != 200 }

        assertEquals(201, viewModel.resources.value.size)
        assertEquals(listOf("bucket-1", "bucket-201"), listOf(viewModel.resources.value.first().name, viewModel.resources.value.last().name))
        assertFalse(viewModel.hasMoreResults.value)
    }

    @Test
    fun clearAllKeepsTheAccountFilterOfTheFirstLoad() {
        val viewModel = ResourcesViewModel()
        viewModel.refresh()
        awaitLoaded(viewModel)
        viewModel.replaceFilters(ResourceFilter.fromSingleSession(services = setOf("s3"), accounts = setOf("111122223333")))
        viewModel.clearAllFiltersAndKeywords()
        awaitLoaded(viewModel)

        assertEquals(ResourceFilter.fromSingleSession(accounts = setOf("111122223333")), viewModel.activeFilters.value)
    }

    @Test
    fun theSearchGoesToTheAggregatorIndexsRegionNotToALocalIndex() {
        File(folder, "ListIndexes.json").writeText("""{"Indexes":[{"Region":"eu-west-1","Type":"LOCAL"},{"Region":"us-east-1","Type":"AGGREGATOR"}]}""")
        val viewModel = ResourcesViewModel()
        viewModel.refresh()
        awaitLoaded(viewModel)

        assertEquals("us-east-1", viewModel.resolvedRegion.value)
        assertFalse(viewModel.isPartialResults.value)
    }

    @Test
    fun theFilterPickersOfferTheSupportedServicesAndTypesAndTheNamedRegions() {
        File(folder, "ListSupportedResourceTypes.json").writeText(
            """{"ResourceTypes":[{"ResourceType":"s3:bucket","Service":"s3"},{"ResourceType":"ec2:volume","Service":"ec2"},
            {"ResourceType":"ec2:instance","Service":"ec2"}]}"""
        )
        val viewModel = FilterViewModel()
        idleUntil { viewModel.resourceTypeOptions.value != ResourceFilter.RESOURCE_TYPE_OPTIONS }

        assertEquals(listOf("ec2", "s3"), viewModel.serviceOptions.value)
        assertEquals(listOf("ec2:instance", "ec2:volume", "s3:bucket"), viewModel.resourceTypeOptions.value)
        assertEquals(mapOf("eu-west-1" to "Europe (Ireland)"), viewModel.regionDisplayMap.value)
        assertEquals(listOf("eu-west-1"), viewModel.supportedRegionIds.value)
    }

    @Test
    fun withoutCredentialsNothingIsListedAndTheScreenSaysSo() {
        credentials = null
        val viewModel = ResourcesViewModel()
        viewModel.refresh()
        awaitLoaded(viewModel)

        assertTrue(viewModel.credentialsMissing.value)
        assertTrue(viewModel.resources.value.isEmpty())
        assertFalse(viewModel.hasMoreResults.value)

        // A second search that ends at once still ends its loading state.
        viewModel.executeSearch()
        awaitLoaded(viewModel)
        assertTrue(viewModel.credentialsMissing.value)
    }
}
