package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import app.util.BytesAndJsonUtils
import kotlinx.serialization.json.Json
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SerializationUtils {
    /**
     * Lenient mode lets the reparse check accept loosely formatted JSON such as unquoted keys.
     */
    private val json = Json { this.isLenient = true }

    private val mutex = Mutex() // <- Unique Mutex instance

    /**
     * Calls are serialized through one shared mutex, so concurrent callers encode one map at a
     * time and suspend rather than block while waiting.
     */
    suspend fun stringify(map: Map<String, Any>): String =
        mutex.withLock { // Locks on Mutex
            val encoded = BytesAndJsonUtils.encodeMapToJsonString(map, json)
            // Parses the encoded string back, so malformed output fails here
            json.parseToJsonElement(encoded)
            encoded
        }

    fun getJson() = json
}
