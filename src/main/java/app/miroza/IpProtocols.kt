/*
 * Holds a read-only lookup from protocol number strings, including "-1", to display names.
 */
package app.miroza

class IpProtocols private constructor() {

    companion object {
        val assignedNumber = mapOf(
            "-1" to "All",
            "1" to "ICMP",
            "6" to "TCP",
            "17" to "UDP",
            "58" to "IPv6-ICMP"
        )
    }
}
