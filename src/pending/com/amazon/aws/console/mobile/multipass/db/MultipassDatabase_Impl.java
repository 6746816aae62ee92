/*
 * Backs the abstract MultipassDatabase with a concrete SQLite schema of three tables, Identity,
 * Region and Role, and hands out one lazily built DAO for each table. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks create, drop, validate and open the schema at version 5.
 * When the database opens, it is stored in the shared mDatabase field before invalidation tracking
 * starts. createInvalidationTracker names the same three tables, so writes through any DAO can
 * notify observers. The DAO getters may be called from several threads, and each DAO is built at
 * most once and bound to this database instance.
 */
package com.amazon.aws.console.mobile.multipass.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.IdentityDao;
import dao.IdentityDaoImpl;
import dao.RegionDao;
import dao.RegionDaoImpl;
import dao.RoleDao;
import dao.RoleDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultipassDatabase_Impl extends MultipassDatabase {
    /**
     * Volatile, so a DAO written inside the lock is fully visible to threads that take the
     * unlocked fast path in the getter. The same holds for the two fields below.
     */
    private volatile IdentityDao _identityDao;

    private volatile RoleDao _roleDao;

    private volatile RegionDao _regionDao;

    @Override
    public IdentityDao getIdentityDao() {
        // Once the DAO exists, this fast path returns it without locking. The second null check
        // inside the lock stops two threads that both saw null from each building their own
        // instance.
        if (_identityDao != null) {
            return _identityDao;
        } else {
            synchronized (this) {
                if (_identityDao == null) {
                    _identityDao = new IdentityDaoImpl(this);
                }
                return _identityDao;
            }
        }
    }

    @Override
    public RoleDao getRoleDao() {
        // Same double-checked locking as getIdentityDao, guarding _roleDao with the same monitor.
        if (_roleDao != null) {
            return _roleDao;
        } else {
            synchronized (this) {
                if (_roleDao == null) {
                    _roleDao = new RoleDaoImpl(this);
                }
                return _roleDao;
            }
        }
    }

    @Override
    public RegionDao getRegionDao() {
        // Same double-checked locking again; all three getters lock on this, so building one DAO
        // briefly blocks the first call of the others.
        if (_regionDao != null) {
            return _regionDao;
        } else {
            synchronized (this) {
                if (_regionDao == null) {
                    _regionDao = new RegionDaoImpl(this);
                }
                return _regionDao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are declared, so both maps stay empty and the tracker
        // watches only the three table names passed below. A new entity table has to be added to
        // that list, or its changes will not reach observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Identity","Region","Role");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 5 is the schema version the delegate describes. An existing file at another version
        // goes through migration handling before onOpen runs.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // uniqueKey is the only primary key here, so id alone is not required to be
                // unique. name, alias, email and deviceIdentityArn are the nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Identity` (`uniqueKey` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `alias` TEXT, `type` TEXT NOT NULL, `lastRegion` TEXT NOT NULL, `arn` TEXT NOT NULL, `lastAccess` INTEGER NOT NULL, `email` TEXT, `deviceIdentityArn` TEXT, PRIMARY KEY(`uniqueKey`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `location` TEXT NOT NULL, `optIn` INTEGER NOT NULL, `rank` INTEGER, `section` INTEGER, PRIMARY KEY(`id`))");
                // Role is keyed on the pair uniqueKey plus parentIdentityArn, so the same
                // uniqueKey may appear once per parent identity. parentIdentityArn falls back to
                // an empty string when an insert omits it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Role` (`alias` TEXT NOT NULL, `arn` TEXT NOT NULL, `color` TEXT NOT NULL, `id` TEXT NOT NULL, `lastAccess` INTEGER NOT NULL, `lastRegion` TEXT NOT NULL, `name` TEXT, `parentAccountId` TEXT, `deviceIdentityArn` TEXT, `uniqueKey` TEXT NOT NULL, `parentIdentityArn` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`uniqueKey`, `parentIdentityArn`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity string that is passed to RoomOpenHelper below, so a
                // later open can compare the two. INSERT OR REPLACE on a fixed id keeps exactly
                // one row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5bb0e5c10d6fada75b7d82bf3b35924')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Identity`");
                db.execSQL("DROP TABLE IF EXISTS `Region`");
                db.execSQL("DROP TABLE IF EXISTS `Role`");
                // mCallbacks is null when no callbacks were registered, which skips the loop.
                // Otherwise each callback is told that all user data was just dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is assigned before the tracker is initialised and before user
                // callbacks run, so both already see a usable handle.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before any migration step alters tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 10 matches the ten Identity columns. Each Column takes a name, declared
                // type, not-null flag, position in the primary key (0 when not part of it) and
                // default value. These must agree with the CREATE TABLE above, or validation fails
                // on every open.
                final HashMap<String, TableInfo.Column> _columnsIdentity = new HashMap<String, TableInfo.Column>(10);
                _columnsIdentity.put("uniqueKey", new TableInfo.Column("uniqueKey", "TEXT", true, 1, null, 1));
                _columnsIdentity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsIdentity.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                _columnsIdentity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("lastRegion", new TableInfo.Column("lastRegion", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("arn", new TableInfo.Column("arn", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("lastAccess", new TableInfo.Column("lastAccess", "INTEGER", true, 0, null, 1));
                _columnsIdentity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsIdentity.put("deviceIdentityArn", new TableInfo.Column("deviceIdentityArn", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIdentity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIdentity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIdentity = new TableInfo("Identity", _columnsIdentity, _foreignKeysIdentity, _indicesIdentity);
                final TableInfo _existingIdentity = TableInfo.read(db, "Identity");
                // The comparison covers columns, foreign keys and indices. The first mismatching
                // table ends validation, so Region and Role go unchecked when Identity differs,
                // and the message shows the expected and found layouts together.
                if (! _infoIdentity.equals(_existingIdentity)) {
                    return new RoomOpenHelper.ValidationResult(false, "Identity(com.amazon.aws.console.mobile.multipass.model.Identity).\n"
                            + " Expected:\n" + _infoIdentity + "\n"
                            + " Found:\n" + _existingIdentity);
                }
                // Region has a single-column key on id; rank and section are its only nullable
                // columns.
                final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(6);
                _columnsRegion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRegion.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                _columnsRegion.put("optIn", new TableInfo.Column("optIn", "INTEGER", true, 0, null, 1));
                _columnsRegion.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, 1));
                _columnsRegion.put("section", new TableInfo.Column("section", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
                final TableInfo _existingRegion = TableInfo.read(db, "Region");
                if (! _infoRegion.equals(_existingRegion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Region(com.amazon.aws.console.mobile.multipass.model.Region).\n"
                            + " Expected:\n" + _infoRegion + "\n"
                            + " Found:\n" + _existingRegion);
                }
                // Key positions 1 and 2 give uniqueKey, then parentIdentityArn, matching the
                // composite key order in the CREATE TABLE. The default is held as the SQL literal
                // of two single quotes, as it appears in the schema text.
                final HashMap<String, TableInfo.Column> _columnsRole = new HashMap<String, TableInfo.Column>(11);
                _columnsRole.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                _columnsRole.put("arn", new TableInfo.Column("arn", "TEXT", true, 0, null, 1));
                _columnsRole.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
                _columnsRole.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsRole.put("lastAccess", new TableInfo.Column("lastAccess", "INTEGER", true, 0, null, 1));
                _columnsRole.put("lastRegion", new TableInfo.Column("lastRegion", "TEXT", true, 0, null, 1));
                _columnsRole.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsRole.put("parentAccountId", new TableInfo.Column("parentAccountId", "TEXT", false, 0, null, 1));
                _columnsRole.put("deviceIdentityArn", new TableInfo.Column("deviceIdentityArn", "TEXT", false, 0, null, 1));
                _columnsRole.put("uniqueKey", new TableInfo.Column("uniqueKey", "TEXT", true, 1, null, 1));
                _columnsRole.put("parentIdentityArn", new TableInfo.Column("parentIdentityArn", "TEXT", true, 2, "''", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRole = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRole = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRole = new TableInfo("Role", _columnsRole, _foreignKeysRole, _indicesRole);
                final TableInfo _existingRole = TableInfo.read(db, "Role");
                if (! _infoRole.equals(_existingRole)) {
                    return new RoomOpenHelper.ValidationResult(false, "Role(com.amazon.aws.console.mobile.multipass.model.Role).\n"
                            + " Expected:\n" + _infoRole + "\n"
                            + " Found:\n" + _existingRole);
                }
                // Reached only when all three tables match their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing runs after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "f5bb0e5c10d6fada75b7d82bf3b35924", "76389333d15432ee8b2a31c421ab420e");
        // The callback carries the RoomOpenHelper, so the helper that the factory builds calls
        // back into the delegate on create, upgrade and open. The file name is taken from the
        // caller's configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Whichever factory the configuration holds builds the actual helper, so this class does
        // not pick the SQLite implementation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports. Room can
        // then check that every required converter was supplied when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(IdentityDao.class, IdentityDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RoleDao.class, RoleDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RegionDao.class, RegionDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
