/*
 * Builds KMPACMAMetric analytics events and user-property maps as flat string-keyed maps, with the
 * keys taken from the segmentation-key enums. Every factory sits on the companion object, so
 * callers need no instance and no state is kept between calls. Optional arguments become the
 * literal text "null" rather than being dropped, so each kind of event carries the same key set
 * every time. nativeViewMetric funnels into viewMetric and the shorter tapMetric overload funnels
 * into the full one, while the remaining factories build their maps directly.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

class ACMAMetricHelper {

    companion object {
        const val ACMA_DEVICE_ID_PREFIX = "arn"

        /**
         * Constructs a map of default user properties based on the provided latest ARN, identity type, device ID,
         * dark mode setting, locale and the optional device and parent identity ARNs.
         *
         * @param latestArn the latest ARN associated with the user
         * @param identityType the type of identity associated with the user.
         * @param deviceId the ID of the device being used by the user.
         * @param darkMode the user's dark mode setting.
         * @return a map of default user properties based on the provided parameters.
         */
        fun defaultUserProperties(
            latestArn: String,
            identityType: String,
            deviceId: String,
            darkMode: String,
            locale: String,
            deviceIdentityArn: String? = null,
            parentIdentityArn: String? = null
        ): Map<String, String> {
            // Nullable ARNs go through toString(), so an absent device or parent ARN is stored as
            // the string "null" and both keys are still present; the map always holds exactly
            // seven entries.
            return mapOf(
                ACMAUserPropertySegmentationKey.USER_PROPERTY_LATEST_ARN.key to latestArn,
                ACMAUserPropertySegmentationKey.USER_PROPERTY_IDENTITY_TYPE.key to identityType,
                ACMAUserPropertySegmentationKey.DEVICE_ID_USER_PROPERTY.key to deviceId,
                ACMAUserPropertySegmentationKey.DEVICE_IDENTITY_ARN.key to deviceIdentityArn.toString(),
                ACMAUserPropertySegmentationKey.PARENT_IDENTITY_ARN.key to parentIdentityArn.toString(),
                ACMAUserPropertySegmentationKey.DARK_MODE.key to darkMode,
                ACMAUserPropertySegmentationKey.LOCALE.key to locale
            )
        }

        /**
         * Collects view segmentation values into one map, but viewName is handed to KMPACMAMetric
         * as its own argument instead of going into the map.
         */
        @Suppress("LongParameterList")
        fun viewMetric(
            viewName: String,
            viewDetail: String? = null,
            identityType: String? = null,
            selectedRegion: String? = null,
            service: String? = null,
            type: ACMAViewType,
            feature: String? = null,
            extension: String? = null,
            latency: Int? = null,
            extraProperties: Map<String, Any>? = null
        ): KMPACMAMetric {
            // Each nullable argument becomes "null" through toString() and a missing latency
            // becomes -1, so viewMetric("Home", type = t) yields eight entries: six "null"
            // strings, a latency of -1 and the view type as the only real value.
            val viewEventProperties =
                mapOf(
                    ACMAEventMetricSegmentationKey.VIEW_DETAIL.key to viewDetail.toString(),
                    ACMAEventMetricSegmentationKey.IDENTITY_TYPE.key to identityType.toString(),
                    ACMAEventMetricSegmentationKey.FEATURE.key to feature.toString(),
                    ACMAEventMetricSegmentationKey.SELECTED_REGION.key to selectedRegion.toString(),
                    ACMAEventMetricSegmentationKey.SERVICE.key to service.toString(),
                    ACMAEventMetricSegmentationKey.VIEW_TYPE.key to type.type,
                    ACMAEventMetricSegmentationKey.EXTENSION.key to extension.toString(),
                    ACMAEventMetricSegmentationKey.LATENCY.key to (latency ?: -1)
                )
            // When extras are given, the map + operator lets an extra entry replace a standard one
            // with the same key; when they are absent the standard map is used unchanged.
            return KMPACMAMetric(
                ACMAMetricEventKey.View,
                extraProperties?.let { viewEventProperties + it } ?: viewEventProperties,
                viewName = viewName
            )
        }

        /**
         * Unlike viewMetric, the view name is stored in the property map under VIEW_NAME, and no
         * viewName argument is passed to KMPACMAMetric.
         */
        fun tapMetric(
            name: ACMATapName,
            feature: ACMAFeature,
            viewName: String,
            tapDetail: String? = null,
            service: String? = null,
            identityType: String? = null,
            selectedRegion: String? = null,
            pageType: String? = null,
            extraProperties: Map<String, Any>? = null
        ): KMPACMAMetric {
            // Name and feature contribute their tapName and feature strings, and the five optional
            // fields fall back to "null", so the map always holds eight keys before extras are
            // merged.
            val tapEventProperties = mapOf(
                ACMAEventMetricSegmentationKey.TAP_NAME.key to name.tapName,
                ACMAEventMetricSegmentationKey.FEATURE.key to feature.feature,
                ACMAEventMetricSegmentationKey.VIEW_NAME.key to viewName.toString(),
                ACMAEventMetricSegmentationKey.TAP_DETAIL.key to tapDetail.toString(),
                ACMAEventMetricSegmentationKey.IDENTITY_TYPE.key to identityType.toString(),
                ACMAEventMetricSegmentationKey.SERVICE.key to service.toString(),
                ACMAEventMetricSegmentationKey.SELECTED_REGION.key to selectedRegion.toString(),
                ACMAEventMetricSegmentationKey.PAGE_TYPE.key to pageType.toString()
            )
            // Extras override standard entries with the same key, as in viewMetric.
            return KMPACMAMetric(
                ACMAMetricEventKey.Tap,
                extraProperties?.let { tapEventProperties + it } ?: tapEventProperties
            )
        }

        /**
         * Takes the same parameters minus extraProperties and forwards null for the extras, so its
         * result equals the full form called without extras.
         */
        fun tapMetric(
            name: ACMATapName,
            feature: ACMAFeature,
            viewName: String,
            tapDetail: String? = null,
            service: String? = null,
            identityType: String? = null,
            selectedRegion: String? = null,
            pageType: String? = null
        ): KMPACMAMetric {
            return tapMetric(name, feature, viewName, tapDetail, service, identityType, selectedRegion, pageType, null)
        }

        /**
         * Passing type = null explicitly still gives NATIVE through the elvis below. The feature
         * enum is reduced to its feature string, or to null, which viewMetric then records as
         * "null". No extra properties can be supplied along this path.
         */
        fun nativeViewMetric(
            name: ACMAViewName,
            viewDetail: String? = null,
            identityType: String? = null,
            selectedRegion: String? = null,
            service: String? = null,
            type: ACMAViewType? = ACMAViewType.NATIVE,
            feature: ACMAFeature? = null,
            extension: String? = null,
            latency: Int? = null
        ): KMPACMAMetric = viewMetric(
            name.viewName,
            viewDetail,
            identityType,
            selectedRegion,
            service,
            type ?: ACMAViewType.NATIVE,
            feature?.feature,
            extension,
            latency
        )

        /**
         * Builds a tap-like event under the ResourceExplorerFilters key with twelve fixed
         * properties and no way to add extras.
         */
        fun resourceExplorerFilterMetric(
            name: ACMATapName,
            feature: ACMAFeature,
            viewName: String,
            tapDetail: String? = null,
            service: String? = null,
            identityType: String? = null,
            selectedRegion: String? = null,
            filterType: String? = null,
            serviceType: String? = null,
            resourceType: String? = null,
            accountSelected: String? = null,
            pageType: String? = null
        ): KMPACMAMetric {
            // The elvis fallbacks produce the same "null" text that toString() gives in the other
            // factories, so an absent filter cannot be told apart from a caller passing the string
            // "null".
            val eventProperties = mapOf(
                ACMAEventMetricSegmentationKey.TAP_NAME.key to name.tapName,
                ACMAEventMetricSegmentationKey.FEATURE.key to feature.feature,
                ACMAEventMetricSegmentationKey.VIEW_NAME.key to viewName,
                ACMAEventMetricSegmentationKey.TAP_DETAIL.key to (tapDetail ?: "null"),
                ACMAEventMetricSegmentationKey.IDENTITY_TYPE.key to (identityType ?: "null"),
                ACMAEventMetricSegmentationKey.SERVICE.key to (service ?: "null"),
                ACMAEventMetricSegmentationKey.SELECTED_REGION.key to (selectedRegion ?: "null"),
                ACMAEventMetricSegmentationKey.FILTER_TYPE.key to (filterType ?: "null"),
                ACMAEventMetricSegmentationKey.SERVICE_TYPE.key to (serviceType ?: "null"),
                ACMAEventMetricSegmentationKey.RESOURCE_TYPE.key to (resourceType ?: "null"),
                ACMAEventMetricSegmentationKey.ACCOUNT_SELECTED.key to (accountSelected ?: "null"),
                ACMAEventMetricSegmentationKey.PAGE_TYPE.key to (pageType ?: "null")
            )
            return KMPACMAMetric(
                ACMAMetricEventKey.ResourceExplorerFilters,
                eventProperties
            )
        }

        /**
         * None of the nullable parameters has a default, so callers must pass every one, even when
         * the value is absent.
         */
        fun universalLinkMetric(
            serviceId: String,
            pageType: String,
            region: String?,
            targetService: String?,
            targetPage: String?,
            identityType: String?,
            source: String?
        ): KMPACMAMetric {
            // Identity type is keyed from ACMAEventMetricSegmentationKey while the other six keys
            // come from ACMAUniversalLinkSegmentationKey; absent values become "null".
            val eventProperties = mapOf(
                ACMAUniversalLinkSegmentationKey.SERVICE_ID.key to serviceId,
                ACMAUniversalLinkSegmentationKey.PAGE_TYPE.key to pageType,
                ACMAUniversalLinkSegmentationKey.REGION.key to (region ?: "null"),
                ACMAUniversalLinkSegmentationKey.TARGET_PAGE.key to (targetPage ?: "null"),
                ACMAUniversalLinkSegmentationKey.TARGET_SERVICE.key to (targetService ?: "null"),
                ACMAEventMetricSegmentationKey.IDENTITY_TYPE.key to (identityType ?: "null"),
                ACMAUniversalLinkSegmentationKey.SOURCE.key to (source ?: "null")
            )
            return KMPACMAMetric(
                ACMAMetricEventKey.UniversalLink,
                eventProperties
            )
        }
    }
}
