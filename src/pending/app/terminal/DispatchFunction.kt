/*
 * Runs one of many small actions on a single untyped argument, chosen by the arity value fixed at
 * construction. The actions configure JSON builders, build alarm preview actions, apply navigation
 * defaults, open a deep link, restore a saved text value, or decode a JSON array into an
 * instruction or filter object. Each branch casts p1 to the type it expects, so an argument of the
 * wrong kind for the chosen arity throws ClassCastException. Side-effect branches return Unit, and
 * the array branches return the built object, or null after reporting through Failures.
 */
package app.terminal

import android.net.Uri
import app.blocks.NativeBlocksWrapper
import app.common.DefaultMarker
import app.data.LabeledValue
import app.deeplink.DeepLinkHandler
import app.errors.Failures
import app.filters.FilterRule
import app.instruction.ArrayPropertyInstruction
import app.instruction.StringListPropertyInstruction
import app.instruction.StringListType
import app.json.JsonConfigBuilder
import app.jsonmatch.MatchingFilter
import app.jsonmatch.MergeFieldsInstruction
import app.jsonmatch.PathInstruction
import app.jsonmatch.PathType
import app.jsonmatch.StringPropertyInstruction
import app.jsonmatch.TransformDataAsInstruction
import app.list.ApiRequest
import app.list.DefaultComponent
import app.miroza.mirozaAwsJson
import app.navigation.NavigationOptionDefaults
import app.navigation.NavigationOptions
import ui.painter.PainterProvider
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.preview.emptyPreviewAlarmAction
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.preview.loadingPreviewAlarmAction
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.preview.inAlarmPreviewAlarmAction
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shared function body; [arity] selects which variant [invoke] runs.
 */
class DispatchFunction(val arity: Int) : (Any?) -> Any? {

    /**
     * The marker is ignored and arity is fixed at 5, so instances built this way always format a
     * LabeledValue.
     */
    constructor(marker: DefaultMarker) : this(5)

