package app.miroza

import app.list.ListItem

/**
 * Stateless helper that searches ListItem trees breadth first by id and swaps one matching node
 * for a replacement.
 */
object ComponentReplacer {

    /**
     * Finds and replaces a child component of the given list of miroza components by the given replacement parameter
     * @param components List of miroza components that may contain the child component to replace
     * @param childIdToReplace The id of the miroza component to be replaced
     * @param replacement The miroza component to replace with
     * */
    fun findAndReplaceTriggerComponent(
        components: List<ListItem>?,
        childIdToReplace: String?,
        replacement: ListItem?
    ): ComponentReplaceResult {
        // A null or empty input list gives a null components list, so callers get null back even
        // when an empty list was passed.
        if (components.isNullOrEmpty()) return ComponentReplaceResult(null, false)
        // Without a replacement the input list itself is returned and replaced is false.
        if (replacement == null) return ComponentReplaceResult(components, false)
        val newComponents = components.toMutableList()
        for (index in newComponents.indices) {
            val root = newComponents[index]
            // When childIdToReplace is null the replacement's own id is the target, so an item can
            // stand in for the node that carries the same id.
            if (!findTriggerComponent(root, childIdToReplace ?: replacement.id)) continue
            // Only the first root that contains the id is rewritten; later roots holding the same
            // id are left as they were.
            val replacedRoot = deepCopyRootAndReplace(root, childIdToReplace ?: replacement.id, replacement)
            if (replacedRoot != null) {
                newComponents[index] = replacedRoot
            }
            // Reports true as soon as a root holding the id was found. The result is a new list,
            // and the input list is not modified.
            return ComponentReplaceResult(newComponents.toList(), true)
        }

        return ComponentReplaceResult(components, false)
    }

    /**
     * Replaces a child component of the given miroza component by the given replacement parameter
     * @param root describes miroza root component that may contain the child component to replace
     * @param triggerId The id of the miroza component to be replaced
     * @param replacement The miroza component to replace with
     * @return ListItem? The root component with the replaced miroza component or null if the root component is null
     * */
    private fun deepCopyRootAndReplace(root: ListItem?, triggerId: String?, replacement: ListItem?): ListItem? {
        if (root == null) return null
        if (replacement != null){
            // The replacement is applied to a deep copy, so the caller's root and its children
            // keep their old state.
            val healthComponent = replaceChildComponent(root.makeDeepCopy(), triggerId ?: replacement.id, replacement)
            if (healthComponent != null){
                return healthComponent
            }
        }
        return root
    }

    /**
     * Returns whether the given miroza component or one of its descendants has the given id
     * @param parent the root component
     * @param childIdToFind the child component id to find
     * */
    private fun findTriggerComponent(parent: ListItem?, childIdToFind: String?): Boolean {
        if (parent == null) return false
        val queue = ArrayDeque<ListItem>()
        queue.addLast(parent)
        while (queue.isNotEmpty()) {
            val node = queue.removeFirst()

            // Ids are compared with ==, so a null target matches a node whose id is null.
            if (node.id == childIdToFind) {
                return true
            }

            node.children?.forEach { child ->
                queue.addLast(child)
            }
        }
        return false
    }


    /**
     * Replaces, inside the given ListItem model, the child component with id targetId with a new ListItem model (replacement)
     * */
    private fun replaceChildComponent(parentComponent: ListItem?, targetId: String?, replacement: ListItem): ListItem? {
        if (parentComponent == null) return null
        // If the root itself carries the target id, the whole root is returned as the replacement.
        if (parentComponent.id == targetId) {
            return replacement
        }

        val queue = ArrayDeque<ListItem>()
        queue.addLast(parentComponent)

        while (queue.isNotEmpty()) {
            val currentComponent = queue.removeFirst()
            val children = currentComponent.children
            // Only the first matching child of the first parent reached breadth first is replaced;
            // deeper or later duplicates stay.
            val childIndex = children?.indexOfFirst { it.id == targetId } ?: -1
            if (childIndex != -1) {
                val newChildren = children?.toMutableList()
                newChildren?.set(childIndex, replacement)
                // This assigns to currentComponent, which changes the tree it belongs to; that is
                // why the caller passes a copy.
                currentComponent.children = newChildren?.toList()
                return parentComponent
            }
            children?.forEach { queue.addLast(it) }
        }
        // When no child matches, the same tree comes back unchanged.
        return parentComponent
    }

}
