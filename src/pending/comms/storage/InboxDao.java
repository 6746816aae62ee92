package comms.storage;

import androidx.room.q0_2;

import app.cloudwatch.EntityInserter;

public final class InboxDao {
    public static final InboxDaoCompanion Companion;
    public final q0_2 database;
    public final EntityInserter cache;
    
    public InboxDao(q0_2 database) {
        super();
        this.database = database;
        this.cache = new EntityInserter(5);
    }
    static {
        Companion = new InboxDaoCompanion();
    }
}
