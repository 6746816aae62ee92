/*
 * Stores and reads chat conversations and their utterances in a SQLite database through Room, one
 * method per query or write. Each method borrows a connection from the database with
 * performSuspending, binds its arguments to a prepared statement, steps it and closes it. Entity
 * fields become text, integer or NULL columns: enums are stored as their constant names, booleans
 * as 1 or 0, and nested values as text produced by UtteranceConverters. Utterances are linked to
 * conversations only by matching conversationId, so the cleanup deletes for utterances look up
 * conversation rows and must run before the deletes that remove those rows.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.repository

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending

import androidx.sqlite.SQLiteStatement

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceConverters
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.FormatType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType

import kotlin.reflect.KClass

/**
 * Implements ObnoDorDao over the given RoomDatabase, which supplies every connection used here;
 * the class holds no state of its own apart from the converters and the statement adapters.
 */
@Suppress("ktlint:standard:no-multi-spaces","ktlint:standard:max-line-length","ktlint:standard:property-naming")
class ObnoDorDao_Impl(
  private val db: RoomDatabase,
) : ObnoDorDao {
  /**
   * One shared converter instance turns content, interaction components, suggestions and intents
   * into column text and back, so the write and read paths must use matching pairs of its methods.
   */
  private val utteranceConverters: UtteranceConverters = UtteranceConverters()

  /**
   * INSERT OR REPLACE makes an insert that collides with a primary key or unique constraint delete
   * the old row and write the new one, so calling insertConversation again acts as an upsert
   * instead of failing.
   */
  private val insertAdapterOfConversation: EntityInsertAdapter<Conversation> = object : EntityInsertAdapter<Conversation>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `amazon_q_conversations` (`conversationId`,`expiration`,`identityArn`,`conversationToken`,`previousResponseUtteranceId`) VALUES (?,?,?,?,?)"

    // Bind positions 1 to 5 follow the column order written in createQuery, so adding a column
    // means changing the query text and these indices together.
    protected override fun bind(statement: SQLiteStatement, entity: Conversation) {
      statement.bindText(1, entity.conversationId)
      statement.bindLong(2, entity.expiration)
      statement.bindText(3, entity.identityArn)
      statement.bindText(4, entity.conversationToken)
      val _tmpPreviousResponseUtteranceId: String? = entity.previousResponseUtteranceId
      if (_tmpPreviousResponseUtteranceId == null) {
        // A null previousResponseUtteranceId is stored as SQL NULL, which the read path checks
        // with isNull before calling getText.
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpPreviousResponseUtteranceId)
      }
    }
  }

  /**
   * Also uses INSERT OR REPLACE, so writing an utterance again during streaming overwrites the
   * stored row instead of adding a duplicate.
   */
  private val insertAdapterOfUtteranceEntity: EntityInsertAdapter<UtteranceEntity> = object : EntityInsertAdapter<UtteranceEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `amazon_q_utterances` (`utteranceId`,`content`,`formatType`,`speakerType`,`clientTimestamp`,`conversationId`,`customerRating`,`sourcesCollapsed`,`speechOn`,`interactionComponents`,`suggestions`,`type`,`userPrompt`,`didFinishStreaming`,`intents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: UtteranceEntity) {
      statement.bindText(1, entity.utteranceId)
      // Content is stored as converter text; the read path rebuilds it with toUtteranceContent, so
      // both directions must keep the same format.
      statement.bindText(2, utteranceConverters.fromUtteranceContent(entity.content))
      statement.bindText(3, formatTypeToString(entity.formatType))
      statement.bindText(4, speakerTypeToString(entity.speakerType))
      statement.bindLong(5, entity.clientTimestamp)
      statement.bindText(6, entity.conversationId)
      statement.bindText(7, customerRatingToString(entity.customerRating))
      // SQLite has no boolean type, so the flag is stored as 1 or 0; the read path treats any
      // nonzero value as true.
      val _tmp: Long = if (entity.sourcesCollapsed) 1L else 0L
      statement.bindLong(8, _tmp)
      val _tmp_1: Long = if (entity.speechOn) 1L else 0L
      statement.bindLong(9, _tmp_1)
      statement.bindText(10, utteranceConverters.fromInteractionComponentMap(entity.interactionComponents))
      // fromSuggestions may return null, and that null is stored as SQL NULL rather than as text.
      val _tmpSuggestions: String? = utteranceConverters.fromSuggestions(entity.suggestions)
      if (_tmpSuggestions == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpSuggestions)
      }
      statement.bindText(12, entity.type)
      val _tmpUserPrompt: String? = entity.userPrompt
      if (_tmpUserPrompt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpUserPrompt)
      }
      val _tmp_2: Long = if (entity.didFinishStreaming) 1L else 0L
      statement.bindLong(14, _tmp_2)
      // Nullable intents text is bound as NULL; on read, the column value (null included) goes
      // straight into toQUtteranceIntents.
      val _tmpIntents: String? = utteranceConverters.fromQUtteranceIntents(entity.intents)
      if (_tmpIntents == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpIntents)
      }
    }
  }

  /**
   * The delete matches on utteranceId alone, so every other field of the passed entity is ignored
   * and a missing id deletes nothing.
   */
  private val deleteAdapterOfUtteranceEntity: EntityDeleteOrUpdateAdapter<UtteranceEntity> = object : EntityDeleteOrUpdateAdapter<UtteranceEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `amazon_q_utterances` WHERE `utteranceId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UtteranceEntity) {
      statement.bindText(1, entity.utteranceId)
    }
  }

  /**
   * Returns null when no conversation row has this identityArn; when several rows match, only the
   * first one stepped is mapped and the rest are ignored.
   */
  public override suspend fun getConversationForIdentity(identityArn: String): Conversation? {
    val _sql: String = "SELECT * FROM amazon_q_conversations where identityArn = ?"
    // The flags ask for a read-only connection without a transaction, which is enough for a single
    // SELECT.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, identityArn)
        // Column positions are looked up by name because SELECT * returns columns in table order;
        // the lookup throws if a column is missing from the table.
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfExpiration: Int = getColumnIndexOrThrow(_stmt, "expiration")
        val _columnIndexOfIdentityArn: Int = getColumnIndexOrThrow(_stmt, "identityArn")
        val _columnIndexOfConversationToken: Int = getColumnIndexOrThrow(_stmt, "conversationToken")
        val _columnIndexOfPreviousResponseUtteranceId: Int = getColumnIndexOrThrow(_stmt, "previousResponseUtteranceId")
        val _result: Conversation?
        if (_stmt.step()) {
          val _tmpConversationId: String = _stmt.getText(_columnIndexOfConversationId)
          val _tmpExpiration: Long = _stmt.getLong(_columnIndexOfExpiration)
          val _tmpIdentityArn: String = _stmt.getText(_columnIndexOfIdentityArn)
          val _tmpConversationToken: String = _stmt.getText(_columnIndexOfConversationToken)
          val _tmpPreviousResponseUtteranceId: String?
          if (_stmt.isNull(_columnIndexOfPreviousResponseUtteranceId)) {
            _tmpPreviousResponseUtteranceId = null
          } else {
            _tmpPreviousResponseUtteranceId = _stmt.getText(_columnIndexOfPreviousResponseUtteranceId)
          }
          _result = Conversation(_tmpConversationId, _tmpExpiration, _tmpIdentityArn, _tmpConversationToken, _tmpPreviousResponseUtteranceId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a read or a constructor call throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns utteranceEntity rows ordered by clientTimestamp from oldest to newest, or an empty
   * list when nothing matches.
   */
  public override suspend fun getUtterances(
    conversationId: String,
    identityArn: String?,
  ): List<UtteranceEntity> {
    // A row matches when its conversationId equals conversationId, or equals identityArn when
    // identityArn is not null; for example conversationId "c1" with identityArn "a1" returns the
    // rows stored under "c1" and the rows stored under "a1".
    val _sql: String = "SELECT * FROM amazon_q_utterances \n    WHERE conversationId = ? OR (? IS NOT NULL AND conversationId = ?)\n    ORDER BY clientTimestamp asc\n"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, conversationId)
        // identityArn fills both parameter 2 and parameter 3; when it is null, "? IS NOT NULL" is
        // false, so only the first condition can match.
        if (identityArn == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, identityArn)
        }
        if (identityArn == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, identityArn)
        }
        val _columnIndexOfUtteranceId: Int = getColumnIndexOrThrow(_stmt, "utteranceId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFormatType: Int = getColumnIndexOrThrow(_stmt, "formatType")
        val _columnIndexOfSpeakerType: Int = getColumnIndexOrThrow(_stmt, "speakerType")
        val _columnIndexOfClientTimestamp: Int = getColumnIndexOrThrow(_stmt, "clientTimestamp")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfCustomerRating: Int = getColumnIndexOrThrow(_stmt, "customerRating")
        val _columnIndexOfSourcesCollapsed: Int = getColumnIndexOrThrow(_stmt, "sourcesCollapsed")
        val _columnIndexOfSpeechOn: Int = getColumnIndexOrThrow(_stmt, "speechOn")
        val _columnIndexOfInteractionComponents: Int = getColumnIndexOrThrow(_stmt, "interactionComponents")
        val _columnIndexOfSuggestions: Int = getColumnIndexOrThrow(_stmt, "suggestions")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserPrompt: Int = getColumnIndexOrThrow(_stmt, "userPrompt")
        val _columnIndexOfDidFinishStreaming: Int = getColumnIndexOrThrow(_stmt, "didFinishStreaming")
        val _columnIndexOfIntents: Int = getColumnIndexOrThrow(_stmt, "intents")
        val _result: MutableList<UtteranceEntity> = mutableListOf()
        // Each row stepped becomes one entity; an exception while mapping any row aborts the whole
        // call, so no partial list is returned.
        while (_stmt.step()) {
          val _tmpUtteranceId: String = _stmt.getText(_columnIndexOfUtteranceId)
          val _tmp: String = _stmt.getText(_columnIndexOfContent)
          val _tmpContent = utteranceConverters.toUtteranceContent(_tmp)
          // Stored enum text must match a constant name exactly; unknown text makes the FromString
          // helpers throw IllegalArgumentException.
          val _tmpFormatType: FormatType = formatTypeFromString(_stmt.getText(_columnIndexOfFormatType))
          val _tmpSpeakerType: SpeakerType = speakerTypeFromString(_stmt.getText(_columnIndexOfSpeakerType))
          val _tmpClientTimestamp: Long = _stmt.getLong(_columnIndexOfClientTimestamp)
          val _tmpConversationId: String = _stmt.getText(_columnIndexOfConversationId)
          val _tmpCustomerRating: CustomerRating = customerRatingFromString(_stmt.getText(_columnIndexOfCustomerRating))
          // Reverses the 1/0 encoding; any nonzero stored value reads as true.
          val _tmpSourcesCollapsed: Boolean = _stmt.getLong(_columnIndexOfSourcesCollapsed).toInt() != 0
          val _tmpSpeechOn: Boolean = _stmt.getLong(_columnIndexOfSpeechOn).toInt() != 0
          val _tmp_1: String = _stmt.getText(_columnIndexOfInteractionComponents)
          val _tmpInteractionComponents = utteranceConverters.toInteractionComponentMap(_tmp_1)
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfSuggestions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSuggestions)
          }
          // toSuggestions is only called for non-NULL text, so a NULL column always gives null
          // suggestions.
          val _tmpSuggestions = if (_tmp_2 == null) {
            null
          } else {
            utteranceConverters.toSuggestions(_tmp_2)
          }
          val _tmpType: String = _stmt.getText(_columnIndexOfType)
          val _tmpUserPrompt: String?
          if (_stmt.isNull(_columnIndexOfUserPrompt)) {
            _tmpUserPrompt = null
          } else {
            _tmpUserPrompt = _stmt.getText(_columnIndexOfUserPrompt)
          }
          val _tmpDidFinishStreaming: Boolean = _stmt.getLong(_columnIndexOfDidFinishStreaming).toInt() != 0
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfIntents)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfIntents)
          }
          val _tmpIntents = utteranceConverters.toQUtteranceIntents(_tmp_3)
          val _item = UtteranceEntity(_tmpUtteranceId, _tmpContent, _tmpFormatType, _tmpSpeakerType, _tmpClientTimestamp, _tmpConversationId, _tmpCustomerRating, _tmpSourcesCollapsed, _tmpSpeechOn, _tmpInteractionComponents, _tmpSuggestions, _tmpType, _tmpUserPrompt, _tmpDidFinishStreaming, _tmpIntents)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Opened as a writable connection in a transaction, so the single insert either commits fully or
   * leaves no change.
   */
  public override suspend fun insertConversation(conversation: Conversation): Unit {
    performSuspending(db, false, true) { _connection ->
      insertAdapterOfConversation.insert(_connection, conversation)
    }
  }

  public override suspend fun insertUtterance(utterance: UtteranceEntity): Unit {
    performSuspending(db, false, true) { _connection ->
      insertAdapterOfUtteranceEntity.insert(_connection, utterance)
    }
  }

  // Runs the interface's default implementation inside a transaction
  public override suspend fun removeConversationDataForIdentity(identityArn: String): Unit {
    // DAO writes made by the default implementation share this transaction, so they commit
    // together or all roll back if one throws.
    performInTransactionSuspending(db) {
      super@ObnoDorDao_Impl.removeConversationDataForIdentity(identityArn)
    }
  }

  /**
   * Deletes every conversation row for the identity; when no row matches, nothing changes and no
   * error is raised.
   */
  public override suspend fun removeConversationsForIdentity(identityArn: String): Unit {
    val _sql: String = "DELETE FROM amazon_q_conversations WHERE identityArn = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, identityArn)
        // A single step runs the DELETE, which returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside a transaction
  public override suspend fun removeExpiredConversationData(now: Long): Unit {
    performInTransactionSuspending(db) {
      super@ObnoDorDao_Impl.removeExpiredConversationData(now)
    }
  }

  public override suspend fun removeExpiredConversations(now: Long): Unit {
    // The comparison is strict: with now = 100, a row expiring at 100 is kept and a row expiring
    // at 99 is deleted.
    val _sql: String = "DELETE FROM amazon_q_conversations WHERE expiration < ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, now)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun removeExpiredUtterances(now: Long): Unit {
    // The utterances to delete are found through the conversation rows that have expired, so this
    // must run before removeExpiredConversations; once those rows are gone, the subquery finds
    // nothing and the utterances stay.
    val _sql: String = "DELETE FROM amazon_q_utterances WHERE conversationId IN (SELECT conversationId FROM amazon_q_conversations WHERE expiration < ?)"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, now)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the delete adapter, which matches only on the entity's utteranceId.
   */
  public override suspend fun removeUtterance(utterance: UtteranceEntity): Unit {
    performSuspending(db, false, true) { _connection ->
      deleteAdapterOfUtteranceEntity.handle(_connection, utterance)
    }
  }

  public override suspend fun removeUtterancesForIdentity(identityArn: String): Unit {
    // Targets utterances of this identity's conversations plus every utterance whose
    // conversationId is the empty text, whatever its identity; it depends on the conversation
    // rows, so it must run before removeConversationsForIdentity.
    val _sql: String = "DELETE FROM amazon_q_utterances WHERE conversationId IN (SELECT conversationId FROM amazon_q_conversations WHERE identityArn = ?) OR conversationId = ''"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, identityArn)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the constant's name as text; the when has no else, so a new CustomerRating constant
   * does not compile until it is mapped here and in customerRatingFromString.
   */
  private fun customerRatingToString(_value: CustomerRating): String {
    val _tmp: String
    _tmp = when (_value) {
      CustomerRating.NotRated -> "NotRated"
      CustomerRating.Like -> "Like"
      CustomerRating.Dislike -> "Dislike"
    }
    return _tmp
  }

  /**
   * Reverses customerRatingToString; text that matches no constant throws, which aborts the
   * surrounding read.
   */
  private fun customerRatingFromString(_value: String): CustomerRating = when (_value) {
    "NotRated" -> CustomerRating.NotRated
    "Like" -> CustomerRating.Like
    "Dislike" -> CustomerRating.Dislike
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same name-as-text mapping for FormatType; every constant must also appear in
   * formatTypeFromString or stored rows cannot be read back.
   */
  private fun formatTypeToString(_value: FormatType): String {
    val _tmp: String
    _tmp = when (_value) {
      FormatType.PlainText -> "PlainText"
      FormatType.Unsupported -> "Unsupported"
    }
    return _tmp
  }

  /**
   * Unknown stored text, such as a name that was later renamed, throws instead of falling back to
   * a default.
   */
  private fun formatTypeFromString(_value: String): FormatType = when (_value) {
    "PlainText" -> FormatType.PlainText
    "Unsupported" -> FormatType.Unsupported
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same name-as-text mapping for SpeakerType, kept in step with speakerTypeFromString.
   */
  private fun speakerTypeToString(_value: SpeakerType): String {
    val _tmp: String
    _tmp = when (_value) {
      SpeakerType.User -> "User"
      SpeakerType.AI -> "AI"
      SpeakerType.LocalContent -> "LocalContent"
    }
    return _tmp
  }

  /**
   * Matching is exact and case-sensitive: "ai" would throw, while "AI" gives SpeakerType.AI.
   */
  private fun speakerTypeFromString(_value: String): SpeakerType = when (_value) {
    "User" -> SpeakerType.User
    "AI" -> SpeakerType.AI
    "LocalContent" -> SpeakerType.LocalContent
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * The list is empty, so no converter classes have to be supplied from outside; the only
     * converter used is created directly in the utteranceConverters field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
