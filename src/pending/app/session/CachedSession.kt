/*
 * Hands out database sessions backed by one lazily opened connection. Each new session is bound to
 * the coroutine context, so nested calls on that coroutine reuse it.
 */
package app.session

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import sqlite.SqlConnection
import sqlite.SqlDriver

class CachedSession(
    private val sessionStore: SqlDriver,
    private val key: String,
    private val factory: SuspendBlock<SqlConnection>,
) : SessionSource {

    private val lazySession = lazy {
        sessionStore.openConnection(key).also {
            it.configurePragmas()
        }
    }


    override suspend fun <T : Any> withSession(
        writeEnabled: Boolean,
        block: suspend (Session) -> T,
    ): T {
        // Reuse the session already bound to the calling coroutine.
        coroutineContext[DbPulsar]?.session?.let { session ->
            return block.invoke(session)
        }

        return Session(factory, lazySession.value).let { session ->
            withContext(DbPulsar(session)) { block.invoke(session) }
        }
    }


    override fun close() {
        // The check keeps a never-used instance from opening a connection only to close it.
        if (lazySession.isInitialized()) {
            lazySession.value.close()
        }
    }

}
