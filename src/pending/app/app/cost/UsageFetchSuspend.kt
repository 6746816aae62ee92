/*
 * Builds a Cost Explorer getCostAndUsage call for the current UTC calendar month and sends it
 * through the repository's SDK endpoint. On a 200 reply, the first element of the response array
 * is decoded into a ResponseCostManagement and published on managementError. A non-200 status, or
 * a body that is not an object with a "response" key, posts a management error instead.
 */
package app.cost

import com.amazon.aws.console.mobile.model.ResponseCostManagement
import com.amazon.aws.console.mobile.network.model.MobileSDKOptions
import com.amazon.aws.console.mobile.network.model.MobileSDKRequestParameters
import json.JsonElementConverter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import logging.Logger2
import app.network.request.MobileSdkRequest
import util.JsonStrings
import util.ParameterBuilder
import util.decodeStringOrNull
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

suspend fun usageFetchSuspend(viewModel: CostViewModel) {
    // The day is fixed to 01, so any day in a month gives the first of that month as the start and
    // the first of the next month as the end.
    val monthFormat = DateTimeFormatter.ofPattern("yyyy-MM-01")
    val now = LocalDateTime.now(ZoneOffset.UTC)
    val json = viewModel.getService()
    val periodStart = now.format(monthFormat)
    val periodEnd = now.plusMonths(1L).format(monthFormat)

    val metricArray = listOf(JsonElementConverter.primitive("UnblendedCost"))
    val metricsParam = Pair("metrics", JsonArray(metricArray))
    val granularityParam = Pair("granularity", JsonElementConverter.primitive("MONTHLY"))
    val startParam = Pair("start", JsonElementConverter.primitive(periodStart))
    val endParam = Pair("end", JsonElementConverter.primitive(periodEnd))
    val timePeriodParam = Pair("timePeriod", mapOf(startParam, endParam))

    val combined = mapOf(metricsParam, granularityParam, timePeriodParam)
    val paramsJson = ParameterBuilder.encode(combined, json)
    val requestOptions = MobileSDKOptions(220, "com.amazonaws.services.costexplorer", "getCostAndUsage", paramsJson)
    val requestParams = MobileSDKRequestParameters(requestOptions)
    val request = MobileSdkRequest(requestParams)
    val callParams = MobileSdkRequest.asParameterMap(request)

    val consoleRepository = viewModel.consoleRepositoryLazy.value
    val pair = consoleRepository.sdkCallPost(callParams)
    val status = pair.first as Int
    val body = pair.second as String?

    if (status != 200) {
        viewModel.postManagementError()
        return
    }

    val parsed = viewModel.getService().parseElement(body ?: "")
    when {
        parsed is JsonObject && "response" in JsonElementConverter.asObject(parsed) -> {
            // A missing or non-string response returns without posting anything, unlike the error
            // posted in the non-object case below.
            val responseElement = JsonElementConverter.asObject(parsed)["response"] ?: return
            val responseJson = JsonStrings.stringOrNull(responseElement) ?: return
            val responseArray = JsonStrings.arrayOrNull(viewModel.getService().parseElement(responseJson))
            // Only the first array element is decoded, and a null array leads to an empty string
            // being decoded. A null from decodeStringOrNull is still wrapped in Result.success and
            // published.
            val firstElement = responseArray?.get(0)
            val firstJson = firstElement?.toString() ?: ""
            val result = viewModel
                .getService()
                .decodeStringOrNull(ResponseCostManagement.serializer(), firstJson) as ResponseCostManagement?

            viewModel.managementError.i(Result.success(result))
        }

        else -> {
            Logger2.log(*arrayOfNulls<Any>(0))
            viewModel.postManagementError()
        }
    }
}
