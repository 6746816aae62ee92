@file:JvmName("Drawable0_commonMainKt")
@file:OptIn(InternalResourceApi::class)

package com.amazon.aws.console.mobile.multiplatform.library.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/*
 * Kotlin callers read Res.drawable.<name> as extension properties. Holds one
 * lazily built DrawableResource per drawable; the collector map and the accessors expose the same
 * 25 names.
 */

/**
 * Prefix shared by every item path below. If the packaged resource directory moves, this and
 * each path must change together.
 */
private const val MD: String = "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/"

private object CommonMainDrawable0 {
    val generated_by_ai_icon: DrawableResource by lazy { init_generated_by_ai_icon() }
    val gradient: DrawableResource by lazy { init_gradient() }
    val ic_amazon_q_avatar: DrawableResource by lazy { init_ic_amazon_q_avatar() }
    val ic_aws_logo: DrawableResource by lazy { init_ic_aws_logo() }
    val ic_content_copy: DrawableResource by lazy { init_ic_content_copy() }
    val ic_cost_explorer_dark: DrawableResource by lazy { init_ic_cost_explorer_dark() }
    val ic_cost_explorer_light: DrawableResource by lazy { init_ic_cost_explorer_light() }
    val ic_cost_manager_dark: DrawableResource by lazy { init_ic_cost_manager_dark() }
    val ic_cost_manager_light: DrawableResource by lazy { init_ic_cost_manager_light() }
    val ic_loss_of_network_connection: DrawableResource by lazy { init_ic_loss_of_network_connection() }
    val ic_query_generator: DrawableResource by lazy { init_ic_query_generator() }
    val ic_settings: DrawableResource by lazy { init_ic_settings() }
    val ic_star_1: DrawableResource by lazy { init_ic_star_1() }
    val ic_star_2: DrawableResource by lazy { init_ic_star_2() }
    val ic_star_3: DrawableResource by lazy { init_ic_star_3() }
    val ic_star_4: DrawableResource by lazy { init_ic_star_4() }
    val ic_star_5: DrawableResource by lazy { init_ic_star_5() }
    val ic_star_6: DrawableResource by lazy { init_ic_star_6() }
    val ic_star_7: DrawableResource by lazy { init_ic_star_7() }
    val ic_status_critical: DrawableResource by lazy { init_ic_status_critical() }
    val ic_status_debug: DrawableResource by lazy { init_ic_status_debug() }
    val ic_status_error: DrawableResource by lazy { init_ic_status_error() }
    val ic_status_info: DrawableResource by lazy { init_ic_status_info() }
    val ic_status_warning: DrawableResource by lazy { init_ic_status_warning() }
    val ic_timeout: DrawableResource by lazy { init_ic_timeout() }
}

/**
 * Adds every drawable of this module to map under its name. Each put goes through the cached
 * accessor, so calling this forces all 25 delegates to build their value.
 */
@InternalResourceApi
fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
    map.put("generated_by_ai_icon", CommonMainDrawable0.generated_by_ai_icon)
    map.put("gradient", CommonMainDrawable0.gradient)
    map.put("ic_amazon_q_avatar", CommonMainDrawable0.ic_amazon_q_avatar)
    map.put("ic_aws_logo", CommonMainDrawable0.ic_aws_logo)
    map.put("ic_content_copy", CommonMainDrawable0.ic_content_copy)
    map.put("ic_cost_explorer_dark", CommonMainDrawable0.ic_cost_explorer_dark)
    map.put("ic_cost_explorer_light", CommonMainDrawable0.ic_cost_explorer_light)
    map.put("ic_cost_manager_dark", CommonMainDrawable0.ic_cost_manager_dark)
    map.put("ic_cost_manager_light", CommonMainDrawable0.ic_cost_manager_light)
    map.put("ic_loss_of_network_connection", CommonMainDrawable0.ic_loss_of_network_connection)
    map.put("ic_query_generator", CommonMainDrawable0.ic_query_generator)
    map.put("ic_settings", CommonMainDrawable0.ic_settings)
    map.put("ic_star_1", CommonMainDrawable0.ic_star_1)
    map.put("ic_star_2", CommonMainDrawable0.ic_star_2)
    map.put("ic_star_3", CommonMainDrawable0.ic_star_3)
    map.put("ic_star_4", CommonMainDrawable0.ic_star_4)
    map.put("ic_star_5", CommonMainDrawable0.ic_star_5)
    map.put("ic_star_6", CommonMainDrawable0.ic_star_6)
    map.put("ic_star_7", CommonMainDrawable0.ic_star_7)
    map.put("ic_status_critical", CommonMainDrawable0.ic_status_critical)
    map.put("ic_status_debug", CommonMainDrawable0.ic_status_debug)
    map.put("ic_status_error", CommonMainDrawable0.ic_status_error)
    map.put("ic_status_info", CommonMainDrawable0.ic_status_info)
    map.put("ic_status_warning", CommonMainDrawable0.ic_status_warning)
    map.put("ic_timeout", CommonMainDrawable0.ic_timeout)
}

