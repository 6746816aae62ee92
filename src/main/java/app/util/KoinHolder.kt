package app.util

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The app's Koin container, the one started by the Application (GlobalContext). Callers name the
 * accessor several ways; each reads the container anew, so it follows whatever is started now.
 */
object KoinHolder {
    @JvmStatic
    fun get(): Koin = GlobalContext.get()

    @JvmStatic
    fun koin(): Koin = get()

    @JvmStatic
    fun getKoin(): Koin = get()

    @JvmStatic
    fun getDefaultKoin(): Koin = get()

    @JvmStatic
    fun getInstance(): Koin = get()

    @JvmStatic
    fun instance(): Koin = get()
}
