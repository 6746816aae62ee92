/*
 * Holds fixed settings for the recent-resource store, reached through a singleton: a cap of ten
 * entries, a database file name and a log tag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository;

public final class RecentResourceConstants {
    public static final int MAX_RECENT_RESOURCES = 10;
    public static final String RECENT_RESOURCE_DB_NAME = "acma_recent_resource.db";
    public static final String TAG = "RecentResourceDatabaseBuilder";
    public static final RecentResourceConstants INSTANCE = new RecentResourceConstants();
    public static final int $stable = 0;

    private RecentResourceConstants() {
    }
}
