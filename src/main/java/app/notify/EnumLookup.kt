/*
 * Returns the NotificationType whose name matches exactly, or None otherwise.
 */
package app.notify

object EnumLookup {
    fun fromName(value: String): NotificationType = NotificationType.values().find { it.name == value } ?: NotificationType.None
}
