/*
 * Wires two chat tables into Room's open cycle: conversations keyed by conversationId and
 * utterances keyed by utteranceId. Room uses the delegate from createOpenDelegate to create or
 * drop the tables, to compare the live schema with the expected column lists, and to start
 * invalidation tracking when the database opens. createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables each name the tables, so a table added in one place
 * must be added in all of them. The DAO comes from one lazily built ObnoDorDao_Impl that receives
 * this database.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room implementation of ObnoDorDatabase: builds both tables, checks them against the entity
 * schema on open, and hands out one shared ObnoDorDao.
 */
public class ObnoDorDatabase_Impl : ObnoDorDatabase() {
  /**
   * Lazy so every call to obnoDorDao gets the same instance, built on first use.
   */
  private val obnoDorDaoLazy: Lazy<ObnoDorDao> = lazy {
      ObnoDorDao_Impl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Room checks schema version 3 and the first hash against what the stored database holds. The
    // first hash must equal the value createAllTables writes into room_master_table, so any change
    // to the table SQL needs both places changed together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "9bf08d6ed26a1aea41b13b6847545002", "1443db499a61d5b02ce7bad3eaadd7ac") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Here previousResponseUtteranceId is the only nullable column. In the utterances table,
        // suggestions, userPrompt and intents are nullable. utterances.conversationId is plain
        // TEXT with no foreign key, so the database does not tie an utterance to an existing
        // conversation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `amazon_q_conversations` (`conversationId` TEXT NOT NULL, `expiration` INTEGER NOT NULL, `identityArn` TEXT NOT NULL, `conversationToken` TEXT NOT NULL, `previousResponseUtteranceId` TEXT, PRIMARY KEY(`conversationId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `amazon_q_utterances` (`utteranceId` TEXT NOT NULL, `content` TEXT NOT NULL, `formatType` TEXT NOT NULL, `speakerType` TEXT NOT NULL, `clientTimestamp` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `customerRating` TEXT NOT NULL, `sourcesCollapsed` INTEGER NOT NULL, `speechOn` INTEGER NOT NULL, `interactionComponents` TEXT NOT NULL, `suggestions` TEXT, `type` TEXT NOT NULL, `userPrompt` TEXT, `didFinishStreaming` INTEGER NOT NULL, `intents` TEXT, PRIMARY KEY(`utteranceId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id however often this runs. The
        // stored hash matches the first hash given to RoomOpenDelegate, so later opens see the
        // same identity.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9bf08d6ed26a1aea41b13b6847545002')")
      }

      // Only the two entity tables are dropped; room_master_table stays, and createAllTables
      // overwrites its row through INSERT OR REPLACE.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `amazon_q_conversations`")
        connection.execSQL("DROP TABLE IF EXISTS `amazon_q_utterances`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on this connection, so observers of the two tables listed
        // in createInvalidationTracker hear about writes.
        this@ObnoDorDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step. The schema defines no FTS tables, so only leftover FTS
        // sync triggers would be touched.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read on the
      // live connection. Conversations are checked first, and the first mismatch returns false, so
      // the utterances table is checked only after conversations pass.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsObnoDorConversationsConversationusage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, SQL type, notNull, primary-key position (1 for the single key
        // column, 0 otherwise), and default value (none). notNull must agree with the NOT NULL in
        // createAllTables; for example, previousResponseUtteranceId is false here and nullable
        // there.
        _columnsObnoDorConversationsConversationusage.put("conversationId", TableInfo.Column("conversationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorConversationsConversationusage.put("expiration", TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorConversationsConversationusage.put("identityArn", TableInfo.Column("identityArn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorConversationsConversationusage.put("conversationToken", TableInfo.Column("conversationToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorConversationsConversationusage.put("previousResponseUtteranceId", TableInfo.Column("previousResponseUtteranceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Left empty because the expected table declares no foreign keys and no indices.
        val _foreignKeysObnoDorConversationsConversationusage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesObnoDorConversationsConversationusage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoObnoDorConversationsConversationusage: TableInfo = TableInfo("amazon_q_conversations", _columnsObnoDorConversationsConversationusage, _foreignKeysObnoDorConversationsConversationusage, _indicesObnoDorConversationsConversationusage)
        val _existingObnoDorConversationsConversationusage: TableInfo = TableInfo.read(connection, "amazon_q_conversations")
        if (!_infoObnoDorConversationsConversationusage.equals(_existingObnoDorConversationsConversationusage)) {
          // The message names the table with its entity class and prints both the expected and the
          // found layout. Room stops the open with it.
          return ValidationResult(false, "amazon_q_conversations(com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation).\n" + " Expected:\n" + _infoObnoDorConversationsConversationusage + "\n" + " Found:\n" + _existingObnoDorConversationsConversationusage)
        }
        val _columnsObnoDorUtterancesUtteranceusage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsObnoDorUtterancesUtteranceusage.put("utteranceId", TableInfo.Column("utteranceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("formatType", TableInfo.Column("formatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("speakerType", TableInfo.Column("speakerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("clientTimestamp", TableInfo.Column("clientTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("conversationId", TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("customerRating", TableInfo.Column("customerRating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("sourcesCollapsed", TableInfo.Column("sourcesCollapsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("speechOn", TableInfo.Column("speechOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("interactionComponents", TableInfo.Column("interactionComponents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("suggestions", TableInfo.Column("suggestions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("userPrompt", TableInfo.Column("userPrompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("didFinishStreaming", TableInfo.Column("didFinishStreaming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObnoDorUtterancesUtteranceusage.put("intents", TableInfo.Column("intents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysObnoDorUtterancesUtteranceusage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesObnoDorUtterancesUtteranceusage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoObnoDorUtterancesUtteranceusage: TableInfo = TableInfo("amazon_q_utterances", _columnsObnoDorUtterancesUtteranceusage, _foreignKeysObnoDorUtterancesUtteranceusage, _indicesObnoDorUtterancesUtteranceusage)
        val _existingObnoDorUtterancesUtteranceusage: TableInfo = TableInfo.read(connection, "amazon_q_utterances")
        if (!_infoObnoDorUtterancesUtteranceusage.equals(_existingObnoDorUtterancesUtteranceusage)) {
          return ValidationResult(false, "amazon_q_utterances(com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity).\n" + " Expected:\n" + _infoObnoDorUtterancesUtteranceusage + "\n" + " Found:\n" + _existingObnoDorUtterancesUtteranceusage)
        }
        // Reached only when both tables match their expected layouts.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no FTS shadow tables or views depend on these tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "amazon_q_conversations", "amazon_q_utterances")
  }

  public override fun clearAllTables() {
    // false tells Room neither table has foreign keys, so it need not toggle foreign-key
    // enforcement while deleting rows from both.
    performClear(false, "amazon_q_conversations", "amazon_q_utterances")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Converter classes that ObnoDorDao_Impl needs; Room checks that each is registered before the
    // DAO is used.
    _typeConvertersMap.put(ObnoDorDao::class, ObnoDorDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, like createAutoMigrations below: no automatic migrations or specs are
   * declared for this schema.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Get the Dao impl.
   */
  public override fun obnoDorDao(): ObnoDorDao = obnoDorDaoLazy.value
}
