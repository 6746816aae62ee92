/*
 * Turns one fetched page into paging-key rows and configuration rows and writes both through the
 * repository's DAOs. The load call is a suspend function: it may clear stored rows first, then
 * builds the keys and entities, and inserts keys before configurations.
 */
package com.amazon.aws.console.mobile.notifications.model

import app.notifications2.NotificationRepository
import x7.r_2
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * Stores one loaded page of notification configurations together with their paging keys,
 * clearing the account's cached rows first when the whole list is refreshed.
 */
class NotificationPageLoader(
    private val refreshType: r_2,
    private val dependencies: NotificationRepository,
    private val accountId: String,
    private val page: Int,
    private val isEndOfList: Boolean,
    private val responseConfigurations: List<ResponseNotificationConfiguration>
) {
    suspend fun load() {
        val remoteDai = dependencies.remoteKeyDao
        val configDao = dependencies.configurationDao
        // Only REFRESH wipes this account's configurations and keys; any other refresh type adds
        // this page to the rows already stored.
        if (refreshType == r_2.REFRESH) {
            configDao.deleteNotificationConfigurations(accountId)
            remoteDai.deleteRemoteKeys(accountId)
        }
        // Every key on the page gets the same neighbours. Page 0 that is not the last gives
        // prevKey null and nextKey 1, while page 3 at the end of the list gives prevKey 2 and
        // nextKey null.
        val prevKey = if (page == 0) null else page - 1
        val nextKey = if (isEndOfList) null else page + 1

        val remoteKeys = ArrayList<NotificationConfigurationRemoteKey>(responseConfigurations.size)
            .apply {
                for (notificationConfiguration in responseConfigurations) {
                    add(
                        NotificationConfigurationRemoteKey(
                            arn = notificationConfiguration.arn,
                            accountId = accountId,
                            prevKey = prevKey,
                            nextKey = nextKey
                        )
                    )
                }
            }.toList()

        // Converts creation seconds to milliseconds, so 5 becomes 5000, and drops the nanos part.
        // The ts field is the wall-clock time of mapping, and an item counts as subscribed
        // whenever selectedOnly is set.
        val creationTime: ((
            notificationConfiguration: ResponseNotificationConfiguration,
            svcName: String
        ) -> NotificationConfiguration) = {
                notificationConfiguration: ResponseNotificationConfiguration,
                svcName: String ->
            val seconds =
                TimeUnit.SECONDS.toMillis(notificationConfiguration.creationTime.seconds.toLong())
            NotificationConfiguration(
                arn = notificationConfiguration.arn,
                creationTime = seconds,
                description = notificationConfiguration.description,
                name = notificationConfiguration.name,
                status = notificationConfiguration.status,
                ts = Instant.now().toEpochMilli(),
                isSubscribed = dependencies.selectedOnly ||
                    notificationConfiguration.isSubscribed(),
                accountId = svcName
            )
        }

        val notificationConfigToPersist = ArrayList<NotificationConfiguration>(responseConfigurations.size)
            .apply {
                for (notificationConfiguration in responseConfigurations) {
                    // The account id goes in as svcName, which the mapper stores as the entity's
                    // accountId.
                    add(notificationConfiguration.let { creationTime(it, accountId) })
                }
            }.toList()

        remoteDai.insertInDb(remoteKeys)
        configDao.insertAllInDb(notificationConfigToPersist)
    }
}
