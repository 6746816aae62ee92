@file:JvmName("ComponentDsl")

package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.nahual_aws.components.ButtonBuilder
import com.amazon.aws.console.mobile.nahual_aws.components.ButtonFactory

/**
 * Kotlin builder forms of the header and button DSLs, declared nowhere: Kotlin callers configure the
 * builder as the lambda's receiver; each hands on to the Java entry point (HeaderComponentKt,
 * ButtonFactory) that builds the component.
 */
fun headerComponent(block: HeaderComponentBuilder.() -> Unit): HeaderComponent =
    HeaderComponentKt.headerComponent(block)

fun buttonComponent(block: ButtonBuilder.() -> Unit): ButtonComponent =
    ButtonFactory.buttonComponent(block)
