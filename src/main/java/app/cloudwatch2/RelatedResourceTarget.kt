package app.cloudwatch2

import app.list.Request
import app.list.Target
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The page of an alarm's related resource, picked by the alarm's namespace and dimensions: the first commit's
 * layoutTarget (src/pending/androidx/room/ActionFunction.kt), with this version's Target and Request. A namespace
 * without a page, or no dimension of the names it accepts, gives none.
 */
object RelatedResourceTarget {

    private fun layout(service: String, path: String) =
        Request("mobile/layout", "Get", mapOf("s" to JsonPrimitive(service), "p" to JsonPrimitive(path)), null)

    private fun body(json: Json, text: String): JsonObject = json.decodeFromString(JsonObject.serializer(), text)

    private fun autoScalingGroup(json: Json, name: String) = Target(
        Request("sdk/autoscaling/describeAutoScalingGroups", "Post", body(json, """{"displayOptions":{"rootProperty":"autoScalingGroups","alarmOptions":{"alarmDimension":"autoScalingGroupName","alarmNamespace":"*"}},"args":"{\"autoScalingGroupNames\":[\"$name\"]}"}"""), null),
        layout("ec2", "autoScalingGroups/resource"),
        emptyMap(),
    )

    fun layoutTarget(alarm: CWMetricAlarm, namespace: String?, json: Json): Target? {
        val dimensions = alarm.dimensions ?: return null
        // The first dimension of a name the namespace accepts, in list order.
        fun value(vararg names: String) = dimensions.firstOrNull { it.name in names }
        return when (namespace) {
            "AWS/EC2" -> value("InstanceId", "AutoScalingGroupName")?.let {
                if (it.name == "InstanceId") {
                    Target(Request("ec2/instances/${it.value}", "Get", emptyMap(), null), layout("ec2", "instances/resource"), emptyMap())
                } else {
                    autoScalingGroup(json, it.value)
                }
            }
            "AWS/EBS" -> value("VolumeId")?.let {
                Target(
                    Request("sdk/ec2/describeVolumes", "Post", body(json, """{"displayOptions":{"rootProperty":"volumes","alarmOptions":{"alarmDimension":"volumeId","alarmNamespace":"AWS/EBS"}},"args":"{\"volumeIds\":[\"${it.value}\"]}"}"""), null),
                    layout("ec2", "volumes/resource"),
                    emptyMap(),
                )
            }
            "AWS/RDS" -> value("DBInstanceIdentifier")?.let {
                Target(
                    Request("sdk/rds/describeDBInstances", "Post", body(json, """{"displayOptions":{"rootProperty":"dBInstances","alarmOptions":{"alarmDimension":"dBInstanceIdentifier","alarmNamespace":"AWS/RDS"}},"args":"{\"dBInstanceIdentifier\":\"${it.value}\"}"}"""), null),
                    layout("rds", "instances/resource"),
                    emptyMap(),
                )
            }
            "AWS/Lambda" -> value("FunctionName")?.let {
                Target(
                    Request("mobilesdk", "Post", mapOf("parameters" to body(json, """{"sdk":{"serviceName":"com.amazonaws.services.lambda","methodName":"getFunction","args":"{\"functionName\":\"${it.value}\"}"}}""")), null),
                    layout("lambda", "functions/resource"),
                    emptyMap(),
                )
            }
            "AWS/DynamoDB" -> value("TableName")?.let {
                Target(
                    Request("mobilesdk", "Post", mapOf("parameters" to body(json, """{"sdk":{"serviceName":"com.amazonaws.services.dynamodbv2","methodName":"describeTable","args":"{\"tableName\":\"${it.value}\"}"}}""")), null),
                    layout("dynamoDB", "tables/resource"),
                    emptyMap(),
                )
            }
            "AWS/OpsWorks" -> value("StackId", "InstanceId", "LayerId")?.let {
                when (it.name) {
                    "StackId" -> Target(Request("opsworks/stacks/${it.value}", "Get", emptyMap(), null), layout("opsWorks", "stacks/resource"), emptyMap())
                    "InstanceId" -> Target(
                        Request("sdk/opsworks/describeInstances", "Post", body(json, """{"displayOptions":{"rootProperty":"instances","alarmOptions":{"alarmDimension":"instanceId","alarmNamespace":"AWS/OpsWorks"}},"args":"{\"instanceIds\":[\"${it.value}\"]}"}"""), null),
                        layout("opsWorks", "stacks/instances/resource"),
                        mapOf("stackName" to JsonPrimitive(it.value)),
                    )
                    else -> Target(
                        Request("sdk/opsworks/describeLayers", "Post", body(json, """{"displayOptions":{"rootProperty":"layers","alarmOptions":{"alarmDimension":"layerId","alarmNamespace":"AWS/OpsWorks"}},"args":"{\"layerIds\":[\"${it.value}\"]}"}"""), null),
                        layout("opsWorks", "stacks/layers/resource"),
                        mapOf("stackName" to JsonPrimitive(it.value)),
                    )
                }
            }
            "AWS/S3" -> value("BucketName")?.let {
                Target(Request("s3/buckets/${it.value}", "Get", emptyMap(), null), layout("s3", "buckets/resource"), emptyMap())
            }
            "AWS/ELB" -> value("LoadBalancerName")?.let {
                Target(
                    Request("mobilesdk", "Post", body(json, """{"parameters":{"sdk":{"serviceName":"com.amazonaws.services.elasticloadbalancing","methodName":"describeLoadBalancers","args":"{\"loadBalancerNames\":[\"${it.value}\"]}"}}}"""), null),
                    layout("ec2", "loadBalancers/classic/resource"),
                    emptyMap(),
                )
            }
            "AWS/AutoScaling" -> value("AutoScalingGroupName")?.let { autoScalingGroup(json, it.value) }
            else -> null
        }
    }
}