val Res.drawable.generated_by_ai_icon: DrawableResource
    get() = CommonMainDrawable0.generated_by_ai_icon

private fun init_generated_by_ai_icon(): DrawableResource = DrawableResource(
    "drawable:generated_by_ai_icon",
    setOf(ResourceItem(setOf(), "${MD}drawable/generated_by_ai_icon.xml", -1, -1)),
)

val Res.drawable.gradient: DrawableResource
    get() = CommonMainDrawable0.gradient

private fun init_gradient(): DrawableResource = DrawableResource(
    "drawable:gradient",
    setOf(ResourceItem(setOf(), "${MD}drawable/gradient.xml", -1, -1)),
)

val Res.drawable.ic_amazon_q_avatar: DrawableResource
    get() = CommonMainDrawable0.ic_amazon_q_avatar

private fun init_ic_amazon_q_avatar(): DrawableResource = DrawableResource(
    "drawable:ic_amazon_q_avatar",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_amazon_q_avatar.png", -1, -1)),
)

val Res.drawable.ic_aws_logo: DrawableResource
    get() = CommonMainDrawable0.ic_aws_logo

private fun init_ic_aws_logo(): DrawableResource = DrawableResource(
    "drawable:ic_aws_logo",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_aws_logo.xml", -1, -1)),
)

val Res.drawable.ic_content_copy: DrawableResource
    get() = CommonMainDrawable0.ic_content_copy

private fun init_ic_content_copy(): DrawableResource = DrawableResource(
    "drawable:ic_content_copy",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_content_copy.xml", -1, -1)),
)

val Res.drawable.ic_cost_explorer_dark: DrawableResource
    get() = CommonMainDrawable0.ic_cost_explorer_dark

private fun init_ic_cost_explorer_dark(): DrawableResource = DrawableResource(
    "drawable:ic_cost_explorer_dark",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_cost_explorer_dark.xml", -1, -1)),
)

val Res.drawable.ic_cost_explorer_light: DrawableResource
    get() = CommonMainDrawable0.ic_cost_explorer_light

private fun init_ic_cost_explorer_light(): DrawableResource = DrawableResource(
    "drawable:ic_cost_explorer_light",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_cost_explorer_light.xml", -1, -1)),
)

val Res.drawable.ic_cost_manager_dark: DrawableResource
    get() = CommonMainDrawable0.ic_cost_manager_dark

private fun init_ic_cost_manager_dark(): DrawableResource = DrawableResource(
    "drawable:ic_cost_manager_dark",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_cost_manager_dark.xml", -1, -1)),
)

val Res.drawable.ic_cost_manager_light: DrawableResource
    get() = CommonMainDrawable0.ic_cost_manager_light

private fun init_ic_cost_manager_light(): DrawableResource = DrawableResource(
    "drawable:ic_cost_manager_light",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_cost_manager_light.xml", -1, -1)),
)

val Res.drawable.ic_loss_of_network_connection: DrawableResource
    get() = CommonMainDrawable0.ic_loss_of_network_connection

private fun init_ic_loss_of_network_connection(): DrawableResource = DrawableResource(
    "drawable:ic_loss_of_network_connection",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_loss_of_network_connection.xml", -1, -1)),
)

