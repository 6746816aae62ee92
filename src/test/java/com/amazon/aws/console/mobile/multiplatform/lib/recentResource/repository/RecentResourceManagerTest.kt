package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository

import android.app.Application
import androidx.room.InvalidationTracker
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentResourceManagerTest {
    private var arn = "arn:aws:iam::111122223333:user/alice"
    private lateinit var db: RecentResourceDatabase

    private val identities = object : IdentityServiceDelegate {
        override fun getCookiesValuesForKMP(domain: String) = ""
        override fun getCurrentIdentityForKMP() =
            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, "us-east-1", arn, 0L)
    }

    private val metrics = object : MetricServiceDelegate {
        override fun recordEvent(metric: KMPACMAMetric) {}
        override fun log(metric: PanoramaMetric) {}
        override fun putLogEvent(metric: CloudWatchMetric) {}
        override fun startPerformanceTrace(name: String) {}
        override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {}
        override fun cancelPerformanceTrace(name: String) {}
    }

    /**
     * The table in memory (Robolectric's native SQLite is not built for every machine this runs
     * on): rows per identity, most recently upserted first, as the DAO's queries order them.
     */
    internal class TableInMemory : RecentResourceDao {
        val rows = mutableListOf<RecentResourceEntity>()
        override suspend fun deleteAllForIdentity(identity: String) { rows.removeAll { it.identityArn == identity } }
        override suspend fun getAllForIdentityOrderedByMostRecent(identity: String) = rows.filter { it.identityArn == identity }
        override suspend fun trimToCapacityForIdentity(identityArn: String, limit: Int) {
            rows.removeAll(rows.filter { it.identityArn == identityArn }.drop(limit))
        }
        override suspend fun updateResourceJson(identityArn: String, arn: String, resourceJson: String) {
            val i = rows.indexOfFirst { it.identityArn == identityArn && it.arn == arn }
            if (i >= 0) rows[i] = rows[i].copy(resourceJson = resourceJson)
        }
        override suspend fun upsert(recentResourceEntity: RecentResourceEntity) {
            rows.removeAll { it.identityArn == recentResourceEntity.identityArn && it.arn == recentResourceEntity.arn }
            rows.add(0, recentResourceEntity)
        }
    }

    internal class DatabaseInMemory : RecentResourceDatabase() {
        private val dao = TableInMemory()
        override fun recentResourceDao(): RecentResourceDao = dao
        override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "recent_resource_table")
        override fun clearAllTables() { dao.rows.clear() }
    }

    @Before
    fun startContainer() {
        db = DatabaseInMemory()
        stopKoin()
        startKoin {
            modules(module {
                single { db }
                single { RecentResourceRepository() }
                single<IdentityServiceDelegate> { identities }
                single<MetricServiceDelegate> { metrics }
                single { ServiceCatalogRepository() }
                single<AwsClock> { AwsSystemClock() }
            })
        }
    }

    @After
    fun stopContainer() {
        stopKoin()
    }

    private fun resource(name: String) =
        RecentResource("arn:aws:s3:::$name", name, "s3:bucket", "us-east-1", null, 0L)

    @Test
    fun visitsAreStoredPerIdentityNewestFirstAndCappedAtTheLimit() = runBlocking {
        val manager = RecentResourceManager()
        manager.record(resource("a"), limit = 2)
        manager.record(resource("b"), limit = 2)
        manager.record(resource("a"), limit = 2)
        manager.record(resource("c"), limit = 2)
        assertEquals(listOf("c", "a"), manager.recents.value.map { it.name })

        // A fresh manager (next app start) reads the same list back from the store.
        val reloaded = RecentResourceManager()
        reloaded.load()
        assertEquals(listOf("c", "a"), reloaded.recents.value.map { it.name })

        // Another identity sees none of them.
        arn = "arn:aws:iam::444455556666:user/bob"
        reloaded.load()
        assertEquals(emptyList<RecentResource>(), reloaded.recents.value)
    }
}
