package comms.storage;

/** OutboxDao's companion; nothing calls a member. */
public final class OutboxDaoCompanion {
}
