package comms.storage;

import androidx.room.q0_2;

import app.cloudwatch.EntityInserter;

public final class OutboxDao {
    public static final OutboxDaoCompanion Companion;
    public final q0_2 database;
    public final EntityInserter cache;
    
    public OutboxDao(q0_2 database) {
        super();
        this.database = database;
        this.cache = new EntityInserter(6);
    }

    static {
        Companion = new OutboxDaoCompanion();
    }
}
