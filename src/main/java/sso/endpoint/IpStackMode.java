/*
 * Lists three modes: dual stack, regional IPv4 and legacy.
 */
package sso.endpoint;

public enum IpStackMode {
    DUAL_STACK,
    REGIONAL_IPV4,
    LEGACY
}
