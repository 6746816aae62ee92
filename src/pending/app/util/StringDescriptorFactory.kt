/*
 * Creates serial descriptors after validating their names, and supplies range and clamping
 * helpers. The descriptor functions reject blank names, and the two builders also reject the kind
 * ou.h_2.b; in those cases they pass a message to o3.d_2.i and then return null. Each clamp
 * returns the lower bound when the value is below it, the upper bound when it is above, and the
 * value itself otherwise.
 */
package app.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

fun String.registerSerialDescriptor(kind: ou.d_2): qu.f1_2? {
    // Every serializer in qu.g1_2.a is compared, and a name equal to any one's descriptor name
    // returns null instead of a new descriptor.
    if (!gt.q_2.M(this)) {
        for (entry in qu.g1_2.a.values) {
            val serializer = entry as KSerializer<*>
            if (this == serializer.descriptor.a()) {
                o3.d_2.i(gt.r_2.c("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                        this + " there already exists " + kotlin.jvm.internal.y_2.a(serializer.javaClass).g() +
                        ".\n                Please refer to SerialDescriptor documentation for additional information.\n            "))
                return null
            }
        }
        return qu.f1_2(this, kind)
    }
    o3.d_2.i("Blank serial names are prohibited")
    return null
}

fun buildSerialDescriptor(
    serialName: String,
    kind: DescriptorKind,
    vararg typeParameters: SerialDescriptor,
    builderAction: xs.l,
): ou.e_2? {
    if (!gt.q_2.M(serialName)) {
        if (kind != ou.h_2.b) {
            val sdBuilder = ou.a_2(serialName)
            builderAction.invoke(sdBuilder)
            // The element count is read after builderAction has run, so elements it added are
            // counted.
            return ou.e_2(serialName, kind, sdBuilder.c.size, js.m_2.D(typeParameters), sdBuilder)
        }
        o3.d_2.i("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    } else {
        o3.d_2.i("Blank serial names are prohibited")
    }
    return null
}

fun buildBareSerialDescriptor(
    serialName: String,
    kind: DescriptorKind,
    vararg typeParameters: SerialDescriptor,
): ou.e_2? {
    if (!gt.q_2.M(serialName)) {
        if (kind != ou.h_2.b) {
            val sdBuilder = ou.a_2(serialName)
            return ou.e_2(serialName, kind, sdBuilder.c.size, js.m_2.D(typeParameters), sdBuilder)
        }
        o3.d_2.i("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    } else {
        o3.d_2.i("Blank serial names are prohibited")
    }
    return null
}

fun Int.downToRange(to: Int): dt.f_2 {
    // When to is Int.MIN_VALUE, to - 1 would overflow, so dt.f_2.y is returned; otherwise the
    // upper value passed is to - 1, e.g. 3 and 6 give dt.f_2(3, 5, 1).
    return if (to <= kotlin.Int.Companion.MIN_VALUE) dt.f_2.y else dt.f_2(this, to - 1, 1)
}

infix fun dt.f_2.step(step: Int): dt.d_2 {
    // Non-positive steps are rejected; the sign is then flipped when x is zero or negative, so
    // step 2 with x = -1 yields -2.
    kotlin.require(step > 0) { "Step must be positive, was: $step." }
    return dt.d_2(a, b, if (x <= 0) -step else step)
}

fun Long.coerceAtMost(): Long {
    // Caps at 2000 with no lower bound: 3500 becomes 2000 and 1200 stays.
    return if (this > 2000L) 2000L else this
}

fun Float.coerceInFloat(minimumValue: Float, maximumValue: Float): Float {
    // The bounds are checked first, so an inverted range throws even for a value lying between
    // them; 5f with 0f and 3f returns 3f.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Long.coerceInLong(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Int.coerceInInt(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw kotlin.IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue)
        return maximumValue

    return this
}

fun Double.coerceInDouble(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) throw kotlin.IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun <T : Comparable<T>> T.coerceIn(minimumValue: T?, maximumValue: T?): T? {
    // Only when both bounds are set is an inverted pair reported via dc.a_2.l, returning null;
    // with one bound, only that one applies, so 7 with null and 5 gives 5.
    if (minimumValue !== null && maximumValue !== null) {
        if (minimumValue > maximumValue) {
            dc.a_2.l("Cannot coerce value to an empty range: maximum ", maximumValue, " is less than minimum ", minimumValue, 46)
            return null
        }
        if (this < minimumValue) return minimumValue
        if (this > maximumValue) return maximumValue
    } else {
        if (minimumValue != null && this < minimumValue) return minimumValue
        if (maximumValue != null && this > maximumValue) return maximumValue
    }
    return this
}
