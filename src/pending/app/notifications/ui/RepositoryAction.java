/*
 * A single Function1 whose kind field picks one of many small actions, each driven by the one
 * string key. Some kinds configure UI or accessibility builders with the key. Others hand the key
 * to normalizers, a preferences editor or DAO helpers. The rest run SQL directly on a
 * SqlConnection to load an identity, region or role, delete identities, or collect metric rows
 * that have not been posted yet. invoke casts its argument to whatever type the chosen kind
 * expects, so a caller must pair each kind with the matching argument. Any Throwable raised
 * inside, checked or not, is rethrown unchanged through sneakyThrow.
 */
package app.notifications.ui;

import android.content.SharedPreferences;

import accessibility.PropertyReceiver;
import accessibility.SqlSupport;

import app.cloudwatch.MetricDatabase;
import app.cloudwatch.MetricEntity;
import app.identity.IdentityType;
import app.metrics.PanoramaMetricEntity;
import app.ui.actions2.MetricActionDispatcher;
import app.util.JsonFactory;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.SreRetriever;
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences;
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDao_Impl;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceDao_Impl;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterDao_Impl;
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipDao_Impl;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType$Companion;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;
import com.amazon.aws.console.mobile.signin.identity_model.model.Role;
import com.amazon.aws.miroza.StringSegmentBuilder;

import dbutil.ConnectionUtils;
import dbutil.CursorColumns;

import jsonutil.JsonElementConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import strings.StringUtils;

import java.util.ArrayList;

