package app.notifications2

import androidx.room.SuspendBlock
import app.notifications.DeviceRegistrar
import app.notifications.SyncRunner
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import com.amazon.aws.console.mobile.notifications.model.NotificationConfigurationRemoteKey
import com.amazon.aws.console.mobile.notifications.model.NotificationPageLoader
import app.util.RoomTransactionHelpers
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import paging.LoadError
import paging.LoadSuccess
import paging.PagingScope
import paging.PagingSnapshot
import queries.StatementBlock
import shared.DatabaseTransactions
import text.ListingCallback

/**
 * Manages fetching and storing of notifications configurations
 *
 * Handles pagination logic and data synchronization with the local database
 *
 * @param selectedOnly If true, only fetches notification configurations that are already selected
 * @param searchQuery Search query passed to the remote source
 */
class NotificationRepository(
    val selectedOnly: Boolean,
    val searchQuery: String,
    val remoteSource: SyncRunner,
    val database: NotificationsDatabase,
) {
    /**
     * Both DAOs are resolved once per repository and share the same database.
     */
    val configurationDao = database.configurationDao()
    val remoteKeyDao = database.remoteKeyDao()

    /**
     * Obtains the [NotificationConfigurationRemoteKey] for the first item in the list of pages.
     *
     * This is called on refresh, and it returns the key
     * that was associated with the first item in the list.
     *
     * @param pagingState The current paging state.
     * @return The [NotificationConfigurationRemoteKey] for the first item in the list, or null if the list is empty.
     */
    suspend fun findFirstRemoteKey(
        pagingState: PagingSnapshot<Int, NotificationConfiguration>,
    ): NotificationConfigurationRemoteKey? =
        pagingState.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.let { configuration ->
            DatabaseTransactions.performQuery(
                remoteKeyDao.database, true, false, StatementBlock(configuration.arn, 8),
            ) as NotificationConfigurationRemoteKey?
        }

    /**
     * Obtains the [NotificationConfigurationRemoteKey] for the last item in the list of pages.
     *
     * This is called when the paging library needs to load more data, and it returns the key
     * that was associated with the last item in the list.
     *
     * @param pagingState The current paging state.
     * @return The [NotificationConfigurationRemoteKey] for the last item in the list, or null if the list is empty.
     */
    suspend fun findLastRemoteKey(
        pagingState: PagingSnapshot<Int, NotificationConfiguration>,
    ): NotificationConfigurationRemoteKey? =
        pagingState.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { configuration ->
            DatabaseTransactions.performQuery(
                remoteKeyDao.database, true, false, StatementBlock(configuration.arn, 8),
            ) as NotificationConfigurationRemoteKey?
        }

    /**
     * Loads notification configurations based on the load type and updates the paging data.
     *
     * @param loadType The load type (REFRESH, PREPEND, APPEND) that indicates how the data should be loaded.
     * @param state The current paging state, which can be used to determine the previous page key.
     * @return The result of the load operation (success or error).
     */
    suspend fun fetchNotifications(
        loadType: PagingScope,
        state: PagingSnapshot<Int, NotificationConfiguration>,
    ): Any {
        // Any failure, network or otherwise, is reported as LoadError rather than thrown, so the
        // paging caller always receives a result; cancellation alone is passed on.
        try {
            // Calculate page number based on load type
            val currentPage = when (loadType) {
                // On refresh, the page to load is one before the first item's stored nextPage;
                // with no key or no nextPage it restarts from page 0.
                PagingScope.REFRESH -> {
                    // Get the first remote key
                    val remoteKey = findFirstRemoteKey(state)
                    // If remote key is null or its nextPage is null, start from the first page
                    remoteKey?.nextPage?.minus(1) ?: 0
                }
                // Prepend reports the end of pagination straight away, so earlier pages are never
                // requested.
                PagingScope.PREPEND -> {
                    // Prepending is not currently supported, so finish early.
                    return LoadSuccess(true)
                }
                PagingScope.APPEND -> {
                    // Get the last remote key
                    val remoteKey = findLastRemoteKey(state)
                    val nextPage = remoteKey?.nextPage
                    // If remote key is null or its nextPage is null, finish early
                    if (remoteKey == null || nextPage == null) {
                        // A missing key means nothing has been stored yet and reports the end; a
                        // key with no nextPage reports not-ended without loading.
                        return LoadSuccess(remoteKey != null)
                    }
                    // Otherwise, fetch the next page
                    nextPage
                }
            }

            // Pages hold 100 items, so the offset is the page number times 100; for example, page
            // 3 starts at offset 300.
            val items = (remoteSource as DeviceRegistrar).listNotificationConfigurations(
                keywords = searchQuery,
                offset = currentPage * 100,
                pageSize = 100,
                isSelected = selectedOnly,
                tag = ListingCallback(20),
            )

            // An empty response marks the end; a short but non-empty page does not.
            val endOfPagination = items.isEmpty()

            // The indicator keeps the selected-only and full listings apart when the page is
            // stored.
            val pageIndicator = if (selectedOnly) "Selected" else "All"

            val pageLoader = NotificationPageLoader(
                loadType,
                this@NotificationRepository,
                pageIndicator,
                currentPage,
                endOfPagination,
                items,
                null,
            )

            // The fetched items and their remote keys are written in one transaction, so a failure
            // leaves neither partly stored.
            RoomTransactionHelpers.runSuspending(database, SuspendBlock(database, pageLoader, null, 0))

            // The end flag returned here matches endOfPagination handed to the page loader.
            return LoadSuccess(items.isEmpty())
        } catch (e: IOException) {
            return LoadError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return LoadError(e)
        }
    }

    companion object
}
