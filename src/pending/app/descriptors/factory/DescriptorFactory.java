/*
 * Returns a serializer or serial descriptor chosen by an integer id fixed at construction, with
 * one switch branch per id. AggregationEventType builds one with id 8 and hands it to is.a_2.c.
 * Most branches return child serializers of request, response and model classes, and a few build
 * descriptors or serializers directly. Id 12 throws, and ids past 28 reach a default branch. Each
 * invoke runs its branch again, so objects built inside a branch are new on every call.
 */
package app.descriptors.factory;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.GetFindingsRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.GetFindingsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.HealthEventFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListManagedNotificationEventsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListNotificationEventsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListRecommendationsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.LookupEventsRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.LookupEventsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResourceConfig;
import com.amazon.aws.console.mobile.notifications.model.EventRule;
import com.amazon.aws.console.mobile.notifications.model.NotificationEventModel;
import com.amazon.aws.console.mobile.notifications.model.StatusSummary;

import app.models.EntryModel;
import app.models.FilterModel;
import app.models.GroupModel;
import app.models.ItemModel;
import app.models.ListingModel;
import app.models.PageModel;
import app.models.RecordModel;
import app.notifications2.AggregationEventType;

import gt.q_2;

import js.m_2;
import js.s_2;

import kotlin.KotlinNothingValueException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import n3.s0_2;

import o3.d_2;

import ou.e_2;
import ou.h_2;

import qu.e0_2;
import qu.n1_2;
import qu.x0_2;
import qu.y_2;

import ru.u_2;
import ru.x_2;

/**
 * Provider that returns one of several lazily created serializers or
 * descriptors, selected by the id given at construction.
 */
public final class DescriptorFactory implements xs.a_2 {
    /**
     * Selects the invoke branch. Valid choices run from 0 to 28, and anything else reaches the
     * default.
     */
    public final int id;

    /**
     * Ignores its argument and fixes id at 11, so invoke takes the kotlin.Unit descriptor branch.
     */
    public DescriptorFactory(x0_2 owner) {
        id = 11;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Ids 0 to 7 return the child serializers of feed retrieval request and response
                // models.
                return GetFindingsRequest.childSerializer();
            case 1:
                return GetFindingsResponse.childSerializer();
            case 2:
                return HealthEventFilter.childSerializer();
            case 3:
                return ListManagedNotificationEventsResponse.childSerializer();
            case 4:
                return ListNotificationEventsResponse.childSerializer();
            case 5:
                return ListRecommendationsResponse.childSerializer();
            case 6:
                return LookupEventsRequest.childSerializer();
            case 7:
                return LookupEventsResponse.childSerializer();
            case 8:
                {
                    // Passes the fully qualified serial name and every AggregationEventType
                    // constant, in declaration order, to y_2. AggregationEventType's static
                    // initializer selects this branch.
                    AggregationEventType[] values = AggregationEventType.values();
                    return new y_2("com.amazon.aws.console.mobile.notifications.model.AggregationEventType", values);
                }
            case 9:
                {
                    EventRule.Companion companion = EventRule.Companion;
                    // Builds an e0_2 from n1_2.a and StatusSummary's generated serializer.
                    return new e0_2(n1_2.a, StatusSummary.$serializer.INSTANCE, 1);
                }
            case 10:
                {
                    NotificationEventModel.Companion companion = NotificationEventModel.Companion;
                    // Returns the serializer exposed by AggregationEventType's companion.
                    return AggregationEventType.Companion.serializer();
                }
            case 11:
                {
                    // descriptor for kotlin.Unit
                    h_2 kind = h_2.e;
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    // The guards run in order: a blank name is reported first, then kind h_2.b,
                    // which the message ties to StructureKind.CLASS. On either path descriptor
                    // stays null.
                    boolean blank = q_2.M("kotlin.Unit");
                    e_2 descriptor = null;
                    if (!blank) {
                        if (!kind.equals(h_2.b)) {
                            ou.a_2 builder = new ou.a_2("kotlin.Unit");
                            builder.b = s_2.a;
                            // Uses the size of the builder's element list as the element count,
                            // and passes the empty type-parameter array as a list.
                            descriptor = new e_2("kotlin.Unit", kind, builder.c.size(), m_2.D(typeParameters), builder);
                        } else {
                            d_2.i("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        }
                    } else {
                        d_2.i("Blank serial names are prohibited");
                    }
                    return descriptor;
                }
            case 12:
                {
                    // Id 12 is not a valid choice: after the report, this branch throws, so it
                    // never returns a value.
                    r2.q_2.b("Unexpected call to default provider");
                    throw new KotlinNothingValueException();
                }
            case 13:
                // Ids 13 to 23 return child serializers of the recent-resource config and the app
                // models. Models with two such serializers use consecutive ids, first then second.
                return RecentResourceConfig.childSerializer();
            case 14:
                return RecordModel.childSerializer();
            case 15:
                return EntryModel.childSerializer();
            case 16:
                return ItemModel.childSerializer();
            case 17:
                return ListingModel.firstChildSerializer();
            case 18:
                return ListingModel.secondChildSerializer();
            case 19:
                return GroupModel.firstChildSerializer();
            case 20:
                return GroupModel.secondChildSerializer();
            case 21:
                return PageModel.firstChildSerializer();
            case 22:
                return PageModel.secondChildSerializer();
            case 23:
                return FilterModel.childSerializer();
            case 24:
                // Ids 24 to 28 return the static b field of five ru classes.
                return ru.y_2.b;
            case 25:
                return u_2.b;
            case 26:
                return ru.s_2.b;
            case 27:
                return x_2.b;
            case 28:
                return ru.g_2.b;
            default:
                // Any other id, negative ones included, builds a new s0_2 here instead of
                // throwing.
                return new s0_2(n3.y_2.c(1308617531));
        }
    }

    public DescriptorFactory(int id) {
        // Sets the branch directly; AggregationEventType passes 8.
        this.id = id;
    }
}
