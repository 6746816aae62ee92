package com.amazon.aws.console.mobile.region.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Keys must match the JSON field names; a missing "services" field fails decoding, with no
 * default.
 */
@Serializable
data class RegionsConfig(
    @Serializable(with = RegionConfigMapSerializer::class)
    val services: Map<String, RegionConfig>
)

/** RegionConfig is a Java class: its map is (de)serialized through its own generated serializer. */
object RegionConfigMapSerializer : KSerializer<Map<String, RegionConfig>> by MapSerializer(
    String.serializer(),
    RegionConfig.`$serializer`.INSTANCE,
)
