/*
 * One invocable class serves as many unrelated two-argument callbacks, with the branch fixed once
 * by the integer chosen at construction. Kinds 0 and 1 act as fold steps over context elements.
 * Kind 2 forwards a composer to screen rendering. Kinds 3 to 23 turn a type name and a JSON object
 * into an instruction. Kinds 24 and above construct objects, most of them from values obtained by
 * calling c on the first argument. Callers must pass exactly the argument types each branch casts
 * to, because a mismatch throws ClassCastException rather than returning null.
 */
package app.factory

import android.content.Context

import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.CopyMellaVo
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.FullModalMellaVo
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.ModalMellaVo
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.OpenUrlMellaVo
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.RequestHttpMellaVo
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.SelectMellaVo
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.TooltipMellaVo
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.CardCatalogComponentInstruction
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.CardHealthComponentInstruction
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.RowComponentInstruction
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.RowDescriptiveComponentInstruction
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.SearchBarComponentInstruction
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.StatisticComponentInstruction
import com.amazon.aws.console.mobile.miroza_aws.ws.components.instructions.HighlightCardComponentInstruction

import app.miroza.AwsJsonSerializationConfig
import app.consent.ScopedConsentChecker
import app.data.DataFetcher2
import app.data.LayoutFetcher2
import app.config.AwsConsoleUrls
import app.config.AppConfiguration
import app.metrics2.MetricsReporter
import app.bootstrap.ReviewFailureListener
import app.target.TargetMellaVo
import analytics.EventRecorder
import analytics.MetricsListener
import fennoria.store.ApiClient
import acma.HttpRequests
import acma.NetworkReachabilityService
import app.holder.ArrayHolder
import app.ui.ScreenContent

/**
 * Two-argument function whose behaviour is selected by [kind]: thread context folding,
 * a composable body, instruction builders and dependency definitions.
 */
class ComponentFactory : (Any?, Any?) -> Any? {
    /**
     * Set once and never changed afterwards. Any value not matched by 0 to 28, negatives included,
     * reaches the final branch and builds a MetricsReporter.
     */
    @JvmField
    val kind: Int

    // Ignores its argument and always selects variant 2.
    constructor(variant: Int) {
        kind = 2
    }

    /**
     * The byte parameter only gives this constructor a distinct signature. Only this constructor
     * stores the requested kind, so it is the only way to get a kind other than 2.
     */
    constructor(variant: Int, marker: Byte) {
        kind = variant
    }

