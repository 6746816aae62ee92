/*
 * Builds analytics payloads: a plain attribute map for an account, and ACMAMetric objects for
 * sign-in views, service views, taps and sign-in flow steps. The sign-in and service view builders
 * both hand their values to buildViewEvent, which fills the segmentation map and tags it with the
 * view category. The tap and flow builders assemble their own maps. Missing optional values mostly
 * become the text "null" so keys stay present, while view and flow events add an install-referrer
 * UUID only when the shared UserInfoProvider.installReferrer yields one.
 */
package analytics;

import kotlin.collections.MapsKt;
import app.util.UserInfoProvider;
import app.referrer.InstallReferrer;
import kotlin.Pair;

import java.util.Map;

// In the $default methods each set bit of i replaces the matching argument with its default
public final class AnalyticsEventFactory {
    /**
     * Only parentIdentityArn (bit 64) and partiallyCreatedAccount (bit 128) have defaults; the other arguments are used as passed.
     */
    public static Map buildAccountEvent$default(AnalyticsEventFactory analyticsEventFactory, String latestArn, String latestIdType, String deviceId, String darkMode, String locale, String deviceIdentityArn, String parentIdentityArn, Boolean partiallyCreatedAccount, int i) {
        if ((i & 64) != 0) {
            parentIdentityArn = null;
        }
        if ((i & 128) != 0) {
            partiallyCreatedAccount = Boolean.FALSE;
        }
        // getClass() only forces a NullPointerException when the factory argument is null; its
        // result is discarded, and nothing else reads the factory.
        analyticsEventFactory.getClass();
        // String.valueOf turns a null device ARN, parent ARN or flag into the text "null", while
        // the other five values go into the map exactly as passed, possibly null.
        return MapsKt.mapOf(new Pair("Latest arn", latestArn), new Pair("Latest id type", latestIdType), new Pair("Device id", deviceId), new Pair("Device identity arn", String.valueOf(deviceIdentityArn)), new Pair("Parent identity arn", String.valueOf(parentIdentityArn)), new Pair("Dark mode", darkMode), new Pair("Locale", locale), new Pair("Partially created account", String.valueOf(partiallyCreatedAccount)));
    }

    /**
     * viewName has no default and its label is read directly, so it must be non-null; no branch
     * tests bit 1 or 32. Example: i = 6 drops viewDetail and identityType but keeps region and
     * service.
     */
    public static ACMAMetric buildSignInEvent$default(AnalyticsEventFactory analyticsEventFactory, ViewName viewName, String viewDetail, String identityType, String selectedRegion, String service, int i) {
        FeatureArea featureArea;
        if ((i & 2) != 0) {
            viewDetail = null;
        }
        if ((i & 4) != 0) {
            identityType = null;
        }
        if ((i & 8) != 0) {
            selectedRegion = null;
        }
        if ((i & 16) != 0) {
            service = null;
        }
        // The feature area is not a parameter here; bit 64 alone chooses it: set gives null, which
        // buildViewEvent writes as "null", and clear gives SIGNIN's label.
        if ((i & 64) != 0) {
            featureArea = null;
        } else {
            featureArea = FeatureArea.SIGNIN;
        }
        analyticsEventFactory.getClass();
        // Sign-in views are always tagged with the NATIVE implementation type, unlike service
        // views.
        return buildViewEvent(viewName.label, viewDetail, identityType, selectedRegion, service, ImplementationType.NATIVE, featureArea != null ? featureArea.label : null);
    }

    /**
     * elementName and featureArea have no default and their labels are read directly, so both must
     * be non-null; viewName goes in as passed. Example: i = 24 (8 + 16) clears tap detail and
     * service, so both appear as "null".
     */
    public static ACMAMetric buildTapEvent$default(AnalyticsEventFactory analyticsEventFactory, ElementName elementName, FeatureArea featureArea, String viewName, String tapDetail, String service, String servicePath, String identityType, String selectedRegion, String pageType, int i) {
        String tapDetailValue;
        String serviceValue;
        String servicePathValue;
        String identityTypeValue;
        String selectedRegionValue;
        // pageTypeValue starts null and takes the argument only when bit 256 is clear, the inverse
        // form of the branches above.
        String pageTypeValue = null;
        if ((i & 8) != 0) {
            tapDetailValue = null;
        } else {
            tapDetailValue = tapDetail;
        }
        if ((i & 16) != 0) {
            serviceValue = null;
        } else {
            serviceValue = service;
        }
        if ((i & 32) != 0) {
            servicePathValue = null;
        } else {
            servicePathValue = servicePath;
        }
        if ((i & 64) != 0) {
            identityTypeValue = null;
        } else {
            identityTypeValue = identityType;
        }
        if ((i & 128) != 0) {
            selectedRegionValue = null;
        } else {
            selectedRegionValue = selectedRegion;
        }
        if ((i & 256) == 0) {
            pageTypeValue = pageType;
        }
        analyticsEventFactory.getClass();
        TapCategory tapCategory = TapCategory.tap;
        // Every optional value falls back to the string "null", so the map always carries all nine
        // keys.
        return new ACMAMetric(tapCategory, MapsKt.mapOf(new Pair("Tap name", elementName.label), new Pair("Feature", featureArea.label), new Pair("View name", viewName), new Pair("Tap detail", tapDetailValue != null ? tapDetailValue : "null"), new Pair("Identity type", identityTypeValue != null ? identityTypeValue : "null"), new Pair("Service", serviceValue != null ? serviceValue : "null"), new Pair("Service path", servicePathValue != null ? servicePathValue : "null"), new Pair("Selected region", selectedRegionValue != null ? selectedRegionValue : "null"), new Pair("Page type", pageTypeValue != null ? pageTypeValue : "null")), null);
    }

