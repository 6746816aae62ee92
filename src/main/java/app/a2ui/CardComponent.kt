@file:JvmName("CardComponent")

package app.a2ui

import android.util.Log
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.a2ui.json.JsonPathReader
import app.a2ui.model.ComponentReference
import app.a2ui.model.NamedSource
import app.a2ui.model.RuleParser
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

// Kotlin form of the decompiled Java composable in src/pending/app/a2ui/CardComponent.java (same
// JVM class app.a2ui.CardComponent); its catalog source (CardComponentsKt.singletonLambda1 there)
// is the componentSource below.

/**
 * Renders a "Card" component: a full-width padded card around a single child, with an optional
 * accessibility label.
 */
@JvmField
val cardType = NamedSource("Card", componentSource { _, props, renderChild, reader, _ -> renderCard(props, renderChild, reader) })

@JvmField
val cardKnownProperties: Set<String> = setOf("child", "accessibility")

@Composable
fun renderCard(jsonObject: JsonObject, composableSlot: @Composable (String) -> Unit, jsonPathReader: JsonPathReader) {
    val unexpected = jsonObject.keys - cardKnownProperties
    if (unexpected.isNotEmpty()) {
        Log.i("A2UI", "Card received unexpected properties: $unexpected")
    }
    // The child must be a JSON primitive string naming a component id; an object, a JSON null or
    // a missing value gives no child id.
    val childId = (jsonObject["child"] as? JsonPrimitive)?.contentOrNull?.let { ComponentReference(it).componentId }
    val accessibility = RuleParser.parseLabelDescription(jsonObject["accessibility"])
    val label = accessibility?.localizeLabel(jsonPathReader)
    // The card fills the width with 16 padding on the horizontal sides only.
    var modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
    if (label != null) {
        // The semantics action is remembered per label.
        val block = remember(label) { { receiver: SemanticsPropertyReceiver -> receiver.contentDescription = label } }
        modifier = modifier.semantics(false, block)
    }
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    Card(modifier, RoundedCornerShape(12), cardColors, elevation) {
        // A null child id leaves the card empty.
        if (childId != null) {
            composableSlot(childId)
        }
    }
}
