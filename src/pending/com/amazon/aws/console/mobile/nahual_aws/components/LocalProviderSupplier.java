/*
 * Implements Function0 and chooses its result from the index fixed at construction. Indexes 0
 * through 15 return serializers for text view, security group and page data models. 16 and 23
 * return list marker formatters, and 18 through 21 return local defaults. Indexes 17, 22 and 24
 * through 28 throw IllegalStateException instead of returning. Any other index builds a State
 * around a log delegate, wrapped in an Android log adapter only when android.util.Log loads and
 * the environment is Android.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.ui.security_groups.model.ControlMessage;
import com.amazon.aws.console.mobile.ui.security_groups.model.IPPermission;
import com.amazon.aws.console.mobile.ui.security_groups.model.NetworkProtocol;
import com.amazon.aws.console.mobile.ui.security_groups.model.NetworkProtocols;
import com.amazon.aws.miroza.ConditionPath;
import com.amazon.aws.miroza.LazyLoading;
import com.amazon.aws.miroza.LazyParameter;
import com.amazon.aws.miroza.ServicePageCustomData;
import adapters.DelegateHolder;
import kotlin.jvm.functions.Function0;
import locals.BaseLocalDefault;
import locals.CompositeLocalDefault;
import locals.EmptyLocalDefault;
import locals.StaticLocalDefault;
import logging.AndroidLogAdapter;
import ui.composable.ListMarkerFormatter;
import platform.AndroidEnvironment;
import runtime.EnvironmentProvider;
import state.State;
import util.LocalDefaultFactory;

/**
 * Supplies lazily created values and local defaults, chosen by {@code index}.
 */
public final class LocalProviderSupplier implements Function0 {
    /**
     * Fixed per instance, so repeated invokes follow the same branch.
     */
    public final int index;

    public LocalProviderSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Shared by cases 16 and 23, which differ only in the constructor argument 0 or 1.
        ListMarkerFormatter listMarkerFormatter;
        switch (index) {
            case 0:
                return TextViewComponent.actionSerializer();
            case 1:
                return TextViewComponent.tooltipSerializer();
            case 2:
                return TextViewComponent.keyboardTypeSerializer();
            case 3:
                return ControlMessage.codesSerializer();
            case 4:
                return IPPermission.ipv4RangesSerializer();
            case 5:
                return IPPermission.ipv6RangesSerializer();
            case 6:
                return IPPermission.userIdGroupPairsSerializer();
            case 7:
                return NetworkProtocol.controlMessagesSerializer();
            case 8:
                return NetworkProtocols.fieldSerializer();
            case 9:
                return LazyLoading.fieldSerializer();
            case 10:
                return LazyParameter.firstFieldSerializer();
            case 11:
                return LazyParameter.secondFieldSerializer();
            case 12:
                return ServicePageCustomData.thirdFieldSerializer();
            case 13:
                return ServicePageCustomData.firstFieldSerializer();
            case 14:
                return ServicePageCustomData.secondFieldSerializer();
            case 15:
                return ConditionPath.Companion.createSerializer();
            case 16:
                listMarkerFormatter = new ListMarkerFormatter(0);
                return listMarkerFormatter;
            case 17:
                // This case and cases 22 and 24 to 28 never return. They throw with a message
                // naming the absent local, so a caller reaching them gets an exception rather than
                // a value.
                throw new IllegalStateException("No local ImageTransformer");
            case 18:
                return new StaticLocalDefault();
            case 19:
                return new CompositeLocalDefault(new BaseLocalDefault());
            case 20:
                return new EmptyLocalDefault();
            case 21:
                // Delegates creation to LocalDefaultFactory on every invoke.
                return LocalDefaultFactory.create();
            case 22:
                throw new IllegalStateException("No local MarkdownAnimations");
            case 23:
                listMarkerFormatter = new ListMarkerFormatter(1);
                return listMarkerFormatter;
            case 24:
                throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
            case 25:
                throw new IllegalStateException("No local MarkdownColors");
            case 26:
                throw new IllegalStateException("No local MarkdownTypography");
            case 27:
                throw new IllegalStateException("No local Padding");
            case 28:
                throw new IllegalStateException("No local MarkdownDimens");
            // Covers 29 and any index outside 0 to 28.
            default:
                {
                    // One holder is created first and ends up inside the returned State on every
                    // path of this branch.
                    DelegateHolder delegateHolder = new DelegateHolder(18, (byte) 0);
                    Class cls;
                    try {
                        // If android.util.Log cannot be found, Class.forName throws
                        // ClassNotFoundException and the catch returns a State holding only the
                        // delegate holder.
                        cls = Class.forName("android.util.Log");
                    } catch (ClassNotFoundException e) {
                        return new State(delegateHolder);
                    }
                    // The Android log is only wrapped when running in an Android environment.
                    return !(EnvironmentProvider.getInstance().getEnvironment() instanceof AndroidEnvironment) ? new State(delegateHolder) : new State(new AndroidLogAdapter(cls, delegateHolder));
                }
        }
    }
}
