package testsupport

import androidx.compose.ui.layout.LayoutInfo

/** [info] and every layout node under it. */
@Suppress("UNCHECKED_CAST")
fun layouts(info: LayoutInfo): List<LayoutInfo> =
    listOf(info) + (info.javaClass.getMethod("getChildren\$ui_release").invoke(info) as List<LayoutInfo>).flatMap { layouts(it) }

/** The names of the vector icons drawn under [info] (icons without a description have no semantics node). */
fun vectorNames(info: LayoutInfo): List<Any?> {
    fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    return layouts(info).flatMap { it.getModifierInfo() }.map { it.modifier }.filter { it.javaClass.simpleName == "PainterElement" }
        .mapNotNull { it.field("painter")?.takeIf { p -> p.javaClass.simpleName == "VectorPainter" }?.field("vector")?.field("name") }
}