    /**
     * Shared by the sign-in and service view builders. Only implementationType's label is read
     * directly, so it must be non-null; the five optional strings fall back to "null". The map is
     * mutable so the referrer key can be added afterwards.
     */
    public static ACMAMetric buildViewEvent(String viewName, String viewDetail, String identityType, String selectedRegion, String service, ImplementationType implementationType, String feature) {
        Map segmentations = MapsKt.mutableMapOf(new Pair("View detail", viewDetail != null ? viewDetail : "null"), new Pair("Identity type", identityType != null ? identityType : "null"), new Pair("Feature", feature != null ? feature : "null"), new Pair("Selected region", selectedRegion != null ? selectedRegion : "null"), new Pair("Service", service != null ? service : "null"), new Pair("View type", implementationType.label));
        // The referrer is read from a static field at call time; when it is absent or parseUuid
        // returns null the key is left out, so the map holds six or seven entries.
        InstallReferrer installReferrer = UserInfoProvider.installReferrer;
        if (installReferrer != null) {
            String uuid = installReferrer.parseUuid();
            if (uuid != null) {
                segmentations.put("Install referrer uuid", uuid);
            }
        }
        // The view name travels as its own argument to the metric rather than inside the
        // segmentations.
        return new ACMAMetric(ViewCategory.view, segmentations, viewName);
    }

    /**
     * Only viewDetail (bit 2) and service (bit 16) have defaults; identityType and selectedRegion
     * pass through unchanged, and no feature is given, so "Feature" always ends up "null".
     */
    public static ACMAMetric buildServiceViewEvent$default(AnalyticsEventFactory analyticsEventFactory, String viewName, String viewDetail, String identityType, String selectedRegion, String service, int i) {
        if ((i & 2) != 0) {
            viewDetail = null;
        }
        if ((i & 16) != 0) {
            service = null;
        }
        analyticsEventFactory.getClass();
        ImplementationType implementationType = ImplementationType.SERVICE;
        return buildViewEvent(viewName, viewDetail, identityType, selectedRegion, service, implementationType, null);
    }

    /**
     * Defaults exist for bits 4 (permissionKind), 8 (flowDuration), 16 (identityProvider) and 128
     * (biometrics). onboardingFlow's label is read directly, so it must be non-null; identityType
     * and sessionType go in raw and may be null.
     */
    public static ACMAMetric buildSignInFlowEvent$default(AnalyticsEventFactory analyticsEventFactory, String identityType, OnboardingFlow onboardingFlow, PermissionKind permissionKind, Long flowDuration, String identityProvider, String sessionType, Boolean biometrics, int i) {
        PermissionKind permissionKind2;
        if ((i & 4) != 0) {
            permissionKind2 = null;
        } else {
            permissionKind2 = permissionKind;
        }
        // duration mirrors flowDuration through unboxing and reboxing, and stays null when
        // flowDuration is null.
        Long duration = null;
        if ((i & 8) != 0) {
            flowDuration = null;
        }
        if ((i & 16) != 0) {
            identityProvider = null;
        }
        if ((i & 128) != 0) {
            biometrics = null;
        }
        analyticsEventFactory.getClass();
        Pair pair = new Pair("Flow name", "Sign-in");
        Pair pair2 = new Pair("Flow step", onboardingFlow.label);
        // Without a permission kind the flow detail becomes the text "null" rather than a missing
        // key.
        Pair pair3 = new Pair("Flow detail", String.valueOf(permissionKind2 != null ? permissionKind2.label : null));
        Pair pair4 = new Pair("Identity type", identityType);
        Pair pair5 = new Pair("Experience", "SignInSdk");
        Pair pair6 = new Pair("Session type", sessionType);
        // These six keys are always present; the optional keys below are added only when they have
        // values.
        Map segmentations = MapsKt.mutableMapOf(pair, pair2, pair3, pair4, pair5, pair6);
        if (flowDuration != null) {
            duration = Long.valueOf(flowDuration.longValue());
        }
        // Example: a flowDuration of 1500 gives "Flow duration" = "1500"; a null duration leaves
        // the key out entirely.
        if (duration != null) {
            segmentations.put("Flow duration", String.valueOf(duration.longValue()));
        }
        if (biometrics != null) {
            segmentations.put("Biometrics", String.valueOf(biometrics.booleanValue()));
        }
        // An empty identity provider is treated like null and omitted.
        if (!(identityProvider == null || identityProvider.length() == 0)) {
            segmentations.put("Identity provider", identityProvider);
        }
        // Same install-referrer tagging as buildViewEvent, so flow and view events carry the UUID
        // under the same key.
        InstallReferrer installReferrer = UserInfoProvider.installReferrer;
        if (installReferrer != null) {
            String uuid = installReferrer.parseUuid();
            if (uuid != null) {
                segmentations.put("Install referrer uuid", uuid);
            }
        }
        // Flow events use FlowCategory.flow and pass no view name.
        return new ACMAMetric(FlowCategory.flow, segmentations, null);
    }
}
