/*
 * Pairs the Room database with an EntityInserter created with argument 1; IdentityRepository reads
 * the database field to set up change tracking.
 */
package app.identity.store;

import androidx.room.RoomDatabase;

import app.cloudwatch.EntityInserter;

public final class IdentityDao {
    public final RoomDatabase database;
    public final EntityInserter identityInserter;

    public IdentityDao(RoomDatabase database) {
        this.database = database;
        this.identityInserter = new EntityInserter(1);
    }
}
