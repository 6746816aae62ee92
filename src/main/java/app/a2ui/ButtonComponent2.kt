/*
 * Renders a Button component from its JSON props. The child and variant props are read as literal
 * or path-bound strings, and the checks decide whether the button is enabled. The action's event
 * and functionCall objects feed a click handler that is kept with remember. The variant picks a
 * primary-colored Button, a TextButton or a default Button, and each one draws its content through
 * RenderButtonContent. ButtonComponent registers this renderer under the name Button.
 */
package app.a2ui

import android.util.Log
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.support.DynamicStringResolver
import app.a2ui.value.DynamicValueParser
import app.a2ui.checks.CheckEvaluator
import app.a2ui.json.JsonPathReader
import app.a2ui2.registryLocal
import app.a2ui.model.RuleParser
import app.a2ui.model.CheckRule
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.NamedSource
import app.a2ui.model.PathStringValue
import app.a2ui.checks.ComponentAction
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Adapts the generic source callback to RenderButton: the component id is passed in as surfaceId,
 * and onAction is cast unchecked to (Any) -> Any.
 */
@JvmField val ButtonComponent = NamedSource("Button", componentSource { id, props, renderChild, reader, onAction -> @Suppress("UNCHECKED_CAST") RenderButton(id, props, renderChild, reader, onAction as (Any) -> Any) })

/** Renders the Button component. */
@Composable
fun RenderButton(
    surfaceId: String,
    componentProps: JsonObject,
    renderChild: @Composable (String) -> Unit,
    reader: JsonPathReader,
    componentDispatcher: (Any) -> Any
) {
    // Unknown keys are only logged at info level, and the button still renders from the keys it
    // knows.
    val unexpected = componentProps.keys - allowedKeys
    if (unexpected.isNotEmpty()) {
        Log.i("A2UI", "Button received unexpected properties: $unexpected")
    }

    // Resolve child label (for dynamic text buttons)
    val childId = DynamicValueParser.parse(componentProps["child"])?.let { element ->
        when (element) {
            is LiteralStringValue -> element.value
            is PathStringValue -> reader.getStringValue(element.path)
            else -> null
        }
    }

    // Resolve variant
    val variantRaw = DynamicValueParser.parse(componentProps["variant"])?.let { element ->
        when (element) {
            is LiteralStringValue -> element.value
            is PathStringValue -> reader.getStringValue(element.path)
            else -> null
        }
    }
    // A missing action, or an event or functionCall that is not a JSON object, leaves the matching
    // value null.
    val action = componentProps["action"] as? JsonObject
    val eventObj = action?.get("event") as? JsonObject
    val functionCallObj = action?.get("functionCall") as? JsonObject

    // Parse checks; each pairs a condition with the message shown when it fails
    val checks = (componentProps["checks"] as? JsonArray)?.mapNotNull { checkElement ->
        val checkObj = checkElement as? JsonObject ?: return@mapNotNull null
        // A check is dropped when it is not an object, lacks a condition, or has a message that is
        // absent, not a primitive, or JSON null; for example, a check with only a condition yields
        // no rule.
        val conditionElement = checkObj["condition"] ?: return@mapNotNull null
        val message = (
            (checkObj["message"] ?: return@mapNotNull null) as? JsonPrimitive
        )?.contentOrNull ?: return@mapNotNull null
        CheckRule(message, conditionElement)
    }.orEmpty()

    // Collects the message of each check whose condition evaluates false. With two checks where
    // one fails, the list holds one message and the button is disabled, and the messages are not
    // displayed here.
    val errorMessages = checks.filter { !CheckEvaluator.evaluate(it.condition, reader, 0) }
        .map { it.message }
    // The button is enabled only while every check passes
    val enabled = errorMessages.isEmpty()

    // Build click handler
    val currentSurfaceId = registryLocal.current?.surfaceId ?: "default"
    val disabledErrorText = ListRenderer.itemIdContext.current
    // The handler is kept across recompositions and rebuilt only when one of these keys changes,
    // so it sees the current reader, action objects and dispatcher.
    val onClick = remember(
        reader, functionCallObj, eventObj, disabledErrorText, surfaceId, componentDispatcher, currentSurfaceId
    ) {
        ComponentAction(
            functionCallObj, reader, eventObj, disabledErrorText, surfaceId, componentDispatcher, currentSurfaceId
        )
    }

    val accessibility = RuleParser.parseLabelDescription(componentProps["accessibility"])
    val accessibilityLabel = accessibility?.let { DynamicStringResolver.resolveValue(it.label, reader) }

    // The variant is matched ignoring case, so Primary and PRIMARY both pick the primary colors; a
    // null or unknown variant falls to the default Button.
    when (variantRaw?.lowercase()) {
        "primary" -> Button(
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            content = { RenderButtonContent(childId, renderChild, accessibilityLabel) }
        )
        "borderless" -> TextButton(
            onClick = onClick,
            enabled = enabled,
            content = { RenderButtonContent(childId, renderChild, accessibilityLabel) }
        )
        else -> Button(
            onClick = onClick,
            enabled = enabled,
            content = { RenderButtonContent(childId, renderChild, accessibilityLabel) }
        )
    }
}

/** Button content: the child component, else the accessibility label, else a default text. */
@Composable
private fun RenderButtonContent(
    childId: String?,
    renderChild: @Composable (String) -> Unit,
    accessibilityLabel: String?
) {
    // The child id wins even when an accessibility label exists, so the label becomes visible text
    // only when there is no child.
    if (childId != null) {
        renderChild(childId)
    } else if (accessibilityLabel != null) {
        Text(accessibilityLabel)
    } else {
        Text("Button")
    }
}

private val allowedKeys = setOf("child", "variant", "action", "checks", "accessibility")
