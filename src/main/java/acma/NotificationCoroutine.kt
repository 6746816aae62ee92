package acma

/** The companion of [KoinComponentBase] (KoinComponentBase.Companion); it holds no members. */
class NotificationCoroutine
