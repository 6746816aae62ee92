/*
 * Declares a Room database with DAOs for identities, regions and roles, plus five schema
 * migrations. A volatile instance field makes a stored database visible across threads.
 */
package com.amazon.aws.console.mobile.signin.identity_repository.db;

import androidx.room.RoomDatabase;

import app.identity.store.IdentityDao;
import app.identity.store.IdentityDatabaseMigration;
import app.identity.store.RegionDao;
import app.identity.store.RoleDao;

public abstract class IdentityDatabase extends RoomDatabase {
    public static final IdentityDatabaseMigration MIGRATION_1_2;
    public static final IdentityDatabaseMigration MIGRATION_2_3;
    public static final IdentityDatabaseMigration MIGRATION_3_4;
    public static final IdentityDatabaseMigration MIGRATION_4_5;
    public static final IdentityDatabaseMigration MIGRATION_5_6;
    public static volatile IdentityDatabase instance;

    public abstract IdentityDao identityDao();

    public abstract RegionDao regionDao();

    public abstract RoleDao roleDao();

    static {
        // The migrations cover versions 1 to 6 in single steps with no gap; the third argument is
        // different for each, 0 through 4.
        MIGRATION_1_2 = new IdentityDatabaseMigration(1, 2, 0);
        MIGRATION_2_3 = new IdentityDatabaseMigration(2, 3, 1);
        MIGRATION_3_4 = new IdentityDatabaseMigration(3, 4, 2);
        MIGRATION_4_5 = new IdentityDatabaseMigration(4, 5, 3);
        MIGRATION_5_6 = new IdentityDatabaseMigration(5, 6, 4);
    }
}
