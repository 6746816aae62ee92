package analytics;

import kotlin.collections.MapsKt;
import app.util.UserInfoProvider;
import app.referrer.InstallReferrer;
import kotlin.Pair;

import java.util.Map;

// In the $default methods each set bit of i replaces the matching argument with its default
public final class AnalyticsEventFactory {
    /**
     * Only str7 (bit 64) and bool (bit 128) have defaults; the other arguments are used as passed.
     */
    public static Map buildAccountEvent$default(AnalyticsEventFactory analyticsEventFactory, String str, String str2, String str3, String str4, String str5, String str6, String str7, Boolean bool, int i) {
        if ((i & 64) != 0) {
            str7 = null;
        }
        if ((i & 128) != 0) {
            bool = Boolean.FALSE;
        }
        analyticsEventFactory.getClass();
        // String.valueOf turns null arns and flags into the text "null" instead of leaving them
        // out.
        Map e = MapsKt.mapOf(new Pair("Latest arn", str), new Pair("Latest id type", str2), new Pair("Device id", str3), new Pair("Device identity arn", String.valueOf(str6)), new Pair("Parent identity arn", String.valueOf(str7)), new Pair("Dark mode", str4), new Pair("Locale", str5), new Pair("Partially created account", String.valueOf(bool)));
        return e;
    }

