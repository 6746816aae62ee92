/*
 * Given a SqlConnection, this Function1 prepares sql, binds each id in list order to parameters 1,
 * 2, 3 and so on, steps the statement once and returns Unit. The mode field selects a switch
 * branch, but both branches perform the same steps.
 */
package app.cloudwatch;

import runtime.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import functions.Function1;

// Runs the statement once, binding the ids as parameters 1..n.
public final class BatchBinder implements Function1 {

    public final int mode;

    public final String sql;

    public final ArrayList ids;
    public BatchBinder(String str, ArrayList arrayList, int i) {
        this.mode = i;

        this.sql = str;
        this.ids = arrayList;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0:
                SqlStatement sqlStatement = ((SqlConnection) object).prepare(this.sql);
                try {
                    Iterator it = this.ids.iterator();
                    int i = 1;
                    while (it.hasNext()) {
                        // Each id is read as a Number and narrowed with intValue before it is
                        // bound as a long. With ids [7, 9], 7 goes to parameter 1 and 9 to
                        // parameter 2.
                        sqlStatement.bindLong(i, ((Number) it.next()).intValue());
                        i++;
                    }
                    // Only one step is taken, so any result rows are not read. An empty id list
                    // runs the statement with nothing bound.
                    sqlStatement.step();
                    sqlStatement.close();
                    return Unit.INSTANCE;

                } catch (Throwable th2) {
                    // On failure the statement is closed as well, then the same Throwable is
                    // rethrown to the caller.
                    sqlStatement.close();
                    throw th2;
                }

            // Any mode other than 0 lands here and repeats the steps of case 0.
            default:
                SqlStatement sqlStatement1 = ((SqlConnection) object).prepare(this.sql);
                try {
                    Iterator it2 = this.ids.iterator();
                    int i2 = 1;
                    while (it2.hasNext()) {
                        sqlStatement1.bindLong(i2, ((Number) it2.next()).intValue());
                        i2++;
                    }
                    sqlStatement1.step();
                    sqlStatement1.close();
                    return Unit.INSTANCE;

                } catch (Throwable th3) {
                    sqlStatement1.close();
                    throw th3;
                }

        }
    }

}
