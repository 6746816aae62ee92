/*
 * Room DAO holder keeping its database, which PreferenceReadAction queries directly, and an
 * EntityInserter constructed with 6.
 */
package comms.storage;

import androidx.room.RoomDatabase;

import app.cloudwatch.EntityInserter;

public final class OutboxDao {
    public static final OutboxDaoCompanion Companion;
    public final RoomDatabase database;
    public final EntityInserter cache;
    
    public OutboxDao(RoomDatabase database) {
        super();
        this.database = database;
        this.cache = new EntityInserter(6);
    }

    static {
        Companion = new OutboxDaoCompanion();
    }
}