    /**
     * Every branch casts its arguments before using them. Casts to non-nullable types throw on
     * null input; only kind 0 accepts a null first argument.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // Keeps the first thread context element found while folding the context.
                var found = first as qt.t1_2?
                val element = second as ms.e_2
                // For example, folding over elements A then B, where both qualify, returns A,
                // because a non-null accumulator skips this block.
                if (found == null) {
                    // Elements that don't qualify leave the accumulator null, so the fold yields
                    // null when nothing in the context qualifies.
                    found = if (element is qt.t1_2) element else null
                }
                return found
            }
            1 -> {
                // Records each thread context element and its updated value.
                val state = first as ThreadContextState
                val element = second as ms.e_2
                if (element is qt.t1_2) {
                    val context = state.context
                    // The value comes from y0() on the element and is stored at the same index as
                    // the element, so the two arrays stay paired slot for slot.
                    val value = element.y0()
                    val values = state.values
                    val index = state.index
                    // The write happens at the current index before the index advances. Both
                    // arrays must have room for every qualifying element, or the write throws
                    // ArrayIndexOutOfBoundsException. For example, starting at index 0 with two
                    // qualifying elements fills slots 0 and 1 and leaves index at 2.
                    values[index] = value
                    val elements = state.elements
                    state.index = index + 1
                    elements[index] = element
                }
                // The same state object is returned after being mutated in place, so one object is
                // threaded through the whole fold.
                return state
            }
            2 -> {
                val composer = first as r2.l
                second as Int
                // Only the composer is forwarded, together with the value built by r2.p_2.D(1);
                // the branch always returns Unit.
                ScreenContent.render(composer, r2.p_2.D(1))
                return Unit
            }
            // Kinds 3 to 23 share one shape: the first argument is the type name, the second the
            // JSON object, decoded with the shared Miroza AWS Json configuration.
            3 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                // The shared Json configuration is fetched on each call rather than held by this
                // class.
                return CardCatalogComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            4 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return CardHealthComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            5 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return HighlightCardComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            // The type string is passed through unchanged to build, which receives both the name
            // and the JSON object.
            6 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return RowComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            7 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return RowDescriptiveComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            8 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return SearchBarComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            9 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return StatisticComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            // Kinds 9, 10 and 11 all build StatisticComponentInstruction. Likewise, 16 and 17
            // build FullModalMellaVo, 18 and 19 build SelectMellaVo, 21 and 22 build
            // TooltipMellaVo, and 3 and 23 build CardCatalogComponentInstruction. Changing one of
            // these kinds does not change its twin.
            10 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return StatisticComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            11 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return StatisticComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            12 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return ModalMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            13 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return CopyMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            14 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return OpenUrlMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            15 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return RequestHttpMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            16 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return FullModalMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            17 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return FullModalMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            18 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return SelectMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            19 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return SelectMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            20 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                // TargetMellaVo comes from a different package from the other action builders but
                // is called in the same way.
                return TargetMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            21 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return TooltipMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            22 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return TooltipMellaVo.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            23 -> {
                val type = first as String
                val json = second as kotlinx.serialization.json.c
                return CardCatalogComponentInstruction.Companion.build(type, json, AwsJsonSerializationConfig.getMirozaAwsJson())
            }
            // From here on, both arguments are cast, but only the first is read; the second cast
            // just enforces its type.
            24 -> {
                first as bx.a_2
                second as xw.a_2
                // A new checker is created on every call; nothing is cached in this class.
                return ScopedConsentChecker()
            }
            25 -> {
                val scope = first as bx.a_2
                second as xw.a_2
                // Each value is requested by class with two null arguments. The cast after each
                // call throws if c returns a value of another type. The results are passed to the
                // constructor in the order requested.
                return DataFetcher2(
                    scope.c(Context::class, null, null) as Context,
                    scope.c(AwsConsoleUrls::class, null, null) as AwsConsoleUrls,
                    scope.c(ApiClient::class, null, null) as ApiClient
                )
            }
            26 -> {
                val scope = first as bx.a_2
                second as xw.a_2
                // The values are requested the same way as in kind 25, with an EventRecorder added
                // as the third constructor argument.
                return LayoutFetcher2(
                    scope.c(Context::class, null, null) as Context,
                    scope.c(AwsConsoleUrls::class, null, null) as AwsConsoleUrls,
                    scope.c(EventRecorder::class, null, null) as EventRecorder,
                    scope.c(ApiClient::class, null, null) as ApiClient
                )
            }
            27 -> {
                first as bx.a_2
                second as xw.a_2
                // A new, empty holder is returned on every call.
                return ArrayHolder()
            }
            28 -> {
                // The application itself serves as the scope.
                val scope = first as bx.a_2
                second as xw.a_2
                // Taking applicationContext means that even an Activity context passed in resolves
                // to the application. The following cast throws ClassCastException if that object
                // is not a qt.x_2.
                val applicationContext = (scope.c(Context::class, null, null) as Context).applicationContext
                return applicationContext as qt.x_2
            }
            else -> {
                // This branch catches 29 and above as well as negative kinds, since no other
                // branch guards the range.
                val scope = first as bx.a_2
                second as xw.a_2
                // Seven values are requested in a fixed order. One of them is qt.x_2, the same
                // type kind 28 returns, so resolving it through c must succeed before the reporter
                // can be built.
                return MetricsReporter(
                    scope.c(HttpRequests::class, null, null) as HttpRequests,
                    scope.c(NetworkReachabilityService::class, null, null) as NetworkReachabilityService,
                    scope.c(AwsConsoleUrls::class, null, null) as AwsConsoleUrls,
                    scope.c(AppConfiguration::class, null, null) as AppConfiguration,
                    scope.c(qt.x_2::class, null, null) as qt.x_2,
                    scope.c(ReviewFailureListener::class, null, null) as ReviewFailureListener,
                    scope.c(MetricsListener::class, null, null) as MetricsListener
                )
            }
        }
    }
}
