package listeners

/**
 * Told when an input component's value changes: [key] is the component's id, [value] its new
 * content (the search text, or "" when cleared).
 */
fun interface DataChangeListener {
    fun onDataChanged(key: String?, value: Any?)
}
