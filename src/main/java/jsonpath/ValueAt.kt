package jsonpath

import app.json.JsonPathResolver
import com.amazon.aws.miroza.ConditionPath
import kotlinx.serialization.json.JsonElement

/** The element at [path] below this one (see app.json.JsonPathResolver); null when there is none. */
fun JsonElement?.valueAt(path: ConditionPath): JsonElement? = this?.let { JsonPathResolver.resolve(it, path) }
