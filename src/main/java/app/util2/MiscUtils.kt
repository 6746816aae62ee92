/*
 * Groups stateless helpers: float arithmetic, seeded hashes of collections, string building in
 * fixed argument orders, a Koin lookup by Java class, a blank-value check, metric dispatch,
 * closing Compose groups and mapping small integer codes to names. No method reads or writes
 * shared state, so the methods can be called in any order. The ones that take a StringBuilder or
 * HashMap change the caller's instance in place.
 */
package app.util2

import analytics.MetricParameter
import analytics.MetricsListener
import org.koin.core.scope.Scope
import androidx.compose.runtime.Composer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

object MiscUtils {
    /**
     * Example: value 5, offset 1, scale 2 and base 3 give 2 * 4 + 3 = 11.
     */
    fun scaleAndOffset(value: Float, offset: Float, scale: Float, base: Float): Float {
        return scale * (value - offset) + base
    }

    /**
     * Math.round on a Float rounds half up to an Int, so a 1, b 0.5 and factor 3 give 4.5, which
     * becomes 5.
     */
    fun roundScaled(a: Float, b: Float, factor: Float): Int {
        return Math.round((a + b) * factor)
    }

    /**
     * The list's hashCode depends on element order, and Int overflow wraps silently; hash 10, seed
     * 1 and multiplier 31 give 341.
     */
    fun hashListWithSeed(list: List<*>, seed: Int, multiplier: Int): Int {
        return (list.hashCode() + seed) * multiplier
    }

    /**
     * A map's hashCode ignores insertion order, so maps with equal entries give the same result.
     */
    fun hashMapWithSeed(map: Map<*, *>, seed: Int, multiplier: Int): Int {
        return (map.hashCode() + seed) * multiplier
    }

    @JvmStatic fun resolveWithType(clazz: Class<*>, scope: Scope, qualifier: Qualifier?, params: ParametersHolder?): Any? {
        val kClass = clazz.kotlin
        // A null holder stays null, so Koin resolves with no parameters; otherwise it gets a
        // lambda returning the holder.
        return scope.get<Any?>(kClass, qualifier, params?.let { p -> { p } })
    }

    /**
     * The suffix goes last even though it is the first parameter: '!', "a" and "b" give "ab!".
     */
    fun concatWithChar(suffix: Char, left: String, right: String): String {
        return StringBuilder(left).append(right).append(suffix).toString()
    }

    @JvmStatic fun appendInt(value: Int, prefix: String): String {
        // The prefix comes first, so 7 and "n=" give "n=7".
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * The number comes first despite the parameter order: "a", 7 and "b" give "7ab".
     */
    @JvmStatic fun prefixWithInt(left: String, value: Int, right: String): String {
        val sb = StringBuilder()
        sb.append(value)
        sb.append(left)
        sb.append(right)
        return sb.toString()
    }

    @JvmStatic fun concatThree(a: String, b: String, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    /**
     * The caller's builder is changed, and the whole content comes back, including earlier text:
     * "x" plus "a" and "b" gives "xab".
     */
    @JvmStatic fun appendTwo(sb: StringBuilder, a: String, b: String): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    /**
     * This returns the builder so the caller can keep appending: "n=", 3 and ";" give "n=3;".
     */
    fun newBuilderWithInt(left: String, value: Int, right: String): StringBuilder {
        val sb = StringBuilder(left)
        sb.append(value)
        sb.append(right)
        return sb
    }

    fun newBuilderWithTwo(a: String, b: String): StringBuilder {
        val sb = StringBuilder()
        sb.append(a)
        sb.append(b)
        return sb
    }

    fun putPair(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
        // key2 is written second, so if both keys are equal, value2 is the one kept.
        map[key1] = value1
        map[key2] = value2
    }

    /**
     * Hands back a configuration value read from resources, or throws InvalidParameterException when it
     * is null or blank (SignInBootstrap.configure checks each endpoint value with it before use).
     */
    @JvmStatic fun requireNotBlank(value: String?): String {
        if (value.isNullOrBlank()) {
            throw com.aws.idntity.core.models.data.InvalidParameterException("Invalid parameter.")
        }
        // The contract of isNullOrBlank smart-casts value to a non-null String here;
        // whitespace-only input throws above.
        return value
    }

    /** Throws IllegalArgumentException with the four parts and the closing character as its message. */
    @JvmStatic fun failWithMessage(a: String, b: String, c: String, d: String, ch: Int): Nothing =
        throw IllegalArgumentException(a + b + c + d + ch.toChar())

    @JvmStatic fun sendEvent(name: String, valA: Int, window: String?, valB: Int, sink: MetricsListener) {
        // The constructor takes valB before window, which is not the order of this method's
        // parameters.
        val params = MetricParameter(name, valA, valB, window)
        sink.onMetric(params)
    }

    @JvmStatic fun appendFour(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }

    fun appendWithList(sb: StringBuilder, a: String, b: String, items: List<*>, c: String) {
        sb.append(a)
        sb.append(b)
        // The list is appended through its toString, so listOf(1, 2) adds "[1, 2]".
        sb.append(items)
        sb.append(c)
    }

    fun appendWithFlag(sb: StringBuilder, value: Boolean, a: String, items: List<*>, b: String) {
        // The Boolean is appended as the text "true" or "false".
        sb.append(value)
        sb.append(a)
        sb.append(items)
        sb.append(b)
    }

    @JvmStatic fun endThreeGroups(composer: Composer, x: Boolean, y: Boolean, z: Boolean) {
        // Each group end closes the most recently open group, so x applies to the innermost group
        // and z to the outermost.
        if (x) composer.endNode() else composer.endReplaceGroup()
        if (y) composer.endNode() else composer.endReplaceGroup()
        if (z) composer.endNode() else composer.endReplaceGroup()
    }

    fun anchorName(value: Int): String {
        return when (value) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }
    }

    /**
     * Codes 1 to 10 map to names; any other code returns the four-letter string "null", not a null
     * reference.
     */
    fun tokenTypeName(value: Int): String {
        return when (value) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }
}
