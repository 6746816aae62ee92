/*
 * Defines the "open:url" component action. build creates it from a JSON object's properties, and
 * morph turns resolved property values into an OpenUrlAction. The action carries the following
 * actions, the body and the index.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import mellavo.ComponentAction
import app.action.ChainedAction
import app.instructions.Properties
import kotlinx.serialization.json.Json
import app.util.JsonStrings
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
class OpenUrlMellaVo(override var properties: Properties? = null) :
    ComponentAction("open:url", properties) {
    companion object {
        /**
         * Copies "properties" only when it is a JSON object, by encoding it and decoding it as
         * Properties; otherwise an empty Properties is used.
         */
        fun build(
            type: String,
            jsonObj: JsonObject,
            mirozaJson: Json
        ): ComponentAction {
            val props: Properties? =
                if (jsonObj.containsKey("properties") && jsonObj["properties"] is JsonObject) {
                    mirozaJson.decodeFromString(
                        Properties.serializer(),
                        mirozaJson.encodeToString(
                            JsonObject.serializer(),
                            jsonObj["properties"] as JsonObject
                        )
                    )
                } else {
                    Properties()
                }

            return OpenUrlMellaVo(
                properties = props
            )
        }
    }


    override fun morph(
        props: Map<String, JsonElement>,
        body: JsonElement?,
        config: MirozaConfig?,
        actions: List<ComponentAction>,
        index: Int,
    ): ChainedAction {

        // A missing url or title becomes an empty string rather than failing.
        val url = props["url"]?.let { JsonStrings.contentString(it) } ?: ""
        val openInStr = props["openIn"]?.let { JsonStrings.contentString(it) } ?: ""
        // Matching is exact and case-sensitive. For example, "webview" or a missing openIn maps to
        // UNKNOWN.
        val openIn = when (openInStr) {
            "externalBrowser" -> {
                OpenURLType.EXTERNAL_BROWSER
            }
            "internalBrowser" -> {
                OpenURLType.INTERNAL_BROWSER
            }
            "webView" -> {
                OpenURLType.WEB_VIEW
            }
            else -> {
                OpenURLType.UNKNOWN
            }
        }
        // When the key is absent, the URL is treated as authenticated.
        val authenticated = props["authenticated"]?.let { JsonStrings.asBoolean(it) } ?: true
        val title = props["title"]?.let { JsonStrings.contentString(it) } ?: ""

        // The chained actions, body and index are passed through unchanged.
        return OpenUrlAction(url, openIn, authenticated, title, actions, body, index)
    }

    override fun toString(): String {
        return "OpenUrlMellaVo $properties"
    }
}