public final class RepositoryAction implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 28 each have a case, and any other value falls to
     * default, which only sets a label. It is fixed at construction.
     */
    public final int kind;
    /**
     * The one string every branch works from, such as an identity ARN, region id, role key, title
     * or label text. The two metric loaders accept null here and bind SQL NULL.
     */
    public final String key;

    /**
     * Fixes kind to 17, so invoke loads the pending CloudWatch metric rows for the identity ARN
     * given here.
     */
    public RepositoryAction(String identityArn, MetricDatabase metricDatabase) {
        this.kind = 17;
        this.key = identityArn;
    }

    /**
     * Returns an ArrayList of MetricEntity for rows of the key's identity that have no
     * postingTimestamp yet, oldest creationTimestamp first. It returns an empty list when no row
     * matches.
     */
    private final Object loadPendingCloudWatchMetrics(SqlConnection db) throws Exception {
        // getClass() dereferences db, so a null connection throws NullPointerException before any
        // statement is prepared.
        db.getClass();
        SqlStatement statement = db.prepare("SELECT * FROM cloudwatch_metric_table WHERE postingTimestamp IS NULL AND identityArn = ? ORDER BY creationTimestamp ASC");
        try {
            String identityArn = this.key;
            // In SQL, comparing with NULL through = is never true, so a null key makes the query
            // match no rows and the result an empty list.
            if (identityArn == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, identityArn);
            }
            // Column positions are looked up by name once, before stepping, so the loop reads by
            // index no matter what order SELECT * returns the columns in.
            int metricIdIndex = CursorColumns.columnIndex(statement, "metricId");
            int messageIndex = CursorColumns.columnIndex(statement, "message");
            int identityArnIndex = CursorColumns.columnIndex(statement, "identityArn");
            int creationTimestampIndex = CursorColumns.columnIndex(statement, "creationTimestamp");
            int postingTimestampIndex = CursorColumns.columnIndex(statement, "postingTimestamp");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // The stored long is narrowed to int; a value above Integer.MAX_VALUE would wrap
                // to a negative id.
                int metricId = (int) statement.getLong(metricIdIndex);
                String message = statement.getString(messageIndex);
                // Dereferences message, so a NULL message column throws NullPointerException
                // instead of producing an entity.
                message.getClass();
                // The message text is parsed as JSON by a factory built with
                // MetricActionDispatcher(19), then converted to a JsonObject that becomes the
                // entity's payload.
                JsonObject element = JsonElementConverter.asJsonObject(JsonFactory.create(new MetricActionDispatcher(19)).parse(message));
                String arn = statement.isNull(identityArnIndex) ? null : statement.getString(identityArnIndex);
                long creationTimestamp = statement.getLong(creationTimestampIndex);
                // Read null-aware to match the entity's nullable field; because of the WHERE
                // clause, it is null for every row returned here.
                Long postingTimestamp = statement.isNull(postingTimestampIndex) ? null : Long.valueOf(statement.getLong(postingTimestampIndex));
                arrayList.add(new MetricEntity(metricId, element, arn, creationTimestamp, postingTimestamp));
            }
            return arrayList;
        } finally {
            // Runs on both return and exception, for example when a message fails to parse, so the
            // statement is released either way.
            statement.close();
        }
    }

    /**
     * Dispatches on kind. The argument's type depends on the kind: a UI builder,
     * JsonObjectBuilder, SharedPreferences.Editor, SqlConnection, PropertyReceiver,
     * StringSegmentBuilder or String. Builder kinds return Unit, and every other kind returns its
     * query or helper result.
     */
    @Override
    public final Object invoke(Object obj) {
        // Wrapping the whole switch lets the SQL helpers throw checked exceptions even though
        // invoke declares none.
        try {
        switch (kind) {
            case 0: {
                // Uses the key as the statistic's subtitle and tells the builder to ignore the
                // title.
                StatisticComponentBuilder property = (StatisticComponentBuilder) obj;
                property.getClass();
                property.subtitle(this.key);
                property.ignoreTitle(true);
                return Unit.INSTANCE;
            }
            case 1: {
                // Configures a button with a fixed id and the "row" style, with the key as its
                // title text.
                ButtonBuilder property = (ButtonBuilder) obj;
                property.getClass();
                property.id("createConfigurationButton");
                property.title(this.key);
                property.style("row");
                return Unit.INSTANCE;
            }
            // Kinds 2 and 3 pass the key and the builder to the SreRetriever helpers and return
            // whatever they produce.
            case 2:
                return SreRetriever.normalizeInstanceStatus(this.key, (JsonObjectBuilder) obj);
            case 3:
                return SreRetriever.normalizeAlarm(this.key, (JsonObjectBuilder) obj);
            // Passes the key with the editor to KMPPreferences and returns its result.
            case 4:
                return KMPPreferences.editForKey(this.key, (SharedPreferences.Editor) obj);
            // Kinds 5 to 14 forward the key and the connection to DAO helpers and return their
            // results unchanged.
            case 5:
                return ObnoDorDao_Impl.removeConversationsForIdentityAction(this.key, ((SqlConnection) obj));
            case 6:
                return ObnoDorDao_Impl.selectConversationForIdentity(this.key, ((SqlConnection) obj));
            case 7:
                return ObnoDorDao_Impl.deleteUtterancesForIdentity(this.key, ((SqlConnection) obj));
            case 8:
                return RecentResourceDao_Impl.runGetAllForIdentityOrderedByMostRecent(this.key, ((SqlConnection) obj));
            case 9:
                return RecentResourceDao_Impl.runDeleteAllForIdentity(this.key, ((SqlConnection) obj));
            case 10:
                return RecentFilterDao_Impl.runDeleteAllForIdentity(this.key, ((SqlConnection) obj));
            case 11:
                return RecentFilterDao_Impl.runQueryAllForIdentity(this.key, ((SqlConnection) obj));
            case 12:
                return TooltipDao_Impl.runGetTooltipsByFrequency(this.key, ((SqlConnection) obj));
            case 13:
                return TooltipDao_Impl.runClearDisplayCountsByFrequency(this.key, ((SqlConnection) obj));
            case 14:
                return TooltipDao_Impl.runGetTooltip(this.key, ((SqlConnection) obj));
            // Kinds 15 and 16 do the same thing: the key becomes the receiver's label and the role
            // is set to 5.
            case 15: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                SqlSupport.setLabel(this.key, receiver);
                SqlSupport.setRole(receiver, 5);
                return Unit.INSTANCE;
            }
            case 16: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                SqlSupport.setLabel(this.key, receiver);
                SqlSupport.setRole(receiver, 5);
                return Unit.INSTANCE;
            }
            // This is the kind chosen by the MetricDatabase constructor.
            case 17:
                return loadPendingCloudWatchMetrics(((SqlConnection) obj));
            case 18: {
                // The key becomes the segment's value; the cast fails if the argument is a
                // different type.
                StringSegmentBuilder stringSegmentBuilder = (StringSegmentBuilder) obj;
                stringSegmentBuilder.getClass();
                stringSegmentBuilder.value(this.key);
                return Unit.INSTANCE;
            }
            // Looks up one identity by deviceIdentityArn. It returns an Identity built from the
            // first matching row, or null when no row matches. Any further matching rows are not
            // read.
            case 19: {
                String deviceIdentityArn = this.key;
                SqlConnection db = (SqlConnection) obj;
                db.getClass();
                SqlStatement statement = db.prepare("SELECT * from identity WHERE deviceIdentityArn = ?");
                try {
                    statement.bindString(1, deviceIdentityArn);
                    // The same twelve columns are resolved by name here and in kind 20.
                    int uniqueKeyIndex = CursorColumns.columnIndex(statement, "uniqueKey");
                    int idIndex = CursorColumns.columnIndex(statement, "id");
                    int nameIndex = CursorColumns.columnIndex(statement, "name");
                    int aliasIndex = CursorColumns.columnIndex(statement, "alias");
                    int typeIndex = CursorColumns.columnIndex(statement, "type");
                    int lastRegionIndex = CursorColumns.columnIndex(statement, "lastRegion");
                    int arnIndex = CursorColumns.columnIndex(statement, "arn");
                    int lastAccessIndex = CursorColumns.columnIndex(statement, "lastAccess");
                    int emailIndex = CursorColumns.columnIndex(statement, "email");
                    int deviceIdentityArnIndex = CursorColumns.columnIndex(statement, "deviceIdentityArn");
                    int defaultIdentityIndex = CursorColumns.columnIndex(statement, "defaultIdentity");
                    int orderIndex = CursorColumns.columnIndex(statement, "order");
                    // The name, alias, email and deviceIdentityArn columns may be NULL and map to
                    // null. type is turned into an identity type through fromLabel.
                    // defaultIdentity is read as a long and cast to int before != 0, so 1 gives
                    // true, 0 gives false, and 4294967296 would cast to 0 and give false.
                    return statement.step() ? new Identity(statement.getString(uniqueKeyIndex), statement.getString(idIndex), statement.isNull(nameIndex) ? null : statement.getString(nameIndex), statement.isNull(aliasIndex) ? null : statement.getString(aliasIndex), IdentityType$Companion.fromLabel(statement.getString(typeIndex)), statement.getString(lastRegionIndex), statement.getString(arnIndex), statement.getLong(lastAccessIndex), statement.isNull(emailIndex) ? null : statement.getString(emailIndex), statement.isNull(deviceIdentityArnIndex) ? null : statement.getString(deviceIdentityArnIndex), ((int) statement.getLong(defaultIdentityIndex)) != 0, statement.getLong(orderIndex)) : null;
                } finally {
                    statement.close();
                }
            }
            // Uses the same row-to-Identity mapping as kind 19 but matches on the arn column,
            // returning null when nothing matches.
            case 20: {
                String arn = this.key;
                SqlConnection db = (SqlConnection) obj;
                db.getClass();
                SqlStatement statement = db.prepare("SELECT * from identity WHERE arn = ?");
                try {
                    statement.bindString(1, arn);
                    int uniqueKeyIndex = CursorColumns.columnIndex(statement, "uniqueKey");
                    int idIndex = CursorColumns.columnIndex(statement, "id");
                    int nameIndex = CursorColumns.columnIndex(statement, "name");
                    int aliasIndex = CursorColumns.columnIndex(statement, "alias");
                    int typeIndex = CursorColumns.columnIndex(statement, "type");
                    int lastRegionIndex = CursorColumns.columnIndex(statement, "lastRegion");
                    int arnIndex = CursorColumns.columnIndex(statement, "arn");
                    int lastAccessIndex = CursorColumns.columnIndex(statement, "lastAccess");
                    int emailIndex = CursorColumns.columnIndex(statement, "email");
                    int deviceIdentityArnIndex = CursorColumns.columnIndex(statement, "deviceIdentityArn");
                    int defaultIdentityIndex = CursorColumns.columnIndex(statement, "defaultIdentity");
                    int orderIndex = CursorColumns.columnIndex(statement, "order");
                    return statement.step() ? new Identity(statement.getString(uniqueKeyIndex), statement.getString(idIndex), statement.isNull(nameIndex) ? null : statement.getString(nameIndex), statement.isNull(aliasIndex) ? null : statement.getString(aliasIndex), IdentityType$Companion.fromLabel(statement.getString(typeIndex)), statement.getString(lastRegionIndex), statement.getString(arnIndex), statement.getLong(lastAccessIndex), statement.isNull(emailIndex) ? null : statement.getString(emailIndex), statement.isNull(deviceIdentityArnIndex) ? null : statement.getString(deviceIdentityArnIndex), ((int) statement.getLong(defaultIdentityIndex)) != 0, statement.getLong(orderIndex)) : null;
                } finally {
                    statement.close();
                }
            }
            // Deletes every identity row with the key's arn and returns the number of rows removed
            // as a boxed Integer, for example 0 when none matched.
            case 21: {
                String arn = this.key;
                SqlConnection db = (SqlConnection) obj;
                db.getClass();
                SqlStatement statement = db.prepare("DELETE FROM identity WHERE arn = ?");
                int changedRows;
                try {
                    statement.bindString(1, arn);
                    // A single step executes the DELETE; no rows are read back.
                    statement.step();
                    // The count is taken right after step, before the statement is closed or
                    // anything else runs on the connection.
                    changedRows = ConnectionUtils.changedRows(db);
                } finally {
                    statement.close();
                }
                return changedRows;
            }
            // Loads one region by id, or returns null. optIn becomes true for any nonzero stored
            // value. rank and section may be NULL and then map to null; otherwise they are
            // narrowed to Integer.
            case 22: {
                String regionId = this.key;
                SqlConnection db = (SqlConnection) obj;
                db.getClass();
                SqlStatement statement = db.prepare("SELECT * from region WHERE id = ?");
                try {
                    statement.bindString(1, regionId);
                    int idIndex = CursorColumns.columnIndex(statement, "id");
                    int nameIndex = CursorColumns.columnIndex(statement, "name");
                    int locationIndex = CursorColumns.columnIndex(statement, "location");
                    int optInIndex = CursorColumns.columnIndex(statement, "optIn");
                    int rankIndex = CursorColumns.columnIndex(statement, "rank");
                    int sectionIndex = CursorColumns.columnIndex(statement, "section");
                    return statement.step() ? new Region(statement.getString(idIndex), statement.getString(nameIndex), statement.getString(locationIndex), ((int) statement.getLong(optInIndex)) != 0, statement.isNull(rankIndex) ? null : Integer.valueOf((int) statement.getLong(rankIndex)), statement.isNull(sectionIndex) ? null : Integer.valueOf((int) statement.getLong(sectionIndex))) : null;
                } finally {
                    statement.close();
                }
            }
            // Loads one role by uniqueKey, or returns null when none matches. Only name,
            // parentAccountId and deviceIdentityArn are read null-aware; every other column is
            // read directly.
            case 23: {
                String uniqueKey = this.key;
                SqlConnection db = (SqlConnection) obj;
                db.getClass();
                SqlStatement statement = db.prepare("SELECT * from role WHERE uniqueKey = ?");
                try {
                    statement.bindString(1, uniqueKey);
                    int aliasIndex = CursorColumns.columnIndex(statement, "alias");
                    int arnIndex = CursorColumns.columnIndex(statement, "arn");
                    int colorIndex = CursorColumns.columnIndex(statement, "color");
                    int idIndex = CursorColumns.columnIndex(statement, "id");
                    int lastAccessIndex = CursorColumns.columnIndex(statement, "lastAccess");
                    int lastRegionIndex = CursorColumns.columnIndex(statement, "lastRegion");
                    int nameIndex = CursorColumns.columnIndex(statement, "name");
                    int parentAccountIdIndex = CursorColumns.columnIndex(statement, "parentAccountId");
                    int deviceIdentityArnIndex = CursorColumns.columnIndex(statement, "deviceIdentityArn");
                    int uniqueKeyIndex = CursorColumns.columnIndex(statement, "uniqueKey");
                    int parentIdentityArnIndex = CursorColumns.columnIndex(statement, "parentIdentityArn");
                    return statement.step() ? new Role(statement.getString(aliasIndex), statement.getString(arnIndex), statement.getString(colorIndex), statement.getString(idIndex), statement.getLong(lastAccessIndex), statement.getString(lastRegionIndex), statement.isNull(nameIndex) ? null : statement.getString(nameIndex), statement.isNull(parentAccountIdIndex) ? null : statement.getString(parentAccountIdIndex), statement.isNull(deviceIdentityArnIndex) ? null : statement.getString(deviceIdentityArnIndex), statement.getString(uniqueKeyIndex), statement.getString(parentIdentityArnIndex)) : null;
                } finally {
                    statement.close();
                }
            }
            // Returns every role whose parentIdentityArn equals the key, with the most recently
            // accessed first. The list is empty, not null, when the identity has no roles.
            case 24: {
                String parentIdentityArn = this.key;
                SqlConnection db = (SqlConnection) obj;
                db.getClass();
                SqlStatement statement = db.prepare("SELECT * FROM role WHERE parentIdentityArn = ? ORDER BY lastAccess DESC");
                try {
                    statement.bindString(1, parentIdentityArn);
                    int aliasIndex = CursorColumns.columnIndex(statement, "alias");
                    int arnIndex = CursorColumns.columnIndex(statement, "arn");
                    int colorIndex = CursorColumns.columnIndex(statement, "color");
                    int idIndex = CursorColumns.columnIndex(statement, "id");
                    int lastAccessIndex = CursorColumns.columnIndex(statement, "lastAccess");
                    int lastRegionIndex = CursorColumns.columnIndex(statement, "lastRegion");
                    int nameIndex = CursorColumns.columnIndex(statement, "name");
                    int parentAccountIdIndex = CursorColumns.columnIndex(statement, "parentAccountId");
                    int deviceIdentityArnIndex = CursorColumns.columnIndex(statement, "deviceIdentityArn");
                    int uniqueKeyIndex = CursorColumns.columnIndex(statement, "uniqueKey");
                    int parentIdentityArnIndex = CursorColumns.columnIndex(statement, "parentIdentityArn");
                    ArrayList roles = new ArrayList();
                    while (statement.step()) {
                        roles.add(new Role(statement.getString(aliasIndex), statement.getString(arnIndex), statement.getString(colorIndex), statement.getString(idIndex), statement.getLong(lastAccessIndex), statement.getString(lastRegionIndex), statement.isNull(nameIndex) ? null : statement.getString(nameIndex), statement.isNull(parentAccountIdIndex) ? null : statement.getString(parentAccountIdIndex), statement.isNull(deviceIdentityArnIndex) ? null : statement.getString(deviceIdentityArnIndex), statement.getString(uniqueKeyIndex), statement.getString(parentIdentityArnIndex)));
                    }
                    return roles;
                } finally {
                    statement.close();
                }
            }
            // Runs the same query and mapping as kind 24 and returns a new list on each call.
            case 25: {
                String parentIdentityArn = this.key;
                SqlConnection db = (SqlConnection) obj;
                db.getClass();
                SqlStatement statement = db.prepare("SELECT * FROM role WHERE parentIdentityArn = ? ORDER BY lastAccess DESC");
                try {
                    statement.bindString(1, parentIdentityArn);
                    int aliasIndex = CursorColumns.columnIndex(statement, "alias");
                    int arnIndex = CursorColumns.columnIndex(statement, "arn");
                    int colorIndex = CursorColumns.columnIndex(statement, "color");
                    int idIndex = CursorColumns.columnIndex(statement, "id");
                    int lastAccessIndex = CursorColumns.columnIndex(statement, "lastAccess");
                    int lastRegionIndex = CursorColumns.columnIndex(statement, "lastRegion");
                    int nameIndex = CursorColumns.columnIndex(statement, "name");
                    int parentAccountIdIndex = CursorColumns.columnIndex(statement, "parentAccountId");
                    int deviceIdentityArnIndex = CursorColumns.columnIndex(statement, "deviceIdentityArn");
                    int uniqueKeyIndex = CursorColumns.columnIndex(statement, "uniqueKey");
                    int parentIdentityArnIndex = CursorColumns.columnIndex(statement, "parentIdentityArn");
                    ArrayList roles = new ArrayList();
                    while (statement.step()) {
                        roles.add(new Role(statement.getString(aliasIndex), statement.getString(arnIndex), statement.getString(colorIndex), statement.getString(idIndex), statement.getLong(lastAccessIndex), statement.getString(lastRegionIndex), statement.isNull(nameIndex) ? null : statement.getString(nameIndex), statement.isNull(parentAccountIdIndex) ? null : statement.getString(parentAccountIdIndex), statement.isNull(deviceIdentityArnIndex) ? null : statement.getString(deviceIdentityArnIndex), statement.getString(uniqueKeyIndex), statement.getString(parentIdentityArnIndex)));
                    }
                    return roles;
                } finally {
                    statement.close();
                }
            }
            // Combines the key with a path. If StringUtils.isQualified(path) is true, the longer
            // of the two is returned, with ties going to path: key "abcd" and path "xy" give
            // "abcd". Otherwise the path is appended to the key, so key "base/" and path "img"
            // give "base/img". A null key throws NullPointerException on either branch.
            case 26: {
                String path = (String) obj;
                path.getClass();
                if (StringUtils.isQualified(path)) {
                    return path.length() < this.key.length() ? this.key : path;
                }
                return this.key.concat(path);
            }
            // Casts happen inside the helper, which returns the pending Panorama metric rows for
            // the key.
            case 27:
                return loadPendingPanoramaMetrics(obj);
            case 28: {
                // Marks the receiver, sets its level to 0, then sets the key as its label, in that
                // order.
                PropertyReceiver receiver = (PropertyReceiver) obj;
                receiver.getClass();
                SqlSupport.mark(receiver);
                SqlSupport.setLevel(receiver, 0);
                SqlSupport.setLabel(this.key, receiver);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 28 ends here and only sets the key as the receiver's label.
            default: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                SqlSupport.setLabel(this.key, receiver);
                return Unit.INSTANCE;
            }
        }
        } catch (Throwable th) {
            // sneakyThrow never returns, so the original Throwable reaches the caller unwrapped;
            // the throw keyword only ends this path.
            throw sneakyThrow(th);
        }
    }

    /**
     * Works like loadPendingCloudWatchMetrics but for panorama_metric_table. It returns
     * PanoramaMetricEntity rows for the key's identity that are not yet posted, oldest creation
     * first, and an empty list when none match.
     */
    private final Object loadPendingPanoramaMetrics(Object obj) throws Exception {
        SqlConnection sqlConnection = (SqlConnection) obj;
        // getClass() dereferences the connection, so a null argument throws before prepare.
        sqlConnection.getClass();
        SqlStatement statement = sqlConnection.prepare("SELECT * FROM panorama_metric_table WHERE postingTimestamp IS NULL AND identityArn = ? ORDER BY creationTimestamp ASC");
        String identityArn = this.key;
        try {
            // As in the CloudWatch loader, a null key binds SQL NULL, which = never matches,
            // giving an empty list.
            if (identityArn == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, identityArn);
            }
            // Each column position is resolved by name before the loop, so the row reads do not
            // depend on the table's column order.
            int metricIdIndex = CursorColumns.columnIndex(statement, "metricId");
            int consoleRegionIndex = CursorColumns.columnIndex(statement, "consoleRegion");
            int deviceResolutionHeightIndex = CursorColumns.columnIndex(statement, "deviceResolutionHeight");
            int deviceResolutionWidthIndex = CursorColumns.columnIndex(statement, "deviceResolutionWidth");
            int deviceTimeZoneIndex = CursorColumns.columnIndex(statement, "deviceTimeZone");
            int domainIndex = CursorColumns.columnIndex(statement, "domain");
            int eventNameIndex = CursorColumns.columnIndex(statement, "eventName");
            int eventTypeIndex = CursorColumns.columnIndex(statement, "eventType");
            int eventContextIndex = CursorColumns.columnIndex(statement, "eventContext");
            int eventValueIndex = CursorColumns.columnIndex(statement, "eventValue");
            int eventDetailsIndex = CursorColumns.columnIndex(statement, "eventDetails");
            int funnelIndex = CursorColumns.columnIndex(statement, "funnel");
            int modalityIndex = CursorColumns.columnIndex(statement, "modality");
            int pageUrlPathIndex = CursorColumns.columnIndex(statement, "pageUrlPath");
            int referrerIndex = CursorColumns.columnIndex(statement, "referrer");
            int requestIdIndex = CursorColumns.columnIndex(statement, "requestId");
            int requestUriIndex = CursorColumns.columnIndex(statement, "requestUri");
            int serviceIndex = CursorColumns.columnIndex(statement, "service");
            int serviceConsolePageIndex = CursorColumns.columnIndex(statement, "serviceConsolePage");
            int serviceSubSectionIndex = CursorColumns.columnIndex(statement, "serviceSubSection");
            int tabIdIndex = CursorColumns.columnIndex(statement, "tabId");
            int taskIdIndex = CursorColumns.columnIndex(statement, "taskId");
            int variantIndex = CursorColumns.columnIndex(statement, "variant");
            int identityArnIndex = CursorColumns.columnIndex(statement, "identityArn");
            int creationTimestampIndex = CursorColumns.columnIndex(statement, "creationTimestamp");
            int postingTimestampIndex = CursorColumns.columnIndex(statement, "postingTimestamp");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // metricId is narrowed from long to int, and only it and creationTimestamp are
                // read without a null check. Every other column maps a NULL to null, and the three
                // device values are boxed as Long.
                int metricId = (int) statement.getLong(metricIdIndex);
                String consoleRegion = statement.isNull(consoleRegionIndex) ? null : statement.getString(consoleRegionIndex);
                Long deviceResolutionHeight = statement.isNull(deviceResolutionHeightIndex) ? null : Long.valueOf(statement.getLong(deviceResolutionHeightIndex));
                Long deviceResolutionWidth = statement.isNull(deviceResolutionWidthIndex) ? null : Long.valueOf(statement.getLong(deviceResolutionWidthIndex));
                Long deviceTimeZone = statement.isNull(deviceTimeZoneIndex) ? null : Long.valueOf(statement.getLong(deviceTimeZoneIndex));
                String domain = statement.isNull(domainIndex) ? null : statement.getString(domainIndex);
                String eventName = statement.isNull(eventNameIndex) ? null : statement.getString(eventNameIndex);
                String eventType = statement.isNull(eventTypeIndex) ? null : statement.getString(eventTypeIndex);
                String eventContext = statement.isNull(eventContextIndex) ? null : statement.getString(eventContextIndex);
                String eventValue = statement.isNull(eventValueIndex) ? null : statement.getString(eventValueIndex);
                String eventDetails = statement.isNull(eventDetailsIndex) ? null : statement.getString(eventDetailsIndex);
                String funnel = statement.isNull(funnelIndex) ? null : statement.getString(funnelIndex);
                String modality = statement.isNull(modalityIndex) ? null : statement.getString(modalityIndex);
                String pageUrlPath = statement.isNull(pageUrlPathIndex) ? null : statement.getString(pageUrlPathIndex);
                String referrer = statement.isNull(referrerIndex) ? null : statement.getString(referrerIndex);
                String requestId = statement.isNull(requestIdIndex) ? null : statement.getString(requestIdIndex);
                String requestUri = statement.isNull(requestUriIndex) ? null : statement.getString(requestUriIndex);
                String service = statement.isNull(serviceIndex) ? null : statement.getString(serviceIndex);
                String serviceConsolePage = statement.isNull(serviceConsolePageIndex) ? null : statement.getString(serviceConsolePageIndex);
                String serviceSubSection = statement.isNull(serviceSubSectionIndex) ? null : statement.getString(serviceSubSectionIndex);
                String tabId = statement.isNull(tabIdIndex) ? null : statement.getString(tabIdIndex);
                String taskId = statement.isNull(taskIdIndex) ? null : statement.getString(taskIdIndex);
                String variant = statement.isNull(variantIndex) ? null : statement.getString(variantIndex);
                String arn = statement.isNull(identityArnIndex) ? null : statement.getString(identityArnIndex);
                long creationTimestamp = statement.getLong(creationTimestampIndex);
                // The constructor arguments are positional, so their order must match
                // PanoramaMetricEntity's parameters. postingTimestamp is read null-aware, although
                // the WHERE clause makes it null here.
                arrayList.add(new PanoramaMetricEntity(metricId, consoleRegion, deviceResolutionHeight, deviceResolutionWidth, deviceTimeZone, domain, eventName, eventType, eventContext, eventValue, eventDetails, funnel, modality, pageUrlPath, referrer, requestId, requestUri, service, serviceConsolePage, serviceSubSection, tabId, taskId, variant, arn, creationTimestamp, statement.isNull(postingTimestampIndex) ? null : Long.valueOf(statement.getLong(postingTimestampIndex))));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * General constructor: any kind is accepted, and values outside 0 to 28 run the default branch
     * in invoke.
     */
    public RepositoryAction(String str, int i) {
        this.kind = i;
        this.key = str;
    }

    // Rethrows a checked exception from invoke without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable is thrown as it is. At the call
        // site, T is inferred as RuntimeException, which lets invoke throw checked exceptions
        // without declaring them.
        throw (T) thrown;
    }
}
