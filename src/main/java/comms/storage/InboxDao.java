/*
 * Room DAO holder keeping its database and an EntityInserter constructed with 5, plus a static
 * companion created at class load.
 */
package comms.storage;

import androidx.room.RoomDatabase;

import app.cloudwatch.EntityInserter;

public final class InboxDao {
    public static final InboxDaoCompanion Companion;
    public final RoomDatabase database;
    public final EntityInserter cache;
    
    public InboxDao(RoomDatabase database) {
        super();
        this.database = database;
        this.cache = new EntityInserter(5);
    }
    static {
        Companion = new InboxDaoCompanion();
    }
}
