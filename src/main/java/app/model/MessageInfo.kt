package app.model

/**
 * Identifies a message and its version.
 *
 * @param id The message id
 * @param version The Message version
 */
data class MessageInfo(val id: String, val version: Double)
