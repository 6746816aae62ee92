/*
 * Fetches the outbox and inbox DAOs from the database once, at construction, and keeps them.
 */
package comms.storage;

import com.amazon.aws.console.mobile.comms.db.CommunicationDatabase;

public final class CommunicationRepository {
  public final OutboxDao outboxDao;
  public final InboxDao inboxDao;
  
  public CommunicationRepository(CommunicationDatabase database) {
    super();
    this.outboxDao = database.outboxDao();
    this.inboxDao = database.inboxDao();
  }
}
