/*
 * Lists the connection kinds a network can be, plus Unknown.
 */
package acma;

public enum NetworkType {
    WiFi,
    Cellular,
    Bluetooth,
    Ethernet,
    Unknown
}
