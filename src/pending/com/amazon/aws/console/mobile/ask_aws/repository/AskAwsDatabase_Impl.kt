/*
 * Supplies Room with the working database behind AskAwsDatabase. An open delegate at schema
 * version 3 creates, drops and checks three tables: conversations, utterances and sources. An
 * invalidation tracker watches those same tables, the auto-migration lists are empty, and the Dao
 * is built lazily. When Room opens the file it calls the delegate's hooks: onPreMigrate before
 * migrations, onValidateSchema to compare the live layout with the expected one, and onOpen to
 * start change tracking.
 */
package com.amazon.aws.console.mobile.ask_aws.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.util.LinkedHashMap
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
public class AskAwsDatabase_Impl : AskAwsDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each database object builds exactly one
   * AskAwsDaoImpl, and every askAwsDao call shares it.
   */
  private val daoLazy: Lazy<AskAwsDao> = lazy {
    AskAwsDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash string is the same value that createAllTables writes into room_master_table.
    // Room compares the two on open to detect a schema change.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "c35a731c753b9a4e697f72e8b3fe2435", "29fd5e50bd1e1e00b9d402e20dda5bca") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The tables are linked only through plain text columns (conversationId, utteranceId) and
        // have no foreign keys. Deleting a conversation therefore leaves its utterances and
        // sources in place unless the Dao removes them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ask_aws_conversations` (`conversationId` TEXT NOT NULL, `expiration` INTEGER NOT NULL, `identityArn` TEXT NOT NULL, `conversationToken` TEXT NOT NULL, `previousResponseUtteranceId` TEXT, PRIMARY KEY(`conversationId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ask_aws_utterances` (`utteranceId` TEXT NOT NULL, `content` TEXT NOT NULL, `formatType` TEXT NOT NULL, `speakerType` TEXT NOT NULL, `clientTimestamp` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `customerRating` TEXT NOT NULL, `sourcesCollapsed` INTEGER NOT NULL, `speechOn` INTEGER NOT NULL, `interactionComponents` TEXT NOT NULL, `suggestions` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`utteranceId`))")
        // rowId is the only key here, and sourceId has no unique constraint. The same source may
        // therefore be stored several times, once per insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ask_aws_sources` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `inlineText` TEXT, `utteranceId` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 together with INSERT OR REPLACE keeps a single row, so re-running this
        // statement overwrites the stored hash instead of adding a row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c35a731c753b9a4e697f72e8b3fe2435')")
      }

      // Only the three entity tables are dropped. room_master_table stays and is refreshed when
      // createAllTables runs again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ask_aws_conversations`")
        connection.execSQL("DROP TABLE IF EXISTS `ask_aws_utterances`")
        connection.execSQL("DROP TABLE IF EXISTS `ask_aws_sources`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Change tracking starts on every open, so observers of these tables get notified for
        // writes made through this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Sync triggers are removed before migrations run so that migration statements on
        // FTS-related tables are not blocked by stale triggers.
        dropFtsSyncTriggers(connection)
      }

      // Compares each expected table layout with the one found in the opened database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The Column arguments are name, SQL type, not-null, primary-key position, default value
        // and creation source. Position 1 marks conversationId as the first and only key column; 0
        // means a column is not part of the key.
        val columns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        columns.put("conversationId", TableInfo.Column("conversationId", "TEXT", true, 1, null, 1))
        columns.put("expiration", TableInfo.Column("expiration", "INTEGER", true, 0, null, 1))
        columns.put("identityArn", TableInfo.Column("identityArn", "TEXT", true, 0, null, 1))
        columns.put("conversationToken", TableInfo.Column("conversationToken", "TEXT", true, 0, null, 1))
        columns.put("previousResponseUtteranceId", TableInfo.Column("previousResponseUtteranceId", "TEXT",
            false, 0, null, 1))
        val foreignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indices: MutableSet<TableInfo.Index> = mutableSetOf()
        val _info: TableInfo = TableInfo("ask_aws_conversations", columns, foreignKeys, indices)
        val _existing: TableInfo = TableInfo.read(connection, "ask_aws_conversations")
        // The first table that does not match ends the check with a message showing both the
        // expected and the found layout. Later tables are not compared.
        if (!_info.equals(_existing)) return RoomOpenDelegate.ValidationResult(false,
            "ask_aws_conversations(com.amazon.aws.console.mobile.ask_aws.model.Conversation).\n Expected:\n"
                + _info + "\n Found:\n" + _existing)
        val columns_1: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        columns_1.put("utteranceId", TableInfo.Column("utteranceId", "TEXT", true, 1, null, 1))
        columns_1.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        columns_1.put("formatType", TableInfo.Column("formatType", "TEXT", true, 0, null, 1))
        columns_1.put("speakerType", TableInfo.Column("speakerType", "TEXT", true, 0, null, 1))
        columns_1.put("clientTimestamp", TableInfo.Column("clientTimestamp", "INTEGER", true, 0, null, 1))
        columns_1.put("conversationId", TableInfo.Column("conversationId", "TEXT", true, 0, null, 1))
        columns_1.put("customerRating", TableInfo.Column("customerRating", "TEXT", true, 0, null, 1))
        columns_1.put("sourcesCollapsed", TableInfo.Column("sourcesCollapsed", "INTEGER", true, 0, null, 1))
        columns_1.put("speechOn", TableInfo.Column("speechOn", "INTEGER", true, 0, null, 1))
        columns_1.put("interactionComponents", TableInfo.Column("interactionComponents", "TEXT", true, 0, null, 1))
        // suggestions is the only nullable column in this table, matching its lack of NOT NULL in
        // createAllTables.
        columns_1.put("suggestions", TableInfo.Column("suggestions", "TEXT", false, 0, null, 1))
        columns_1.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        val foreignKeys_1: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indices_1: MutableSet<TableInfo.Index> = mutableSetOf()
        val _info_1: TableInfo = TableInfo("ask_aws_utterances", columns_1, foreignKeys_1, indices_1)
        val _existing_1: TableInfo = TableInfo.read(connection, "ask_aws_utterances")
        // Comparison covers columns, types, nullability, key positions, foreign keys and indices.
        // An extra or missing column in the existing table counts as a mismatch.
        if (!_info_1.equals(_existing_1)) return RoomOpenDelegate.ValidationResult(false,
            "ask_aws_utterances(com.amazon.aws.console.mobile.ask_aws.model.Utterance).\n Expected:\n"
                + _info_1 + "\n Found:\n" + _existing_1)
        val columns_2: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // rowId is declared INTEGER with key position 1, matching the AUTOINCREMENT primary key
        // created above.
        columns_2.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, 1))
        columns_2.put("sourceId", TableInfo.Column("sourceId", "TEXT", true, 0, null, 1))
        columns_2.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        columns_2.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        columns_2.put("inlineText", TableInfo.Column("inlineText", "TEXT", false, 0, null, 1))
        columns_2.put("utteranceId", TableInfo.Column("utteranceId", "TEXT", true, 0, null, 1))
        val foreignKeys_2: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indices_2: MutableSet<TableInfo.Index> = mutableSetOf()
        val _info_2: TableInfo = TableInfo("ask_aws_sources", columns_2, foreignKeys_2, indices_2)
        val _existing_2: TableInfo = TableInfo.read(connection, "ask_aws_sources")
        if (!_info_2.equals(_existing_2)) return RoomOpenDelegate.ValidationResult(false,
            "ask_aws_sources(com.amazon.aws.console.mobile.ask_aws.model.Source).\n Expected:\n"
                + _info_2 + "\n Found:\n" + _existing_2)
        // The result is reached only after all three tables have matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }

    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables or views, so both maps stay empty. Tracking covers only the
    // three tables named here.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "ask_aws_conversations",
        "ask_aws_utterances", "ask_aws_sources")
  }

  /**
   * No auto-migrations are defined, so version changes rely on hand-written migrations or the
   * destructive fallback set in the builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers the converters that AskAwsDaoImpl needs, so that Room can check that each one has
    // been supplied to the builder.
    _typeConvertersMap.put(AskAwsDao::class, AskAwsDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns the one lazily built Dao for this database object.
   */
  public override fun askAwsDao(): AskAwsDao = daoLazy.value
}
