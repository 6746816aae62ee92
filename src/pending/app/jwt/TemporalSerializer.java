/*
 * Declares an empty final BaseDeserializer subclass; JsonMapperHolder registers it for
 * ZonedDateTime.
 */
package app.jwt;

import deserializers.BaseDeserializer;

public final class TemporalSerializer extends BaseDeserializer {}
