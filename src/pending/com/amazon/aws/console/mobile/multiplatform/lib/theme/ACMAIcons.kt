package com.amazon.aws.console.mobile.multiplatform.lib.theme

import app.util.qe_2
import app.util.re_2
import app.util.se_2

import gm.a8_2
import gm.e8_2
import gm.f8_2
import gm.g7_2
import gm.j8_2
import gm.m7_2
import gm.p7_2
import gm.t8_2
import gm.w7_2
import gm.x8_2
import gm.z9_2

import java.util.ArrayList

import kotlin.jvm.internal.a0_2

import n3.s0_2
import n3.s_2

import t3.e_2
import t3.f_2
import t3.j_2
import t3.m_2
import t3.n_2
import t3.u_2

/**
 * Each icon is resolved once, when this object is first accessed.
 */
object ACMAIcons {
    // Icons without a prebuilt getter are built once and stored in their shared cache field
    val Back: f_2 = qe_2.a ?: run {
        // The true flag marks the icon auto-mirrored, so Back flips in right-to-left layouts; the
        // viewport is 24 by 24.
        val builder = e_2("AutoMirrored.Outlined.NavigateBefore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val fill = s0_2(s_2.b)
        val nodes = ArrayList<Any>(32)
        // Path starts at an absolute point, then mostly relative segments; reordering the nodes
        // changes the shape.
        nodes.add(n_2(15.61f, 7.41f))
        nodes.add(m_2(14.2f, 6.0f))
        nodes.add(u_2(-6.0f, 6.0f))
        nodes.add(u_2(6.0f, 6.0f))
        nodes.add(u_2(1.41f, -1.41f))
        nodes.add(m_2(11.03f, 12.0f))
        nodes.add(u_2(4.58f, -4.59f))
        // Closes the path so the fill covers the chevron.
        nodes.add(j_2.c)
        e_2.d(builder, nodes, fill, 1.0f, 1.0f)
        val icon = builder.e()
        // Stores the built icon in the shared cache so later reads skip the rebuild.
        qe_2.a = icon
        icon
    }
    val ContentCopy: f_2 = w7_2.a()
    val Dropdown: f_2 = g7_2.b()
    val Error: f_2 = z9_2.a ?: run {
        // Not mirrored: the warning triangle reads the same in either direction.
        val builder = e_2("Rounded.WarningAmber", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = s0_2(s_2.b)
        // The path has three closed subpaths, the triangle outline, the exclamation bar and the
        // dot; each ends with d() before the next k() move.
        val path = a0_2(1, false)
        path.k(12.0f, 5.99f)
        path.i(19.53f, 19.0f)
        path.i(4.47f, 19.0f)
        path.i(12.0f, 5.99f)
        path.k(2.74f, 18.0f)
        path.f(-0.77f, 1.33f, 0.19f, 3.0f, 1.73f, 3.0f)
        path.h(15.06f)
        path.f(1.54f, 0.0f, 2.5f, -1.67f, 1.73f, -3.0f)
        path.i(13.73f, 4.99f)
        path.f(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0.0f)
        path.i(2.74f, 18.0f)
        path.d()
        // The bar spans y 11 to 13 with rounded ends and x 11 to 13.
        path.k(11.0f, 11.0f)
        path.q(2.0f)
        path.f(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        path.n(1.0f, -0.45f, 1.0f, -1.0f)
        path.q(-2.0f)
        path.f(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        path.n(-1.0f, 0.45f, -1.0f, 1.0f)
        path.d()
        // The dot is a 2 by 2 square from 11,16 to 13,18.
        path.k(11.0f, 16.0f)
        path.h(2.0f)
        path.q(2.0f)
        path.h(-2.0f)
        path.d()
        // The builder takes the accumulated nodes of path.a, not the path object itself.
        e_2.d(builder, path.a, fill, 1.0f, 1.0f)
        val icon = builder.e()
        z9_2.a = icon
        icon
    }
    val ExpandMore: f_2 = f8_2.a()
    val ExpandLess: f_2 = e8_2.a ?: run {
        // Not mirrored, since an up chevron has no direction.
        val builder = e_2("Outlined.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = s0_2(s_2.b)
        val nodes = ArrayList<Any>(32)
        nodes.add(n_2(12.0f, 8.0f))
        nodes.add(u_2(-6.0f, 6.0f))
        nodes.add(u_2(1.41f, 1.41f))
        nodes.add(m_2(12.0f, 10.83f))
        nodes.add(u_2(4.59f, 4.58f))
        nodes.add(m_2(18.0f, 14.0f))
        nodes.add(u_2(-6.0f, -6.0f))
        nodes.add(j_2.c)
        e_2.d(builder, nodes, fill, 1.0f, 1.0f)
        val icon = builder.e()
        e8_2.a = icon
        icon
    }
    val External: f_2 = se_2.a()
    val Forward: f_2 = re_2.a ?: run {
        // Mirrored like Back, so Forward and Back swap sides together in right-to-left layouts.
        val builder = e_2("AutoMirrored.Outlined.NavigateNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val fill = s0_2(s_2.b)
        val nodes = ArrayList<Any>(32)
        nodes.add(n_2(10.02f, 6.0f))
        nodes.add(m_2(8.61f, 7.41f))
        nodes.add(m_2(13.19f, 12.0f))
        nodes.add(u_2(-4.58f, 4.59f))
        nodes.add(m_2(10.02f, 18.0f))
        nodes.add(u_2(6.0f, -6.0f))
        nodes.add(u_2(-6.0f, -6.0f))
        nodes.add(j_2.c)
        e_2.d(builder, nodes, fill, 1.0f, 1.0f)
        val icon = builder.e()
        re_2.a = icon
        icon
    }
    val Information: f_2 = j8_2.a()
    val InProgress: f_2 = t8_2.a()
    val Negative: f_2 = m7_2.a()
    val Pending: f_2 = x8_2.a()
    val Positive: f_2 = p7_2.a()
    val Stopped: f_2 = a8_2.a()
}
