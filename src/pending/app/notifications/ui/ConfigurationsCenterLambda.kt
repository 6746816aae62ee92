/*
 * Zero-argument callback bound to screen. Kinds 0 to 2 return screen.V(); kinds 3 to 5 return
 * sj.c.b(screen).c called with the sb.c0, we.g_2 or ze.c class; any other kind returns
 * screen.arguments, or throws IllegalStateException when those are null.
 */
package app.notifications.ui

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen

/** Supplies values for [screen]; [kind] selects which one. */
class ConfigurationsCenterLambda(
    val screen : ConfigurationsCenterScreen,
    val kind   : Int
) : xs.a_2 {

    override fun invoke(): Any? = when (kind) {
        0    -> screen.V()
        1    -> screen.V()
        2    -> screen.V()
        3    -> sj.c.b(screen).c(sb.c0::class, null, null)
        4    -> sj.c.b(screen).c(we.g_2::class, null, null)
        5    -> sj.c.b(screen).c(ze.c::class, null, null)
        else -> screen.arguments ?: throw IllegalStateException("Fragment ${screen} has null arguments")
    }
}
