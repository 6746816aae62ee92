package com.amazon.aws.console.mobile.comms.db

import androidx.room.RoomDatabase
import comms.storage.InboxDao
import comms.storage.OutboxDao

/** The app messages' database: the outbox keeps the messageInfo rows (message id and version) of messages shown once. */
abstract class CommunicationDatabase : RoomDatabase() {
    abstract fun outboxDao(): OutboxDao

    abstract fun inboxDao(): InboxDao
}
