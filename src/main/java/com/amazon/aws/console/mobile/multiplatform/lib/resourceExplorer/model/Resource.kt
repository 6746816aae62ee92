/*
 * Converts a ResourceDTO into a flat Resource through toResource, which calls private helpers for
 * the display name, console link and tags. The ARN serves as both id and arn, and a missing region
 * becomes "global".
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

data class Resource(
    val id: String,
    val name: String,
    val type: String,
    val service: String,
    val arn: String,
    val region: String,
    val owningAccountId: String?,
    val consoleUrl: String,
    val tags: Map<String, String> = emptyMap(),
)

private fun extractName(dto: ResourceDTO): String {
    // Without a "Name" property, use the part after the last "/" of the ARN,
    // or its last colon-separated part when the ARN has no "/"
    return dto.properties?.find { it.name.equals("Name", ignoreCase = true) }?.data
            ?: dto.arn.substringAfterLast("/", dto.arn.split(":").lastOrNull() ?: "Unknown")
}

private fun extractTags(dto: ResourceDTO): Map<String, String> {
    @Serializable
    data class TagEntry(
            @SerialName("Key") val key: String,
            @SerialName("Value") val value: String
    )

    // Reads the "tags" property as a JSON array of Key/Value objects; e.g.
    // [{"Key":"env","Value":"prod"}] gives {env=prod}. A missing property or malformed JSON gives
    // an empty map, and a repeated key keeps its last value.
    return dto.properties?.find { it.name.equals("tags", ignoreCase = true) }?.data?.let { data ->
        try {
            val json = Json { ignoreUnknownKeys = true }
            val tagList = json.decodeFromString(ListSerializer(TagEntry.serializer()), data)
            tagList.associate { it.key to it.value }
        } catch (e: Exception) {
            emptyMap()
        }
    }
            ?: emptyMap()
}

private fun formatResourceType(dto: ResourceDTO): String {
    return dto.resourceType.split(":").joinToString(" ") { part ->
        part.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }
}

private fun generateConsoleUrl(dto: ResourceDTO): String {
    val baseUrl = "https://console.aws.amazon.com"
    // The region query is "?region=…" when known and empty otherwise; for S3 it follows the bucket
    // name, and for the other services it comes before the fragment.
    val region = dto.region?.let { "?region=$it" } ?: ""

    // The service is matched case-insensitively, and each known service takes the part of the ARN
    // after its own separator; e.g. an ARN ending ":function:my-fn" links to functions/my-fn,
    // while any other service links to the general Resource Explorer page.
    return when (dto.service.lowercase()) {
        "lambda" -> "$baseUrl/lambda/home$region#/functions/${dto.arn.split(":function:").lastOrNull() ?: ""}"
        "s3" -> "$baseUrl/s3/buckets/${dto.arn.split(":::").lastOrNull() ?: ""}$region"
        "ec2" -> "$baseUrl/ec2/v2/home$region#Instances:instanceId=${dto.arn.split("/").lastOrNull() ?: ""}"
        "rds" -> "$baseUrl/rds/home$region#database:id=${dto.arn.split(":").lastOrNull() ?: ""}"
        "dynamodb" -> "$baseUrl/dynamodbv2/home$region#table?name=${dto.arn.split("/").lastOrNull() ?: ""}"
        else -> "$baseUrl/resource-explorer/home$region"
    }
}

fun ResourceDTO.toResource(): Resource {
    val name = extractName(this)
    val consoleUrl = generateConsoleUrl(this)
    
    return Resource(
        id = arn,
        name = name,
        type = resourceType,
        service = service,
        arn = arn,
        region = region ?: "global",
        owningAccountId = owningAccountId,
        consoleUrl = consoleUrl,
        tags = extractTags(this)
    )
}
