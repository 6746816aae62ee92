/*
 * Applies one schema step of a Room migration, picking the SQL by the version selector, not by the
 * start and end versions passed to Migration. Selector 0 creates the Role table, 1 adds an email
 * column to Identity, 2 rebuilds Region, 3 adds deviceIdentityArn to Identity and rebuilds Role
 * with a composite key, and any other value adds defaultIdentity and order columns to Identity.
 */
package app.identity.store;

import timber.log.Timber;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IdentityDatabaseMigration
extends Migration {
    /**
     * Selects which SQL branch migrate runs; it is independent of the start and end versions.
     */
    public final int version;

    public IdentityDatabaseMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.version) {
            case 0: {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Role` (`alias` TEXT NOT NULL, `arn` TEXT NOT NULL, `color` TEXT NOT NULL, `id` TEXT NOT NULL, `lastAccess` INTEGER NOT NULL, `lastRegion` TEXT NOT NULL, `name` TEXT, `parentAccountId` TEXT, `uniqueKey` TEXT NOT NULL, PRIMARY KEY(`uniqueKey`))");
                return;
            }
            case 1: {
                db.execSQL("ALTER TABLE `Identity` ADD `email` TEXT");
                return;
            }
            case 2: {
                // Region is rebuilt through a temporary table so the new location and optIn
                // columns can carry defaults; the copy below leaves optIn and section out, so they
                // get 0 and null.
                db.execSQL("CREATE TABLE `Region_Temp` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `rank` INTEGER, `location` TEXT NOT NULL DEFAULT '' , `optIn` INTEGER NOT NULL DEFAULT 0, `section` INTEGER, PRIMARY KEY(`id`))");
                // Splits each old name around its first '(' using SQLite's rule that a start of 0
                // yields one character fewer: for 'Alpha (Beta)' INSTR gives 7, SUBSTR(name, 0, 6)
                // gives 'Alpha', SUBSTR(name, 8) gives 'Beta)' of length 5, and SUBSTR of that
                // with 0 and 5 gives 'Beta'.
                db.execSQL("INSERT INTO `Region_Temp` (`id`, `name`, `rank`, `location`) SELECT `id`, SUBSTR(name , 0, INSTR(name, '(') - 1) as new_name, `rank`, SUBSTR(SUBSTR(name , INSTR(name, '(') + 1), 0, LENGTH(SUBSTR(name , INSTR(name, '(') + 1))) as location from Region");
                // The old table must be dropped first so its name is free for the rename.
                db.execSQL("DROP TABLE `Region`");
                db.execSQL("ALTER TABLE `Region_Temp` RENAME TO `Region`");
                return;
            }
            case 3: {
                try {
                    db.execSQL("ALTER TABLE `Identity` ADD `deviceIdentityArn` TEXT");
                    db.execSQL("CREATE TABLE `Role_Temp` (`alias` TEXT NOT NULL, `arn` TEXT NOT NULL, `color` TEXT NOT NULL, `id` TEXT NOT NULL, `lastAccess` INTEGER NOT NULL, `lastRegion` TEXT NOT NULL, `name` TEXT, `parentAccountId` TEXT, `deviceIdentityArn` TEXT, `uniqueKey` TEXT NOT NULL, `parentIdentityArn` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`uniqueKey`, `parentIdentityArn`))");
                    // deviceIdentityArn and parentIdentityArn are not copied, so old rows get null
                    // and '' and stay unique under the new two-column key.
                    db.execSQL("INSERT INTO `Role_Temp` (`alias`, `arn`, `color`, `id`, `lastAccess`, `lastRegion`, `name`, `parentAccountId`, `uniqueKey`) SELECT `alias`, `arn`, `color`, `id`, `lastAccess`, `lastRegion`, `name`, `parentAccountId`, `uniqueKey` FROM `Role` ");
                    db.execSQL("DROP TABLE `Role`");
                    db.execSQL("ALTER TABLE `Role_Temp` RENAME TO `Role`");
                }
                catch (Exception exception) {
                    exception.getLocalizedMessage();
                    Timber.e(exception);
                    // Copying failed: start over with an empty Role table in the new layout
                    db.execSQL("DROP TABLE IF EXISTS `Role`");
                    // The temporary table is dropped too, because the failure may have come after
                    // it was created.
                    db.execSQL("DROP TABLE IF EXISTS `Role_Temp`");
                    db.execSQL("CREATE TABLE `Role` (`alias` TEXT NOT NULL, `arn` TEXT NOT NULL, `color` TEXT NOT NULL, `id` TEXT NOT NULL, `lastAccess` INTEGER NOT NULL, `lastRegion` TEXT NOT NULL, `name` TEXT, `parentAccountId` TEXT, `deviceIdentityArn` TEXT, `uniqueKey` TEXT NOT NULL, `parentIdentityArn` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`uniqueKey`, `parentIdentityArn`))");
                }
                return;
            }
            default: {
                // Both columns are NOT NULL, so SQLite needs the DEFAULT 0 to fill existing rows.
                db.execSQL("ALTER TABLE `Identity` ADD `defaultIdentity` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `Identity` ADD `order` INTEGER NOT NULL DEFAULT 0");
                return;
            }
        }
    }
}
