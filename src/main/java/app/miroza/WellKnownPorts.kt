/*
 * Maps TCP and UDP port numbers to short display names, with -1 mapped to "All".
 */
package app.miroza

class WellKnownPorts private constructor() {
    companion object {
        /**
         * Keys are Int, unlike the String keys in IpProtocols. A port that is not listed returns
         * null from get, and mapOf keeps this order when the map is iterated.
         */
        val wellKnownPorts: Map<Int, String> = mapOf(
            -1 to "All",
            22 to "SSH",
            25 to "SMTP",
            53 to "DNS",
            80 to "HTTP",
            110 to "POP3",
            143 to "IMAP",
            389 to "LDAP",
            443 to "HTTPS",
            465 to "SMTPS",
            993 to "IMAPS",
            995 to "POP3S",
            1433 to "MS SQL",
            1521 to "Oracle-RDS",
            2007 to "Elastic GPU",
            2049 to "NFS",
            3306 to "MYSQL/Aurora",
            3389 to "RDP",
            5439 to "Redshift",
            5432 to "PostgreSQL",
            5985 to "WinRM-HTTP",
            5986 to "WinRM-HTTPS"
        )
    }
}
