/*
 * Encodes a map to a JSON string, writes that string to logger and returns it. The mutex lets only
 * one coroutine encode and write at a time.
 */
package app.notify

import app.util.BytesAndJsonUtils
import app.util.MirozaFactory
import json.NahualJson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object DataSender {

    private val logger: NahualJson = MirozaFactory.create { }

    private val mutex = Mutex()

    suspend fun send(data: Map<*, *>): String {
        return mutex.withLock {
            BytesAndJsonUtils.encodeMapToJsonString(data, logger).also { logger.write(it) }
        }
    }

}