    /**
     * arity is a val, so each instance always takes the same branch; any value not listed below,
     * including negatives and values from 29 upward, falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when(arity) {
            // Returns a Boolean that is true for every value except the Hidden constant, compared
            // with equality rather than identity.
            0 -> (p1 as n2.v7_2) != n2.v7_2.Hidden

            1 -> NativeBlocksWrapper.configureOptions(p1 as JsonConfigBuilder)

            2 -> {
                val client = p1 as tq.c
                val defaultLogger = zq.g_2.a
                // Adds one entry to client.C, then two entries to client.F under the same
                // transformPhase object, in this order, and returns Unit.
                client.C.g(gr.f_2.j, ar.i_2(3, null, 7))
                val responsePipeline = client.F
                val transformPhase = hr.b_2.k
                responsePipeline.g(transformPhase, zq.f_2(client, null))
                responsePipeline.g(transformPhase, ar.i_2(3, null, 8))
                Unit
            }

            // Arities 3, 4, 27 and 28 do nothing and return Unit.
            3 -> Unit

            4 -> Unit

            5 -> {
                // Quotes only the label: label Rent with value 120 gives 'Rent' 120.
                val transaction = p1 as LabeledValue

                "'${transaction.label()}' ${transaction.value()}"
            }

            6 -> {
                (p1 as JsonConfigBuilder).ready = true
                Unit
            }

            // Arities 7, 8 and 9 map the same alarm type to its empty, loading or in-alarm preview
            // action.
            7 -> emptyPreviewAlarmAction(p1 as CWMetricAlarm)

            8 -> loadingPreviewAlarmAction(p1 as CWMetricAlarm)

            9 -> inAlarmPreviewAlarmAction(p1 as CWMetricAlarm)

            10 -> {
                // Arities 10, 12, 13 and the else branch all make this same call.
                NavigationOptionDefaults.applyTo(p1 as NavigationOptions)
                Unit
            }

            11 -> {
                val handler = p1 as DeepLinkHandler
                // The handler receives the built URI as a string, not as a Uri object.
                val builder = Uri.Builder()
                builder.scheme("consoleapp").authority("reports.example").appendPath("panel")
                handler.open(builder.build().toString())
                Unit
            }

            12 -> {
                NavigationOptionDefaults.applyTo(p1 as NavigationOptions)
                Unit
            }

            13 -> {
                NavigationOptionDefaults.applyTo(p1 as NavigationOptions)
                Unit
            }

            14 -> ArrayPropertyInstruction.create(p1 as JsonConfigBuilder)

            15 -> StringListPropertyInstruction.create(p1 as JsonConfigBuilder)

            16 -> {
                // Restores a saved text value; a stored `false` or null means no value
                val list = p1 as List<*>
                // The list needs at least two elements: index 0 holds the saved text and index 1
                // the saved range, so a shorter list throws IndexOutOfBoundsException.
                val first = list[0]
                val textSaver = q4.f0_2.a
                // Only an element that is neither false nor null is passed through textSaver.x_3
                // and cast to q4.g_2.
                val text = (if (first == false || first == null) {
                    null
                } else {
                    (textSaver.x_3 as (Any?) -> Any?)(first) as q4.g_2?
                })!!

                val second = list[1]
                q4.q0_2.c
                val rangeSaver = q4.f0_2.p
                // Same rule for the range element, which goes through rangeSaver.x_3 instead.
                val range = (if (second == false || second == null) {
                    null
                } else {
                    (rangeSaver.x_3 as (Any?) -> Any?)(second) as q4.q0_2?
                })!!

                // Only range.a is used from the restored range; the third argument is always null.
                v4.v_2(text, range.a, null)
            }

            17 -> DefaultComponent.create(p1 as JsonConfigBuilder)

            18 -> ApiRequest.create(p1 as JsonConfigBuilder)

            // Returns the argument unchanged once the cast to PainterProvider succeeds.
            19 -> p1 as PainterProvider

            20 -> { // array
                val array = p1 as JsonArray
                val json = mirozaAwsJson
                val list = ArrayList<String?>()
                // List positions stay aligned with the JSON array: JsonNull becomes a null entry,
                // a string primitive becomes its content, and anything else stops the build. For
                // ["a", null, "b"] the list is ["a", null, "b"]; for ["a", 1] the 1 is not a
                // string, so a failure is reported and null is returned.
                for (element in array) {
                    if (element is JsonNull) {
                        list.add(null)
                        continue
                    }
                    val primitive = element as? JsonPrimitive
                    if (primitive == null || !primitive.isString) {
                        Failures.fail("Unexpected value when building StringPropertyInstruction")
                        // This returns null from invoke itself, not just from the loop, so no
                        // partial instruction is built.
                        return null
                    }
                    list.add(primitive.content)
                }
                TransformDataAsInstruction(list, json)
            }

            21 -> { // array
                // Arities 21 and 22 differ only in the PathType passed.
                PathInstruction.create(PathType.PathAsPath, p1 as JsonArray, mirozaAwsJson)
            }

            22 -> { // array
                PathInstruction.create(PathType.CompactMapPath, p1 as JsonArray, mirozaAwsJson)
            }

            23 -> { // array
                val array = p1 as JsonArray
                val json = mirozaAwsJson
                val list = ArrayList<FilterRule?>()
                for (element in array) {
                    if (element is JsonNull) {
                        list.add(null)
                        continue
                    }
                    // Non-null elements are decoded with the FilterRule serializer, and a
                    // malformed element makes decodeFromElement throw instead of reporting through
                    // Failures.
                    list.add(json.decodeFromElement(FilterRule.serializer(), element))
                }
                MatchingFilter(list)
            }

            24 -> { // array
                val array = p1 as JsonArray
                val list = ArrayList<String?>()
                for (element in array) {
                    if (element is JsonNull) {
                        list.add(null)
                        continue
                    }
                    val primitive = element as? JsonPrimitive
                    // Same string-only rule as arity 20, but the resulting instruction receives no
                    // Json instance.
                    if (primitive == null || !primitive.isString) {
                        Failures.fail("Unexpected value when building StringPropertyInstruction")
                        return null
                    }
                    list.add(primitive.content)
                }
                StringPropertyInstruction(list)
            }

            25 -> { // array
                val array = p1 as JsonArray
                val json = mirozaAwsJson
                val list = ArrayList<String?>()
                for (element in array) {
                    if (element is JsonNull) {
                        list.add(null)
                        continue
                    }
                    val primitive = element as? JsonPrimitive
                    if (primitive == null || !primitive.isString) {
                        // Same check again, with a message naming MergeFieldsInstruction.
                        Failures.fail("Unexpected value when building MergeFieldsInstruction")
                        return null
                    }
                    list.add(primitive.content)
                }
                MergeFieldsInstruction(list, json)
            }

            26 -> { // array
                // The whole array goes to StringListPropertyInstruction.build with the
                // PlaceholderFormat type.
                StringListPropertyInstruction.build(StringListType.PlaceholderFormat, p1 as JsonArray)
            }

            27 -> Unit
            28 -> Unit

            else -> {
                NavigationOptionDefaults.applyTo(p1 as NavigationOptions)
                Unit
            }
        }
    }
}
