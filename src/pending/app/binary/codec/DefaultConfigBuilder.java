/*
 * Final subclass of ConfigBuilder that adds no fields or behaviour.
 */
package app.binary.codec;

public final class DefaultConfigBuilder extends ConfigBuilder {}
