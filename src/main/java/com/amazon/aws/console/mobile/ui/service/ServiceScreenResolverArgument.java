/*
 * Carries the target screen as a Parcelable argument: a ServiceScreenRequest constant plus the
 * ScreenParam list that the screen declares. Each of the three nested subclasses is a singleton
 * with a private constructor, fixed to one request constant. The base class returns an empty param
 * list and parcels its request by name, while the subclasses override writeToParcel to write only
 * the int 1. CWAlarmsList declares alarmType, ServiceScreen declares servicePageRequest, and
 * LogsInsights inherits the empty list.
 */
package com.amazon.aws.console.mobile.ui.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public class ServiceScreenResolverArgument implements Parcelable
{
    public static final Creator<ServiceScreenResolverArgument> CREATOR = new ServiceScreenResolverArgumentCreator();
    private final ServiceScreenRequest screenRequest;
    private final List<ScreenParam> params;
    public static final int $stable = 8;

    public ServiceScreenResolverArgument(final ServiceScreenRequest screenRequest) {
        this.screenRequest = screenRequest;
        // Every instance starts with the shared empty list; subclasses that declare params
        // override getParams instead of replacing this field.
        this.params = (List)EmptyList.INSTANCE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ScreenParam> getParams() {
        return this.params;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Delegates to the enum, which writes its constant name.
        this.screenRequest.writeToParcel(parcel, flags);
    }

    public static final class CWAlarmsList extends ServiceScreenResolverArgument
    {
        /**
         * INSTANCE is built before the static param fields are assigned. This still works because
         * the constructor does not read them and getParams reads them only when called.
         */
        public static final ServiceScreenResolverArgument.CWAlarmsList INSTANCE = new ServiceScreenResolverArgument.CWAlarmsList();

        private static final ScreenParam paramAlarmType = new ScreenParam("alarmType");

        private static final List<ScreenParam> params = CollectionsKt.listOf(CWAlarmsList.paramAlarmType);

        public static final Creator<ServiceScreenResolverArgument.CWAlarmsList> CREATOR = new CWAlarmsListCreator();
        public static final int $stable = 8;

        public final ScreenParam getParamAlarmType() {
            return paramAlarmType;
        }

        @Override
        public List<ScreenParam> getParams() {
            return params;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(final Parcel parcel, final int flags) {
            // Writes just the int 1; the superclass's name-based write is not called.
            parcel.writeInt(1);
        }

        private CWAlarmsList() {
            super(ServiceScreenResolverArgument.ServiceScreenRequest.CWAlarmsListScreen);
        }


    }

    public static final class LogsInsights extends ServiceScreenResolverArgument
    {
        /**
         * Without a getParams override, this singleton reports the empty base list.
         */
        public static final ServiceScreenResolverArgument.LogsInsights INSTANCE = new ServiceScreenResolverArgument.LogsInsights();

        public static final Creator<ServiceScreenResolverArgument.LogsInsights> CREATOR = new LogsInsightsCreator();
        public static final int $stable = 8;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(final Parcel parcel, final int flags) {
            parcel.writeInt(1);
        }

        private LogsInsights() {
            super(ServiceScreenResolverArgument.ServiceScreenRequest.LogsInsightsScreen);
        }

    }

    /**
     * The four screen kinds; each parcels as its constant name.
     */
    public enum  ServiceScreenRequest implements Parcelable
    {
        ServiceScreen,

        CWAlarmsListScreen,

        CWAlarmsDetailsScreen,

        LogsInsightsScreen;

        public static final Creator<ServiceScreenRequest> CREATOR;
        private static final EnumEntries entries;

        public static EnumEntries getEntries() {
            return ServiceScreenRequest.entries;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(final Parcel parcel, final int flags) {
            parcel.writeString(this.name());
        }

        static {
            entries = EnumEntriesKt.enumEntries(values());
            CREATOR = new ServiceScreenRequestCreator();
        }
    }

    public static final class ServiceScreen extends ServiceScreenResolverArgument
    {
        public static final ServiceScreenResolverArgument.ServiceScreen INSTANCE;

        private static final ScreenParam paramServicePageRequest;

        private static final ScreenParam shouldResolveServicePageRequest;

        private static final List<ScreenParam> params;

        public static final Creator<ServiceScreenResolverArgument.ServiceScreen> CREATOR;
        public static final int $stable = 8;

        public final ScreenParam getParamServicePageRequest() {
            return paramServicePageRequest;
        }

        public final ScreenParam getShouldResolveServicePageRequest() {
            return shouldResolveServicePageRequest;
        }

        @Override
        public List<ScreenParam> getParams() {
            return params;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(final Parcel parcel, final int flags) {
            // Like the other subclasses, this writes only the int 1.
            parcel.writeInt(1);
        }

        private ServiceScreen() {
            super(ServiceScreenResolverArgument.ServiceScreenRequest.ServiceScreen);
        }
        static {
            // INSTANCE comes first, which works because the constructor uses none of the static
            // fields assigned after it.
            INSTANCE = new ServiceScreenResolverArgument.ServiceScreen();
            paramServicePageRequest = new ScreenParam("servicePageRequest");
            final ScreenParam shouldResolveParam = new ScreenParam("shouldResolveServicePageRequest");
            // The default "false" is set before the parameter is published to the static field.
            shouldResolveParam.defaultValue = "false";
            shouldResolveServicePageRequest = shouldResolveParam;
            // Only servicePageRequest is listed, so shouldResolveServicePageRequest is reachable
            // only through its getter.
            params = CollectionsKt.listOf(ServiceScreen.paramServicePageRequest);
            CREATOR = new ServiceScreenCreator();
        }
    }
}
