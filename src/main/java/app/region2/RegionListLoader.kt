/*
 * Fills a caller-supplied region list from the bundled region_list resource and syncs it into the
 * manager's repository on the IO dispatcher; regions come in groups, and each one is copied with a
 * running rank and its group index as section.
 */
package app.region2

import android.content.Context
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.multipass.model.Regions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.identity.store.syncResources
import app.logging.LogFacade as AppLog
import util.decodeOrNull

class RegionListLoader constructor(
    private val context: Context,
    private val manager: RegionManager,
    private val regions: ArrayList<Region>
) {

    suspend fun load(): Unit? {
        try {
            context.resources.openRawResource(R.raw.region_list).use { stream ->
                val buffer = ByteArray(stream.available())
                stream.read(buffer)
                // A failed decode returns null from load itself, and use still closes the stream.
                val decoded: Regions = manager.json.decodeOrNull(
                    Regions.serializer(),
                    String(buffer, Charsets.UTF_8)
                ) ?: return null

                val groups = decoded.regions ?: return null
                // rank counts regions across all groups, section is the group index
                var rank = 0
                var section = 0
                for (area in groups) {
                    for (region in area) {
                        // For groups [[a, b], [c]] this adds a (rank 0, section 0), b (1, 0) and c
                        // (2, 1).
                        regions.add(
                            region.copy(
                                rank = rank,
                                section = section
                            )
                        )
                        rank += 1
                    }
                    section += 1
                }

                // With no regions, for example when every group is empty, nothing is synced but
                // load still returns Unit.
                if (regions.isEmpty()) return Unit
                withContext(Dispatchers.IO) {
                    manager.repository.syncResources(regions)
                }
            }
        } catch (e: Exception) {
            AppLog.e()
        }
        return Unit
    }
}
