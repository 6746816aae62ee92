package app.cloudwatch

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import app.metrics.PanoramaMetricEntity
import com.amazon.aws.console.mobile.metrics.cloudwatch.CloudWatchMetricDatabase
import com.amazon.aws.console.mobile.metrics.panorama.PanoramaMetricDataBase
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

// The two metric stores' schema and queries: cloudwatch_metric_table (CloudWatchMetricDatabase,
// DAO MetricDatabase) and panorama_metric_table (PanoramaMetricDataBase, DAO MetricRepository).

/** The open delegate both metric databases use: it creates the one table of [database]. */
class MetricDatabaseOpenDelegate(private val database: RoomDatabase) :
    RoomOpenDelegate(1, METRICS_HASH, METRICS_HASH) {

    private val table = if (database is PanoramaMetricDataBase) "panorama_metric_table" else "cloudwatch_metric_table"

    override fun createAllTables(connection: SQLiteConnection) {
        if (database is PanoramaMetricDataBase) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `panorama_metric_table` (`metricId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consoleRegion` TEXT, `deviceResolutionHeight` INTEGER, `deviceResolutionWidth` INTEGER, `deviceTimeZone` INTEGER, `domain` TEXT, `eventName` TEXT, `eventType` TEXT, `eventContext` TEXT, `eventValue` TEXT, `eventDetails` TEXT, `funnel` TEXT, `modality` TEXT, `pageUrlPath` TEXT, `referrer` TEXT, `requestId` TEXT, `requestUri` TEXT, `service` TEXT, `serviceConsolePage` TEXT, `serviceSubSection` TEXT, `tabId` TEXT, `taskId` TEXT, `variant` TEXT, `identityArn` TEXT, `creationTimestamp` INTEGER NOT NULL, `postingTimestamp` INTEGER)")
        } else {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `cloudwatch_metric_table` (`metricId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `identityArn` TEXT, `creationTimestamp` INTEGER NOT NULL, `postingTimestamp` INTEGER)")
        }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$METRICS_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        when (database) {
            is PanoramaMetricDataBase -> database.initInvalidationTracker(connection)
            is CloudWatchMetricDatabase -> database.initInvalidationTracker(connection)
        }
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
        RoomOpenDelegate.ValidationResult(true, null)
}

private const val METRICS_HASH = "metrics-db-v1"

/** Inserts CloudWatch metric rows; a metricId of 0 lets SQLite pick the id, a stored id is replaced. */
class MetricInsertAdapter(private val dao: MetricDatabase) : EntityInsertAdapter<CloudWatchMetricEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `cloudwatch_metric_table` (`metricId`,`message`,`identityArn`,`creationTimestamp`,`postingTimestamp`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: CloudWatchMetricEntity) {
        statement.bindLong(1, entity.metricId.toLong())
        statement.bindText(2, entity.message.toString())
        statement.bindTextOrNull(3, entity.identityArn)
        statement.bindLong(4, entity.creationTimestamp)
        entity.postingTimestamp?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
    }
}

/** MetricDeleteOrUpdateAdapter(0) deletes CloudWatch metric rows by id, (dao) updates them. */
class MetricDeleteOrUpdateAdapter private constructor(private val update: Boolean) :
    EntityDeleteOrUpdateAdapter<CloudWatchMetricEntity>() {

    constructor(kind: Int) : this(false)

    constructor(dao: MetricDatabase) : this(true)

    override fun createQuery(): String = if (update)
        "UPDATE OR ABORT `cloudwatch_metric_table` SET `metricId` = ?,`message` = ?,`identityArn` = ?,`creationTimestamp` = ?,`postingTimestamp` = ? WHERE `metricId` = ?"
    else "DELETE FROM `cloudwatch_metric_table` WHERE `metricId` = ?"

    override fun bind(statement: SQLiteStatement, entity: CloudWatchMetricEntity) {
        if (!update) {
            statement.bindLong(1, entity.metricId.toLong())
            return
        }
        statement.bindLong(1, entity.metricId.toLong())
        statement.bindText(2, entity.message.toString())
        statement.bindTextOrNull(3, entity.identityArn)
        statement.bindLong(4, entity.creationTimestamp)
        entity.postingTimestamp?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
        statement.bindLong(6, entity.metricId.toLong())
    }
}

/**
 * The CloudWatch metrics not posted yet, oldest first: those of [identityArn], or with null
 * those stored without an identity.
 */
internal fun loadPendingMetrics(connection: SQLiteConnection, identityArn: String?): List<CloudWatchMetricEntity> =
    connection.prepare(
        if (identityArn != null) "SELECT * FROM cloudwatch_metric_table WHERE postingTimestamp IS NULL AND identityArn = ? ORDER BY creationTimestamp ASC"
        else "SELECT * FROM cloudwatch_metric_table WHERE postingTimestamp IS NULL AND (identityArn IS NULL OR identityArn = '') ORDER BY creationTimestamp ASC"
    ).use { statement ->
        if (identityArn != null) statement.bindText(1, identityArn)
        val columns = listOf("metricId", "message", "identityArn", "creationTimestamp", "postingTimestamp")
            .map { getColumnIndexOrThrow(statement, it) }
        val metrics = ArrayList<CloudWatchMetricEntity>()
        while (statement.step()) {
            metrics.add(
                CloudWatchMetricEntity(
                    statement.getLong(columns[0]).toInt(),
                    Json.parseToJsonElement(statement.getText(columns[1])).jsonObject,
                    statement.textOrNull(columns[2]),
                    statement.getLong(columns[3]),
                    if (statement.isNull(columns[4])) null else statement.getLong(columns[4]),
                )
            )
        }
        metrics
    }

/** The same rule over panorama_metric_table. */
fun loadPendingPanoramaMetrics(connection: SQLiteConnection, identityArn: String?): List<PanoramaMetricEntity> =
    connection.prepare(
        if (identityArn != null) "SELECT * FROM panorama_metric_table WHERE postingTimestamp IS NULL AND identityArn = ? ORDER BY creationTimestamp ASC"
        else "SELECT * FROM panorama_metric_table WHERE postingTimestamp IS NULL AND (identityArn IS NULL OR identityArn = '') ORDER BY creationTimestamp ASC"
    ).use { statement ->
        if (identityArn != null) statement.bindText(1, identityArn)
        val c = PANORAMA_COLUMNS.map { getColumnIndexOrThrow(statement, it) }
        val metrics = ArrayList<PanoramaMetricEntity>()
        while (statement.step()) {
            fun text(i: Int) = statement.textOrNull(c[i])
            fun long(i: Int) = if (statement.isNull(c[i])) null else statement.getLong(c[i])
            metrics.add(
                PanoramaMetricEntity(
                    statement.getLong(c[0]).toInt(), text(1), long(2), long(3), long(4), text(5),
                    text(6), text(7), text(8), text(9), text(10), text(11), text(12), text(13),
                    text(14), text(15), text(16), text(17), text(18), text(19), text(20), text(21),
                    text(22), text(23), statement.getLong(c[24]), long(25),
                )
            )
        }
        metrics
    }

/** Deletes the panorama metric rows with these ids (one bound parameter per id). */
fun deletePanoramaMetrics(connection: SQLiteConnection, metricIds: List<Int>) {
    if (metricIds.isEmpty()) return
    connection.prepare("DELETE FROM panorama_metric_table WHERE metricId IN (${metricIds.joinToString(",") { "?" }})")
        .use { statement ->
            metricIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
            statement.step()
        }
}

internal val PANORAMA_COLUMNS = listOf(
    "metricId", "consoleRegion", "deviceResolutionHeight", "deviceResolutionWidth", "deviceTimeZone", "domain",
    "eventName", "eventType", "eventContext", "eventValue", "eventDetails", "funnel", "modality", "pageUrlPath",
    "referrer", "requestId", "requestUri", "service", "serviceConsolePage", "serviceSubSection", "tabId", "taskId",
    "variant", "identityArn", "creationTimestamp", "postingTimestamp",
)

internal fun bindPanoramaMetric(statement: SQLiteStatement, entity: PanoramaMetricEntity) {
    statement.bindLong(1, entity.metricId.toLong())
    val texts = listOf(entity.consoleRegion, null, null, null, entity.domain, entity.eventName, entity.eventType,
        entity.eventContext, entity.eventValue, entity.eventDetails, entity.funnel, entity.modality, entity.pageUrlPath,
        entity.referrer, entity.requestId, entity.requestUri, entity.service, entity.serviceConsolePage,
        entity.serviceSubSection, entity.tabId, entity.taskId, entity.variant, entity.identityArn)
    texts.forEachIndexed { i, value -> statement.bindTextOrNull(i + 2, value) }
    listOf(entity.deviceResolutionHeight, entity.deviceResolutionWidth, entity.deviceTimeZone).forEachIndexed { i, value ->
        value?.let { statement.bindLong(i + 3, it) } ?: statement.bindNull(i + 3)
    }
    statement.bindLong(25, entity.creationTimestamp)
    entity.postingTimestamp?.let { statement.bindLong(26, it) } ?: statement.bindNull(26)
}

private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)
