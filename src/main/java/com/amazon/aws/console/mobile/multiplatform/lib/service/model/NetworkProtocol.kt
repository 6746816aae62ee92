package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

/**
 * Represents a network protocol
 *
 * @property id The ID of the network protocol
 * @property name The name of the network protocol
 * @property ipProtocolDisplay The display name for the IP protocol
 * @property ipProtocolDisplayPlaceholder The placeholder display name for the IP protocol
 * @property ipProtocol The IP protocol identifier
 * @property ipProtocolLocked Whether the IP protocol is locked
 * @property portRange The port range for the protocol
 * @property controlMessages Optional control messages
 */
@Serializable
data class NetworkProtocol(
    var id: String,
    var name: String,
    var ipProtocolDisplay: String,
    var ipProtocolDisplayPlaceholder: String? = null,
    var ipProtocol: String,
    var ipProtocolLocked: Boolean,
    var portRange: PortRange? = null,
    var controlMessages: Array<ControlMessage>? = null
) {
    // Compares the control messages by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkProtocol) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (ipProtocolDisplay != other.ipProtocolDisplay) return false
        if (ipProtocolDisplayPlaceholder != other.ipProtocolDisplayPlaceholder) return false
        if (ipProtocol != other.ipProtocol) return false
        if (ipProtocolLocked != other.ipProtocolLocked) return false
        if (portRange != other.portRange) return false
        // Two null arrays count as equal, but null and an empty array do not.
        if (controlMessages != null) {
            if (other.controlMessages == null) return false
            // Elements are compared pairwise in order with ControlMessage's own equals, so the
            // same messages in a different order make the protocols unequal.
            if (!controlMessages.contentEquals(other.controlMessages)) return false
        } else if (other.controlMessages != null) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal protocols always get equal hashes; a
     * field added to one must also be added to the other.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + ipProtocolDisplay.hashCode()
        result = 31 * result + (ipProtocolDisplayPlaceholder?.hashCode() ?: 0)
        result = 31 * result + ipProtocol.hashCode()
        result = 31 * result + ipProtocolLocked.hashCode()
        result = 31 * result + (portRange?.hashCode() ?: 0)
        // Matches the contentEquals check in equals; a null array contributes 0.
        result = 31 * result + (controlMessages?.contentHashCode() ?: 0)
        return result
    }
}
