/*
 * Serializable holder for one protocol choice: an id, a name, display text with an optional
 * placeholder, the protocol value, a lock flag, an optional port range and optional control
 * messages. Kotlin data classes compare array properties by reference, so equals and hashCode are
 * written by hand over the same eight fields, keeping equal objects hashing alike.
 */
package com.amazon.aws.console.mobile.ui.security_groups.model

import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ControlMessage
import kotlinx.serialization.Serializable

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
    // Compares controlMessages by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance or null is never equal.
        if (javaClass != other?.javaClass) return false

        other as NetworkProtocol

        if (id != other.id) return false
        if (name != other.name) return false
        if (ipProtocolDisplay != other.ipProtocolDisplay) return false
        if (ipProtocolDisplayPlaceholder != other.ipProtocolDisplayPlaceholder) return false
        if (ipProtocol != other.ipProtocol) return false
        if (ipProtocolLocked != other.ipProtocolLocked) return false
        if (portRange != other.portRange) return false
        // Two null arrays count as equal, but a null array against a non-null one does not.
        if (controlMessages != null) {
            if (other.controlMessages == null) return false
            if (!controlMessages.contentEquals(other.controlMessages)) return false
        } else if (other.controlMessages != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + ipProtocolDisplay.hashCode()
        result = 31 * result + (ipProtocolDisplayPlaceholder?.hashCode() ?: 0)
        result = 31 * result + ipProtocol.hashCode()
        result = 31 * result + ipProtocolLocked.hashCode()
        result = 31 * result + (portRange?.hashCode() ?: 0)
        // contentHashCode pairs with contentEquals above, so arrays with equal elements give equal
        // hashes.
        result = 31 * result + (controlMessages?.contentHashCode() ?: 0)
        return result
    }
}
