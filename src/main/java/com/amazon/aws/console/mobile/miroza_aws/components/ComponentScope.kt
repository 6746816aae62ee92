package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.list.DefaultComponent
import app.list.ListItem
import app.list.Target as ComponentTarget

/**
 * Builder scope of a list component: the fields every component shares, each set through a
 * function of the same name. Builders of specific components extend it and override [build];
 * this one builds a default component.
 */
open class ComponentScope {
    // A blank type is replaced by each builder's own type name.
    open var type: String = ""
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var accessoryTitle: String? = null
    var isEnabled: Boolean = true
    var isHidden: Boolean = false
    var children: List<ListItem>? = null
    var action: ChainedAction? = null
    var tooltip: ChainedAction? = null
    var target: ComponentTarget? = null
    var style: String? = null

    fun type(value: String) {
        this.type = value
    }

    fun id(value: String?) {
        this.id = value
    }

    fun title(value: String?) {
        this.title = value
    }

    fun subtitle(value: String?) {
        this.subtitle = value
    }

    fun accessoryTitle(value: String?) {
        this.accessoryTitle = value
    }

    fun isEnabled(value: Boolean) {
        this.isEnabled = value
    }

    fun isHidden(value: Boolean) {
        this.isHidden = value
    }

    fun children(value: List<ListItem>?) {
        this.children = value
    }

    fun action(value: ChainedAction?) {
        this.action = value
    }

    fun target(value: ComponentTarget?) {
        this.target = value
    }

    fun style(value: String?) {
        this.style = value
    }

    /**
     * Without an id the title, then the type, stands in for it, as the specific builders do.
     */
    open fun build(): ListItem = DefaultComponent(
        type = type,
        id = id ?: title ?: type,
        title = title,
        subtitle = subtitle,
        accessoryTitle = accessoryTitle,
        isEnabled = isEnabled,
        isHidden = isHidden,
        children = children,
        action = action,
        tooltip = tooltip,
        target = target,
        style = style
    )
}

/**
 * Builds a default component from the fields [block] sets.
 */
fun component(block: ComponentScope.() -> Unit): ListItem = ComponentScope().apply(block).build()
