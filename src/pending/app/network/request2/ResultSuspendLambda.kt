/*
 * Suspend function object that ignores its scope and type info and forwards the request and body,
 * with the stored list, set and plugin, to convertRequestBody.
 */
package app.network.request2

import plugin.PluginContext
import request.OutgoingRequest
import types.TypeDescriptor

class ResultSuspendLambda(
    private val plugin: PluginContext,
    private val list: List<*>,
    private val set: Set<*>
) : suspend (Any?, OutgoingRequest, Any, TypeDescriptor) -> Any? {

    override suspend fun invoke(scope: Any?, request: OutgoingRequest, body: Any, typeInfo: TypeDescriptor): Any? {
        return convertRequestBody(list, set, plugin, request, body)
    }
}
