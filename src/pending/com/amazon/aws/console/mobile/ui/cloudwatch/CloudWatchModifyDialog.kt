/*
 * Dialog for editing a CloudWatch metric alarm that arrives as a JSON string under the "alarm"
 * argument. The alarm is decoded in onCreate, so it is ready before the view or any refresh reads
 * it. The threshold form starts as Static when the alarm has a threshold and as Anomaly otherwise.
 * Each refresh rebuilds the form for the user's selected threshold type.
 */
package com.amazon.aws.console.mobile.ui.cloudwatch

import android.os.Bundle
import android.view.View
import app.pixie.PixieDialogFragment
import app.util.setupActivity
import app.cloudwatch2.ThresholdFormBinder
import app.cloudwatch2.ThresholdType
import app.cloudwatch2.ConditionType
import app.pages.page
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject

class CloudWatchModifyDialog : PixieDialogFragment() {
    private val json: Json by inject()
    /**
     * This is set in onCreate. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var alarm: CWMetricAlarm

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let { setupActivity(it) }
        // If the argument is missing, the lambda throws UnexpectedBehaviorException itself, so
        // that exception surfaces instead of the one requireNotNull would build.
        val buildDecrypt = requireNotNull(arguments?.getString("alarm")) {
            throw UnexpectedBehaviorException("Missing alarm when opening CloudWatchAlarmModify dialog")
        }
        alarm = json.decodeFromString(CWMetricAlarm.serializer(), buildDecrypt)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val thresholdType = if (alarm.threshold != null) ThresholdType.Static else ThresholdType.Anomaly
        setModel(page { ThresholdFormBinder(this@CloudWatchModifyDialog, thresholdType = thresholdType) })
    }

    override fun onRefresh() {
        loadData()
        // Data loads first. If nothing is selected for "thresholdType", the method returns and the
        // current model stays as it is.
        val type = pageController?.selectedValues?.get("thresholdType")?.values?.firstOrNull() ?: return
        val selectedType = ThresholdType.entries.firstOrNull { it.name == type }
        // A selection that names no entry falls back to the alarm's own type, so an unknown value
        // acts like the initial choice.
        val thresholdType = selectedType ?: if (alarm.threshold != null) ThresholdType.Static else ThresholdType.Anomaly

        setModel(page {
            ThresholdFormBinder(
                this@CloudWatchModifyDialog,
                thresholdType
            )
        })
    }

    fun isComparisonOperatorSelected(type: ConditionType?): Boolean {
        // The match is by exact name. If no entry matches, this is null and the method returns
        // true only when type is null too.
        val comparisonOperatorType = ConditionType.entries.firstOrNull { it.name == alarm.comparisonOperator }
        return comparisonOperatorType == type
    }
}
