/*
 * Sends the usage map through the console repository and checks the reply status. On 200 it
 * decodes the JSON string held under the body's "response" key into cost items, stores them on the
 * view model, and publishes them on the daily or monthly channel chosen by the cost's time range.
 * Any other status posts a cost error and shows a message instead.
 */
package app.cost

import com.amazon.aws.console.mobile.model.cost.Cost
import com.amazon.aws.console.mobile.model.cost.CostUsageRawResponseItem
import com.amazon.aws.console.mobile.model.cost.TimeRange
import kotlinx.serialization.json.JsonObject
import util.JsonStrings
import app.util.NullableSerializers
import util.decodeStringOrNull

suspend fun costFetchSuspend(viewModel: CostViewModel, usageMap: Map<String, Any>, cost: Cost) {
    val consoleRepository = viewModel.consoleRepositoryLazy.value
    val pair = consoleRepository.costUsagePost(usageMap)
    val status = pair.first as Int
    if (status != 200) {
        viewModel.postCostError(cost)
        viewModel.showMessage("dt_error_cex")
        return
    }
    val body = pair.second as String?
    val json = viewModel.getService()
    val element = json.decodeStringOrNull(JsonObject.serializer(), body ?: "") as JsonObject?
    val responseElement = element?.get("response")
    val responseJson = if (responseElement != null) JsonStrings.stringOrNull(responseElement) else null
    val rawItems: List<CostUsageRawResponseItem?> = viewModel.getService().decode(NullableSerializers.list(CostUsageRawResponseItem.serializer()), responseJson ?: "")
    // Items are stored on the view model first, and the published value reads them back from
    // there.
    viewModel.items = rawItems
    when (cost.timeRange) {
        TimeRange.DAILY -> viewModel.dailyError.i(Result.success(viewModel.items))
        TimeRange.MONTHLY -> viewModel.monthlyError.i(Result.success(viewModel.items))
    }
}
