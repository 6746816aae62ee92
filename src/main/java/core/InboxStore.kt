package core

/** The notifications inbox's stored state. */
interface InboxStore
