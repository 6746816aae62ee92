package com.amazon.aws.console.mobile

import android.os.Parcel
import android.os.Parcelable
import app.instructions.PaginationParameters
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.miroza.PageRequestCustomData as ServicePageCustomData
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The request that opens a service page: where its layout and data come from. It travels in the
 * navigation arguments (Parcelable); the page's view model builds the ServicePageRepository from
 * these fields. The maps, custom data and pagination travel as JSON strings, the method by its name.
 */
data class ServicePageRequest(
    val viewEndpoint: String,
    val service: String?,
    val resource: String,
    val layoutVersion: Int,
    val dataIdentifier: String?,
    val dataParameters: Map<String, JsonElement>,
    val httpMethod: HttpMethod = HttpMethod.Post,
    val pageRequestCustomData: ServicePageCustomData?,
    val pagination: PaginationParameters?,
    var parentId: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewEndpoint)
        parcel.writeString(service)
        parcel.writeString(resource)
        parcel.writeInt(layoutVersion)
        parcel.writeString(dataIdentifier)
        parcel.writeString(json.encodeToString(parametersSerializer, dataParameters))
        parcel.writeString(httpMethod.name)
        parcel.writeString(pageRequestCustomData?.let { json.encodeToString(ServicePageCustomData.serializer(), it) })
        parcel.writeString(pagination?.let { json.encodeToString(PaginationParameters.serializer(), it) })
        parcel.writeString(parentId)
    }

    companion object {
        val json = Json { ignoreUnknownKeys = true }

        private val parametersSerializer = MapSerializer(String.serializer(), JsonElement.serializer())

        @JvmField
        val CREATOR: Parcelable.Creator<ServicePageRequest> = object : Parcelable.Creator<ServicePageRequest> {
            override fun createFromParcel(parcel: Parcel): ServicePageRequest {
                val viewEndpoint = parcel.readString()!!
                val service = parcel.readString()
                val resource = parcel.readString()!!
                val layoutVersion = parcel.readInt()
                val dataIdentifier = parcel.readString()
                // Unreadable or missing map data falls back to an empty map
                val parameters = try {
                    json.decodeFromString(parametersSerializer, parcel.readString() ?: "")
                } catch (e: Exception) {
                    emptyMap()
                }
                val method = HttpMethod.valueOf(parcel.readString()!!)
                val customData = parcel.readString()?.let {
                    try {
                        json.decodeFromString(ServicePageCustomData.serializer().nullable, it)
                    } catch (e: Exception) {
                        null
                    }
                }
                val pagination = parcel.readString()?.let {
                    try {
                        json.decodeFromString(PaginationParameters.serializer().nullable, it)
                    } catch (e: Exception) {
                        null
                    }
                }
                val parentId = parcel.readString()
                return ServicePageRequest(viewEndpoint, service, resource, layoutVersion, dataIdentifier, parameters, method, customData, pagination, parentId)
            }

            override fun newArray(size: Int): Array<ServicePageRequest?> = arrayOfNulls(size)
        }
    }
}
