/*
 * Maps an integer dispatchId, fixed at construction, to one action on the single argument passed
 * to invoke; the argument's type depends on the case. Cases 0 to 7 forward to preview handlers.
 * Cases 9 to 15 read or change the identity, region and role tables through a SqlConnection. Cases
 * 16 to 18 fill analytics attributes, 19 and 20 register or unregister a ContentScope, and the
 * rest return fixed values. Each SQL case closes its statement in a finally block and builds its
 * whole result before returning.
 */
package app.data.queries;

import analytics.ElementName;
import analytics.FeatureArea;
import analytics.ImplementationType;
import analytics.TapNameAttribute;
import analytics.ViewName;
import analytics.ViewTypeAttribute;

import app.identity.IdentityType;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.cloudWatchAlarms.CloudWatchAlarmsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType$Companion;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;

import ui.ModifierCompanion;

import database.CursorColumns;

import runtime.Unit;

import java.util.ArrayList;

import content.ContentScope;
import content.SqlSupport;

import notifications.EmptyScreenCompanion;
import notifications.NotificationsScreenCompanion;

import binding.ContentBinding;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import functions.Function1;

// One Function1 whose action is chosen by dispatchId.
public final class QueryDispatcher implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * including a negative one, falls to default and returns true.
     */
    public final int dispatchId;

    public QueryDispatcher(int dispatchId) {
        this.dispatchId = dispatchId;
    }

    @Override
    public final Object invoke(Object object) {

        // The argument is cast per case, so passing the wrong type for the chosen id fails with
        // ClassCastException at that cast.
        switch (dispatchId) {
            case 0:
                // Cases 0 to 7 cast the argument to the type each handler takes and return
                // whatever the handler returns. Cases 0, 2 and 4 take a String, 1 and 6 a
                // TimeFrameSelection, 3 a CustomerRating, and 5 and 7 a
                // CustomTimeRangeSelectionState.
                return CloudWatchAlarmsPreviewKt.onManualLogGroupNameEntered((String) object);
            case 1:
                return CloudWatchAlarmsPreviewKt.onChartTimeFrameSelected((TimeFrameSelection) object);
            case 2:
                return CloudWatchAlarmsPreviewKt.onManualLogGroupChanged((String) object);
            case 3:
                return CloudWatchAlarmsPreviewKt.onManualLogsRatingChanged((CustomerRating) object);
            case 4:
                return CloudWatchAlarmsPreviewKt.onManualLogGroupFiltered((String) object);
            case 5:
                return CloudWatchAlarmsPreviewKt.onCustomTimeRangeSelected((CustomTimeRangeSelectionState) object);
            case 6:
                return CloudWatchAlarmsPreviewKt.onChartTimeFrameChanged((TimeFrameSelection) object);
            case 7:
                return CloudWatchAlarmsPreviewKt.onChartCustomRangeChanged((CustomTimeRangeSelectionState) object);
            case 8:
                ((ContentBinding)object).enabled = true;
                ((ContentBinding)object).configured = true;
                // Case 8 sets enabled and configured to true on the binding, touches no other
                // field and returns Unit.
                return Unit.INSTANCE;
            case 9:
                Identity identity;
                // Case 9 loads every identity row, most recent lastAccess first, into a fresh
                // ArrayList of Identity objects.
                String sql = "SELECT * from identity ORDER BY lastAccess DESC";
                SqlStatement statement = ((SqlConnection) object).prepare(sql);
                try {
                    // Column positions are looked up by name once, before the loop, so the mapping
                    // does not depend on where each column sits in the SELECT * row.
                    int columnIndex = CursorColumns.columnIndex(statement, "uniqueKey");
                    int columnIndex2 = CursorColumns.columnIndex(statement, "id");
                    int columnIndex3 = CursorColumns.columnIndex(statement, "name");
                    int columnIndex4 = CursorColumns.columnIndex(statement, "alias");
                    int columnIndex5 = CursorColumns.columnIndex(statement, "type");
                    int columnIndex6 = CursorColumns.columnIndex(statement, "lastRegion");
                    int columnIndex7 = CursorColumns.columnIndex(statement, "arn");
                    int columnIndex8 = CursorColumns.columnIndex(statement, "lastAccess");
                    int columnIndex9 = CursorColumns.columnIndex(statement, "email");
                    int columnIndex10 = CursorColumns.columnIndex(statement, "deviceIdentityArn");
                    int columnIndex11 = CursorColumns.columnIndex(statement, "defaultIdentity");
                    int columnIndex12 = CursorColumns.columnIndex(statement, "order");
                    ArrayList identities = new ArrayList();
                    // step advances one row and returns false after the last one, so an empty
                    // table yields an empty list rather than null.
                    while (statement.step()) {
                        String pType = statement.getString(columnIndex);
                        String pId = statement.getString(columnIndex2);
                        // Only name, alias, email and deviceIdentityArn are null-checked here. The
                        // other text columns go straight through getString.
                        String pName = statement.isNull(columnIndex3) ? null : statement.getString(columnIndex3);
                        String pAlias = statement.isNull(columnIndex4) ? null : statement.getString(columnIndex4);
                        String typeValue = statement.getString(columnIndex5);
                        // The stored type text becomes an IdentityType through
                        // IdentityType$Companion.fromValue, once for each row.
                        IdentityType pIdentityType = IdentityType$Companion.fromValue(typeValue);
                        String pLastRegion = statement.getString(columnIndex6);
                        String pArn = statement.getString(columnIndex7);
                        long pLastAccess = statement.getLong(columnIndex8);
                        String pEmail = statement.isNull(columnIndex9) ? null : statement.getString(columnIndex9);
                        String pDeviceIdentityArn = statement.isNull(columnIndex10) ? null : statement.getString(columnIndex10);
                        // The stored value is narrowed to int and any nonzero result counts as
                        // true: 1 gives true and 0 gives false. A stored 4294967296 narrows to 0
                        // and also gives false.
                        boolean pDefaultIdentity = ((int)statement.getLong(columnIndex11)) != 0;
                        long pOrder = statement.getLong(columnIndex12);
                        identity = new Identity(pType, pId, pName, pAlias, pIdentityType, pLastRegion, pArn, pLastAccess, pEmail, pDeviceIdentityArn, pDefaultIdentity, pOrder);
                        identities.add(identity);
                    }
                    // The list is complete at this point. The finally block then closes the
                    // statement, and it does so too when a read throws part way through.
                    return identities;
                } finally {
                    statement.close();
                }
            case 10:
                // Case 10 runs the same query and row mapping as case 9, reusing its sql,
                // statement and identity variables.
                sql = "SELECT * from identity ORDER BY lastAccess DESC";
                statement = ((SqlConnection) object).prepare(sql);
                try {
                    int columnIndex21 = CursorColumns.columnIndex(statement, "uniqueKey");
                    int columnIndex22 = CursorColumns.columnIndex(statement, "id");
                    int columnIndex23 = CursorColumns.columnIndex(statement, "name");
                    int columnIndex24 = CursorColumns.columnIndex(statement, "alias");
                    int columnIndex25 = CursorColumns.columnIndex(statement, "type");
                    int columnIndex26 = CursorColumns.columnIndex(statement, "lastRegion");
                    int columnIndex27 = CursorColumns.columnIndex(statement, "arn");
                    int columnIndex28 = CursorColumns.columnIndex(statement, "lastAccess");
                    int columnIndex29 = CursorColumns.columnIndex(statement, "email");
                    int columnIndex30 = CursorColumns.columnIndex(statement, "deviceIdentityArn");
                    int columnIndex31 = CursorColumns.columnIndex(statement, "defaultIdentity");
                    int columnIndex32 = CursorColumns.columnIndex(statement, "order");
                    ArrayList identities2 = new ArrayList();
                    while (statement.step()) {
                        String pType2 = statement.getString(columnIndex21);
                        String pId2 = statement.getString(columnIndex22);
                        String pName2 = statement.isNull(columnIndex23) ? null : statement.getString(columnIndex23);
                        String pAlias2 = statement.isNull(columnIndex24) ? null : statement.getString(columnIndex24);
                        String typeValue2 = statement.getString(columnIndex25);
                        IdentityType pIdentityType2 = IdentityType$Companion.fromValue(typeValue2);
                        String pLastRegion2 = statement.getString(columnIndex26);
                        String pArn2 = statement.getString(columnIndex27);
                        long pLastAccess2 = statement.getLong(columnIndex28);
                        String pEmail2 = statement.isNull(columnIndex29) ? null : statement.getString(columnIndex29);
                        String pDeviceIdentityArn2 = statement.isNull(columnIndex30) ? null : statement.getString(columnIndex30);
                        boolean pDefaultIdentity2 = ((int)statement.getLong(columnIndex31)) != 0;
                        long pOrder2 = statement.getLong(columnIndex32);
                        identity = new Identity(pType2, pId2, pName2, pAlias2, pIdentityType2, pLastRegion2, pArn2, pLastAccess2, pEmail2, pDeviceIdentityArn2, pDefaultIdentity2, pOrder2);
                        identities2.add(identity);
                    }
                    return identities2;
                } finally {
                    statement.close();
                }
            case 11:
                // Case 11 is a third copy of the identity query and mapping, with its own column
                // and list locals.
                sql = "SELECT * from identity ORDER BY lastAccess DESC";
                statement = ((SqlConnection) object).prepare(sql);
                try {
                    int columnIndex41 = CursorColumns.columnIndex(statement, "uniqueKey");
                    int columnIndex42 = CursorColumns.columnIndex(statement, "id");
                    int columnIndex43 = CursorColumns.columnIndex(statement, "name");
                    int columnIndex44 = CursorColumns.columnIndex(statement, "alias");
                    int columnIndex45 = CursorColumns.columnIndex(statement, "type");
                    int columnIndex46 = CursorColumns.columnIndex(statement, "lastRegion");
                    int columnIndex47 = CursorColumns.columnIndex(statement, "arn");
                    int columnIndex48 = CursorColumns.columnIndex(statement, "lastAccess");
                    int columnIndex49 = CursorColumns.columnIndex(statement, "email");
                    int columnIndex50 = CursorColumns.columnIndex(statement, "deviceIdentityArn");
                    int columnIndex51 = CursorColumns.columnIndex(statement, "defaultIdentity");
                    int columnIndex52 = CursorColumns.columnIndex(statement, "order");
                    ArrayList identities3 = new ArrayList();
                    while (statement.step()) {
                        String pType3 = statement.getString(columnIndex41);
                        String pId3 = statement.getString(columnIndex42);
                        String pName3 = statement.isNull(columnIndex43) ? null : statement.getString(columnIndex43);
                        String pAlias3 = statement.isNull(columnIndex44) ? null : statement.getString(columnIndex44);
                        String typeValue3 = statement.getString(columnIndex45);
                        IdentityType pIdentityType3 = IdentityType$Companion.fromValue(typeValue3);
                        String pLastRegion3 = statement.getString(columnIndex46);
                        String pArn3 = statement.getString(columnIndex47);
                        long pLastAccess3 = statement.getLong(columnIndex48);
                        String pEmail3 = statement.isNull(columnIndex49) ? null : statement.getString(columnIndex49);
                        String pDeviceIdentityArn3 = statement.isNull(columnIndex50) ? null : statement.getString(columnIndex50);
                        boolean pDefaultIdentity3 = ((int)statement.getLong(columnIndex51)) != 0;
                        long pOrder3 = statement.getLong(columnIndex52);
                        identity = new Identity(pType3, pId3, pName3, pAlias3, pIdentityType3, pLastRegion3, pArn3, pLastAccess3, pEmail3, pDeviceIdentityArn3, pDefaultIdentity3, pOrder3);
                        identities3.add(identity);
                    }
                    return identities3;
                } finally {
                    statement.close();
                }
            case 12:
                // Case 12 lists every region row as a Region, highest rank first. Under SQLite
                // ordering, rows whose rank is NULL sort last with DESC.
                String str = "SELECT * from region ORDER BY rank DESC";
                SqlStatement prepare = ((SqlConnection) object).prepare(str);
                try {
                    int columnIndex10 = CursorColumns.columnIndex(prepare, "id");
                    int columnIndex11 = CursorColumns.columnIndex(prepare, "name");
                    int columnIndex12 = CursorColumns.columnIndex(prepare, "location");
                    int columnIndex13 = CursorColumns.columnIndex(prepare, "optIn");
                    int columnIndex14 = CursorColumns.columnIndex(prepare, "rank");
                    int columnIndex15 = CursorColumns.columnIndex(prepare, "section");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        String pId4 = prepare.getString(columnIndex10);
                        String pName4 = prepare.getString(columnIndex11);
                        String pLocation = prepare.getString(columnIndex12);
                        // optIn follows the same nonzero-is-true rule as defaultIdentity above.
                        boolean pOptIn = ((int)prepare.getLong(columnIndex13)) != 0;
                        // rank and section stay null when the column is NULL. Otherwise the long
                        // is narrowed to an Integer, so a stored 3 becomes Integer 3.
                        Integer pRank = prepare.isNull(columnIndex14) ? null : Integer.valueOf((int)prepare.getLong(columnIndex14));
                        Integer pSection = prepare.isNull(columnIndex15) ? null : Integer.valueOf((int)prepare.getLong(columnIndex15));
                        Region region = new Region(pId4, pName4, pLocation, pOptIn, pRank, pSection);

                        arrayList.add(region);
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            case 13:
                // Case 13 empties the region table with a single step and returns Unit. No count
                // of deleted rows comes back.
                String str2 = "DELETE FROM region";
                SqlStatement prepare2 = ((SqlConnection) object).prepare(str2);
                try {
                    prepare2.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare2.close();
                }
            case 14:
                // Case 14 repeats case 12's region query and mapping with its own variables.
                String str3 = "SELECT * from region ORDER BY rank DESC";
                SqlStatement prepare3 = ((SqlConnection) object).prepare(str3);
                try {
                    int columnIndex16 = CursorColumns.columnIndex(prepare3, "id");
                    int columnIndex17 = CursorColumns.columnIndex(prepare3, "name");
                    int columnIndex18 = CursorColumns.columnIndex(prepare3, "location");
                    int columnIndex19 = CursorColumns.columnIndex(prepare3, "optIn");
                    int columnIndex20 = CursorColumns.columnIndex(prepare3, "rank");
                    int columnIndex21 = CursorColumns.columnIndex(prepare3, "section");
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare3.step()) {
                        String pId5 = prepare3.getString(columnIndex16);
                        String pName5 = prepare3.getString(columnIndex17);
                        String pLocation2 = prepare3.getString(columnIndex18);
                        boolean pOptIn2 = ((int)prepare3.getLong(columnIndex19)) != 0;
                        Integer pRank2 = prepare3.isNull(columnIndex20) ? null : Integer.valueOf((int)prepare3.getLong(columnIndex20));
                        Integer pSection2 = prepare3.isNull(columnIndex21) ? null : Integer.valueOf((int)prepare3.getLong(columnIndex21));
                        Region region2 = new Region(pId5, pName5, pLocation2, pOptIn2, pRank2, pSection2);

                        arrayList2.add(region2);
                    }
                    return arrayList2;
                } finally {
                    prepare3.close();
                }
            case 15:
                // Case 15 counts the rows in role. The aggregate gives a single row, and column 0
                // holds the count, which is narrowed to an int before it is boxed.
                String str4 = "SELECT Count(*) from role";
                SqlStatement prepare4 = ((SqlConnection) object).prepare(str4);
                try {
                    // null when the query yields no row or a NULL count
                    return prepare4.step() && !prepare4.isNull(0)
                        ? Integer.valueOf((int)prepare4.getLong(0)) : null;
                } finally {
                    prepare4.close();
                }
            case 16:
                // Cases 16 and 17 each set the implementation type to NATIVE through
                // delegatedProperties[0] and the view name to VIEW_NOTIFICATION_CENTER, then
                // return Unit.
                ViewTypeAttribute viewTypeAttribute = (ViewTypeAttribute) object;
                EmptyScreenCompanion emptyScreenCompanion = NotificationsCenterEmptyScreen.Companion;
                viewTypeAttribute.implementationType.setValue(ViewTypeAttribute.delegatedProperties[0], ImplementationType.NATIVE);
                viewTypeAttribute.viewName = ViewName.VIEW_NOTIFICATION_CENTER;
                return Unit.INSTANCE;
            case 17:
                ViewTypeAttribute viewTypeAttribute2 = (ViewTypeAttribute) object;
                NotificationsScreenCompanion screenCompanion = NotificationsCenterScreen.Companion;
                viewTypeAttribute2.implementationType.setValue(ViewTypeAttribute.delegatedProperties[0], ImplementationType.NATIVE);
                viewTypeAttribute2.viewName = ViewName.VIEW_NOTIFICATION_CENTER;
                return Unit.INSTANCE;
            case 18:
                // Case 18 fills a tap event with the name GET_STARTED, the source view
                // VIEW_NOTIFICATIONS_ENABLE_MODAL and the feature area NOTIFICATIONS.
                TapNameAttribute tapNameAttribute = ((TapNameAttribute) object);
                tapNameAttribute.setTapName(ElementName.GET_STARTED);
                tapNameAttribute.tapNameSource = ViewName.VIEW_NOTIFICATIONS_ENABLE_MODAL;
                tapNameAttribute.featureArea = FeatureArea.NOTIFICATIONS;
                return Unit.INSTANCE;
            case 19:
                // Cases 19 and 20 cast the argument to ContentScope, pass it to
                // SqlSupport.register or unregister respectively, and return Unit.
                SqlSupport.register((ContentScope)object);
                return Unit.INSTANCE;
            case 20:
                SqlSupport.unregister((ContentScope)object);
                return Unit.INSTANCE;
            case 21:
                // Cases 21 to 24 ignore the argument and return the same
                // ModifierCompanion.INSTANCE.
                return ModifierCompanion.INSTANCE;
            case 22:
                return ModifierCompanion.INSTANCE;
            case 23:
                return ModifierCompanion.INSTANCE;
            case 24:
                return ModifierCompanion.INSTANCE;
            case 25:
                // Case 25 ignores the argument and returns Unit.
                return Unit.INSTANCE;
            case 26:
                // Halves a Float argument and returns the result boxed: 3.0f gives 1.5f, and NaN
                // stays NaN.
                return ((Float) object).floatValue() / 2;
            case 27:
                // Returns a boxed true whatever the argument is, the same value that default
                // returns for any unlisted id.
                return true;
            case 28:
                // NaN compares unequal to every float, itself included, so a caller has to test
                // this result with isNaN rather than with ==.
                return Float.NaN;
            default:
                return true;
        }
    }
}