    /**
     * Bit 64 leaves the feature unset; without it the feature is SIGNIN.
     */
    public static ACMAMetric buildSignInEvent$default(AnalyticsEventFactory analyticsEventFactory, ViewName viewName, String str, String str2, String str3, String str4, int i) {
        FeatureArea featureArea;
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            str2 = null;
        }
        if ((i & 8) != 0) {
            str3 = null;
        }
        if ((i & 16) != 0) {
            str4 = null;
        }
        if ((i & 64) != 0) {
            featureArea = null;
        } else {
            featureArea = FeatureArea.SIGNIN;
        }
        analyticsEventFactory.getClass();
        ACMAMetric invoke = buildViewEvent(viewName.label, str, str2, str3, str4, ImplementationType.NATIVE, featureArea != null ? featureArea.label : null);
        return invoke;
    }

    /**
     * Tap detail, service, service path, identity type, region and page type become "null" when
     * absent, so every key is always present.
     */
    public static ACMAMetric buildTapEvent$default(AnalyticsEventFactory analyticsEventFactory, ElementName elementName, FeatureArea featureArea, String str, String str2, String str3, String str4, String str5, String str6, String str7, int i) {
        String str9;
        String str10;
        String str11;
        String str12;
        String str13;
        String str14 = null;
        if ((i & 8) != 0) {
            str9 = null;
        } else {
            str9 = str2;
        }
        if ((i & 16) != 0) {
            str10 = null;
        } else {
            str10 = str3;
        }
        if ((i & 32) != 0) {
            str11 = null;
        } else {
            str11 = str4;
        }
        if ((i & 64) != 0) {
            str12 = null;
        } else {
            str12 = str5;
        }
        if ((i & 128) != 0) {
            str13 = null;
        } else {
            str13 = str6;
        }
        if ((i & 256) == 0) {
            str14 = str7;
        }
        analyticsEventFactory.getClass();
        TapCategory tapCategory = TapCategory.tap;
        // The view name is stored as given, so it may be null, unlike the other optional fields.
        ACMAMetric metricEvent = new ACMAMetric(tapCategory, MapsKt.mapOf(new Pair("Tap name", elementName.label), new Pair("Feature", featureArea.label), new Pair("View name", str), new Pair("Tap detail", str9 != null ? str9 : "null"), new Pair("Identity type", str12 != null ? str12 : "null"), new Pair("Service", str10 != null ? str10 : "null"), new Pair("Service path", str11 != null ? str11 : "null"), new Pair("Selected region", str13 != null ? str13 : "null"), new Pair("Page type", str14 != null ? str14 : "null")), null);
        return metricEvent;
    }

    /**
     * A mutable map is needed because the referrer uuid is added only when one is available.
     */
    public static ACMAMetric buildViewEvent(String str, String str2, String str3, String str4, String str5, ImplementationType implementationType, String str6) {
        Map e = MapsKt.mutableMapOf(new Pair("View detail", str2 != null ? str2 : "null"), new Pair("Identity type", str3 != null ? str3 : "null"), new Pair("Feature", str6 != null ? str6 : "null"), new Pair("Selected region", str4 != null ? str4 : "null"), new Pair("Service", str5 != null ? str5 : "null"), new Pair("View type", implementationType.label));
        // No referrer, or a uuid that fails to parse, just leaves the key out.
        InstallReferrer installReferrer = UserInfoProvider.installReferrer;
        if (installReferrer != null) {
            String uuid = installReferrer.parseUuid();
            if (uuid != null) {
                e.put("Install referrer uuid", uuid);
            }
        }
        // The first argument becomes the event's view name.
        ACMAMetric metricEvent = new ACMAMetric(ViewCategory.view, e, str);
        return metricEvent;
    }

    /**
     * No feature is given, so buildViewEvent stores "null" for it.
     */
    public static ACMAMetric buildServiceViewEvent$default(AnalyticsEventFactory analyticsEventFactory, String str, String str2, String str3, String str4, String str5, int i) {
        if ((i & 2) != 0) {
            str2 = null;
        }
        if ((i & 16) != 0) {
            str5 = null;
        }
        analyticsEventFactory.getClass();
        ImplementationType implementationType = ImplementationType.SERVICE;
        ACMAMetric invoke = buildViewEvent(str, str2, str3, str4, str5, implementationType, null);
        return invoke;
    }

    /**
     * Duration, biometrics and identity provider are added only when present; a provider is also
     * skipped when empty.
     */
    public static ACMAMetric buildSignInFlowEvent$default(AnalyticsEventFactory analyticsEventFactory, String str, OnboardingFlow onboardingFlow, PermissionKind permissionKind, Long l, String str2, String str3, Boolean bool, int i) {
        PermissionKind permissionKind2;
        if ((i & 4) != 0) {
            permissionKind2 = null;
        } else {
            permissionKind2 = permissionKind;
        }
        Long l2 = null;
        if ((i & 8) != 0) {
            l = null;
        }
        if ((i & 16) != 0) {
            str2 = null;
        }
        if ((i & 128) != 0) {
            bool = null;
        }
        analyticsEventFactory.getClass();
        Pair pair = new Pair("Flow name", "Sign-in");
        Pair pair2 = new Pair("Flow step", onboardingFlow.label);
        // A missing permission kind is stored as the text "null".
        Pair pair3 = new Pair("Flow detail", String.valueOf(permissionKind2 != null ? permissionKind2.label : null));
        Pair pair4 = new Pair("Identity type", str);
        Pair pair5 = new Pair("Experience", "SignInSdk");
        Pair pair6 = new Pair("Session type", str3);
        Map e = MapsKt.mutableMapOf(pair, pair2, pair3, pair4, pair5, pair6);
        if (l != null) {
            l2 = Long.valueOf(l.longValue());
        }
        if (l2 != null) {
            e.put("Flow duration", String.valueOf(l2.longValue()));
        }
        if (bool != null) {
            e.put("Biometrics", String.valueOf(bool.booleanValue()));
        }
        if (!(str2 == null || str2.length() == 0)) {
            e.put("Identity provider", str2);
        }
        InstallReferrer installReferrer = UserInfoProvider.installReferrer;
        if (installReferrer != null) {
            String uuid = installReferrer.parseUuid();
            if (uuid != null) {
                e.put("Install referrer uuid", uuid);
            }
        }
        ACMAMetric metricEvent = new ACMAMetric(FlowCategory.flow, e, null);
        return metricEvent;
    }
}
