package com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Artifact Intent Event
 */
@Serializable()
data class QArtifactIntentEvent(
    val title: QArtifactIntentString = QArtifactIntentString(),
    val summary: QArtifactIntentString = QArtifactIntentString(),
    val data: QArtifactIntentString = QArtifactIntentString(),
    val renderArtifact: QArtifactIntentString = QArtifactIntentString(),
    val dsl: QArtifactIntentString = QArtifactIntentString(),
    val artifactLabel: QArtifactIntentString = QArtifactIntentString(),
    val timestamp: QArtifactIntentString = QArtifactIntentString(),
) {
    companion object {
        private const val TAG = "QArtifactIntentEvent"
        private const val DSL_KEY_CHARTS = "charts"
        private const val DSL_KEY_STATES = "States"
        private const val DSL_KEY_ARGUMENTS = "Arguments"
        private const val DSL_KEY_INITIAL_RESULT = "initialResult"
        private const val ARTIFACT_LABEL_CHART = "chart"
        private const val RENDER_ARTIFACT_TRUE = "True"

        /**
         * Parses the Billie chart DSL and extracts BillieChartSpec items.
         */
        private fun parseChartsFromDsl(dsl: String, json: Json): List<BillieChartSpec>? = if (dsl.isEmpty()) {
            null
        } else {
            // Any exception raised here is logged and turned into null. Examples are malformed
            // JSON, a States value that is not an object, or charts that do not match the spec
            // schema.
            runCatching {
            val ast = json.parseToJsonElement(dsl).jsonObject
            // A DSL without States returns null as a successful result, so nothing is logged.
            val states = ast[DSL_KEY_STATES] ?: return@runCatching null
                val allCharts = mutableListOf<BillieChartSpec>()
                // States are visited in the JSON object's order. A state that is not an object, or
                // that lacks the Arguments.initialResult.charts path, adds nothing.
                states.jsonObject.values.forEach { state ->
                val charts = (state as? JsonObject)
                    ?.get(DSL_KEY_ARGUMENTS)?.jsonObject
                        ?.get(DSL_KEY_INITIAL_RESULT)?.jsonObject
                    ?.get(DSL_KEY_CHARTS)
                    ?.let { json.decodeFromJsonElement(ListSerializer(BillieChartSpec.serializer()), it) }
                    // For example, states holding 2 and 1 charts give a combined list of 3.
                    if (charts != null) allCharts.addAll(charts)
            }
                allCharts
        }.onFailure { error ->
            AppLogger.e(TAG, "Failed to parse Billie chart DSL: ${error.message}", null)
        }.getOrNull()
    }
    }

    /**
     * Converts this wire model to the domain model used by the QArtifact system.
     * Returns null if the event does not represent a valid chart artifact.
     */
    fun toDomain(json: Json): QArtifactCaseIntent? {
        // The check ignores case, so "TRUE" and "true" both pass. The label check below is
        // case-sensitive, so "Chart" is rejected.
        if (!renderArtifact.string.equals(RENDER_ARTIFACT_TRUE, ignoreCase = true)) return null
        if (artifactLabel.string != ARTIFACT_LABEL_CHART) return null
        val charts = parseChartsFromDsl(dsl.string, json) ?: return null
        // A parsed DSL whose states hold no charts gives an empty list, and that is rejected here.
        if (charts.isEmpty()) return null
        return QArtifactCaseIntent(
            title = title.string,
            summary = summary.string,
            artifactLabel = artifactLabel.string,
            timestamp = timestamp.string,
            charts = charts,
        )
    }
}
