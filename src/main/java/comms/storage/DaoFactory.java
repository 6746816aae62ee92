/*
 * Supplier for the database's DAOs. Each invoke builds a new DAO on the stored database: OutboxDao
 * for index 0, and InboxDao for any other index. Callers that need a single instance must keep the
 * result.
 */
package comms.storage;

import com.amazon.aws.console.mobile.comms.db.CommunicationDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final int index;
    public final CommunicationDatabase_Impl database;

    public DaoFactory(CommunicationDatabase_Impl database, int index) {
        super();
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new OutboxDao(this.database);
            default:
                return new InboxDao(this.database);
        }
    }
}
