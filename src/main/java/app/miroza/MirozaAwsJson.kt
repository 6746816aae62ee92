package app.miroza

import kotlinx.serialization.json.Json

/** The shared miroza AWS Json (see [AwsJsonSerializationConfig]). */
val mirozaAwsJson: Json
    get() = AwsJsonSerializationConfig.mirozaAwsJson
