/*
 * Declares a Room database for notifications with one DAO each for channels, deliveries and
 * notifications. Room generates the implementation, and the volatile instance field makes a stored
 * database visible across threads.
 */
package com.amazon.aws.console.mobile.notifications.db;

import androidx.room.RoomDatabase;

import notifications2.ChannelDao;
import notifications2.DeliveryDao;
import notifications2.NotificationDao;
import notifications.NotificationsCompanion;

public abstract class NotificationsDatabase extends RoomDatabase {
    public static volatile NotificationsDatabase instance;
    public static final NotificationsCompanion Companion = new NotificationsCompanion();

    public abstract ChannelDao channelDao();

    public abstract DeliveryDao deliveryDao();

    public abstract NotificationDao notificationDao();
}
