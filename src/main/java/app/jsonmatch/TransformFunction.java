/*
 * Lists the names of transform functions, ending with Unknown; a shared
 * TransformOperationCompanion instance is exposed through the static Companion field.
 */
package app.jsonmatch;

public enum TransformFunction {
    Bytes,
    Capitalized,
    ConfigurationCapitalized,
    Count,
    DateTime,
    DateTimePlusHours,
    FlattenArray,
    JsonStringEncoded,
    KeyValuePairs,
    LocalDateTime,
    Lowercased,
    MemoryDown,
    MemoryUp,
    MSSinceEpochToLocalUnixTime,
    MSSinceEpochToUnixTime,
    Percentage,
    PrettyJSON,
    StringToJSON,
    TimeSinceDate,
    UnitOfTime,
    UnixTime,
    Uppercased,
    YesIfNotEmpty,
    UrlDecoder,
    UrlEncoder,
    DnsRecordDecoder,
    Uuid,
    Unknown;

    public static final TransformOperationCompanion Companion = new TransformOperationCompanion();
}
