package comms.storage;

/** InboxDao's companion; nothing calls a member. */
public final class InboxDaoCompanion {
}
