/*
 * A Function1 that is run with a SqlConnection and writes the stored MetricEntity through the
 * stored MetricDatabase, then returns Unit. Mode 0 inserts the entity through the database's
 * transactions. Any other mode hands the entity to pendingDao.handle on the same connection.
 */
package app.cloudwatch;

import runtime.Unit;

import sqlite.SqlConnection;

import functions.Function1;

public final class WriteAction implements Function1 {

    public final int mode;

    public final MetricDatabase database;
    
    public final MetricEntity entity;
    public WriteAction(MetricDatabase metricDatabase, MetricEntity metricEntity, int i) {
        this.mode = i;
        
        this.database = metricDatabase;
        this.entity = metricEntity;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast before the switch, so a non-connection argument fails with
        // ClassCastException in either mode.
        SqlConnection sqlConnection = (SqlConnection) object;
        switch (this.mode) {
            case 0:
                MetricDatabase metricDatabase = this.database;
                metricDatabase.transactions.insert(sqlConnection, this.entity);
                break;
            default:
                this.database.pendingDao.handle(sqlConnection, this.entity);
                break;
        }

        return Unit.INSTANCE;
    }

}