val Res.drawable.ic_query_generator: DrawableResource
    get() = CommonMainDrawable0.ic_query_generator

private fun init_ic_query_generator(): DrawableResource = DrawableResource(
    "drawable:ic_query_generator",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_query_generator.xml", -1, -1)),
)

val Res.drawable.ic_settings: DrawableResource
    get() = CommonMainDrawable0.ic_settings

private fun init_ic_settings(): DrawableResource = DrawableResource(
    "drawable:ic_settings",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_settings.xml", -1, -1)),
)

val Res.drawable.ic_star_1: DrawableResource
    get() = CommonMainDrawable0.ic_star_1

private fun init_ic_star_1(): DrawableResource = DrawableResource(
    "drawable:ic_star_1",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_star_1.xml", -1, -1)),
)

val Res.drawable.ic_star_2: DrawableResource
    get() = CommonMainDrawable0.ic_star_2

private fun init_ic_star_2(): DrawableResource = DrawableResource(
    "drawable:ic_star_2",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_star_2.xml", -1, -1)),
)

val Res.drawable.ic_star_3: DrawableResource
    get() = CommonMainDrawable0.ic_star_3

private fun init_ic_star_3(): DrawableResource = DrawableResource(
    "drawable:ic_star_3",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_star_3.xml", -1, -1)),
)

val Res.drawable.ic_star_4: DrawableResource
    get() = CommonMainDrawable0.ic_star_4

private fun init_ic_star_4(): DrawableResource = DrawableResource(
    "drawable:ic_star_4",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_star_4.xml", -1, -1)),
)

val Res.drawable.ic_star_5: DrawableResource
    get() = CommonMainDrawable0.ic_star_5

private fun init_ic_star_5(): DrawableResource = DrawableResource(
    "drawable:ic_star_5",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_star_5.xml", -1, -1)),
)

val Res.drawable.ic_star_6: DrawableResource
    get() = CommonMainDrawable0.ic_star_6

private fun init_ic_star_6(): DrawableResource = DrawableResource(
    "drawable:ic_star_6",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_star_6.xml", -1, -1)),
)

val Res.drawable.ic_star_7: DrawableResource
    get() = CommonMainDrawable0.ic_star_7

private fun init_ic_star_7(): DrawableResource = DrawableResource(
    "drawable:ic_star_7",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_star_7.xml", -1, -1)),
)

val Res.drawable.ic_status_critical: DrawableResource
    get() = CommonMainDrawable0.ic_status_critical

private fun init_ic_status_critical(): DrawableResource = DrawableResource(
    "drawable:ic_status_critical",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_status_critical.png", -1, -1)),
)

val Res.drawable.ic_status_debug: DrawableResource
    get() = CommonMainDrawable0.ic_status_debug

private fun init_ic_status_debug(): DrawableResource = DrawableResource(
    "drawable:ic_status_debug",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_status_debug.png", -1, -1)),
)

val Res.drawable.ic_status_error: DrawableResource
    get() = CommonMainDrawable0.ic_status_error

private fun init_ic_status_error(): DrawableResource = DrawableResource(
    "drawable:ic_status_error",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_status_error.png", -1, -1)),
)

val Res.drawable.ic_status_info: DrawableResource
    get() = CommonMainDrawable0.ic_status_info

private fun init_ic_status_info(): DrawableResource = DrawableResource(
    "drawable:ic_status_info",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_status_info.png", -1, -1)),
)

val Res.drawable.ic_status_warning: DrawableResource
    get() = CommonMainDrawable0.ic_status_warning

private fun init_ic_status_warning(): DrawableResource = DrawableResource(
    "drawable:ic_status_warning",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_status_warning.png", -1, -1)),
)

val Res.drawable.ic_timeout: DrawableResource
    get() = CommonMainDrawable0.ic_timeout

private fun init_ic_timeout(): DrawableResource = DrawableResource(
    "drawable:ic_timeout",
    setOf(ResourceItem(setOf(), "${MD}drawable/ic_timeout.xml", -1, -1)),
)
