package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app launches its work on, named by purpose: main and ui are the Android main
 * thread, background is the IO pool (disk, network), worker the pool for CPU-bound work. Each is
 * read when used, so the main dispatcher is not looked up before a caller needs it.
 */
object AppDispatchers {
    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    val ui: CoroutineDispatcher
        get() = Dispatchers.Main

    val background: CoroutineDispatcher
        get() = Dispatchers.IO

    val worker: CoroutineDispatcher
        get() = Dispatchers.Default
}
