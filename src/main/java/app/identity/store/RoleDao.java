/*
 * Pairs the Room database with an EntityInserter (argument 3) and an EntityHandler (argument 2);
 * RoleWriteAction calls one or the other on a connection to write a Role.
 */
package app.identity.store;

import androidx.room.RoomDatabase;

import app.cloudwatch.EntityHandler;
import app.cloudwatch.EntityInserter;

public final class RoleDao {
    public final RoomDatabase database;
    public final EntityHandler roleHandler;
    public final EntityInserter roleInserter;

    public RoleDao(RoomDatabase database) {
        this.database = database;
        this.roleInserter = new EntityInserter(3);
        this.roleHandler = new EntityHandler(2);
    }
}
