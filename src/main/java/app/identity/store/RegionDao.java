/*
 * Pairs the Room database with an EntityInserter created with argument 2; IdentityRepository uses
 * the database field for tracking and lookups.
 */
package app.identity.store;

import androidx.room.RoomDatabase;

import app.cloudwatch.EntityInserter;

public final class RegionDao {
    public final RoomDatabase database;
    public final EntityInserter regionQueries;

    public RegionDao(RoomDatabase database) {
        this.database = database;
        this.regionQueries = new EntityInserter(2);
    }
}
