/*
 * Function0 supplier whose only state, id, selects one of thirty values to return on each invoke.
 * The value is a serializer from one of the property-instruction classes, a new EnumSerializer for
 * a date enum, a serializer from the explore-related model classes, a generated resource map, or a
 * drawable. Each call goes straight to the chosen static accessor or constructor.
 */
package app.instruction;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Entity;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListEntitiesForMetricRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListEntitiesForMetricResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListLogGroupsForEntityResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListMetricsForEntityResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric;
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ActualResourceCollectorsKt;
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Drawable0_commonMainKt;
import qu.EnumSerializer;
import ur.Month;
import ur.WeekDay;
import xs.Function0;

public final class ResourceFactory implements Function0 {
    /**
     * Set at construction. Values 0 to 28 pick a numbered case, and any other value, including a
     * negative one, takes the default drawable.
     */
    public final int id;

    public ResourceFactory(int i) {
        this.id = i;
    }

    @Override // xs.Function0
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 to 14 cover the property-instruction classes. Not every class appears with all
            // three accessors: SourcePropertyInstruction appears only with valueSerializer, and
            // EmptyPropertyInstruction only with its child and element serializers.
            case 0:
                return SourcePropertyInstruction.valueSerializer();
            case 1:
                return MappingPropertyInstruction.elementSerializer();
            case 2:
                return MappingPropertyInstruction.childSerializer();
            case 3:
                return MappingPropertyInstruction.valueSerializer();
            case 4:
                return ResourcePropertyInstruction.childSerializer();
            case 5:
                return ResourcePropertyInstruction.valueSerializer();
            case 6:
                return ResourcePropertyInstruction.elementSerializer();
            case 7:
                return StringCollectionPropertyInstruction.elementSerializer();
            case 8:
                return StringCollectionPropertyInstruction.childSerializer();
            case 9:
                return StringCollectionPropertyInstruction.valueSerializer();
            case 10:
                return StringListPropertyInstruction.elementSerializer();
            case 11:
                return StringListPropertyInstruction.childSerializer();
            case 12:
                return StringListPropertyInstruction.valueSerializer();
            case 13:
                return EmptyPropertyInstruction.childSerializer();
            case 14:
                return EmptyPropertyInstruction.elementSerializer();
            case 15:
                // A new EnumSerializer is built on every call, using the serial name
                // "io.ktor.util.date.WeekDay" and all WeekDay constants. Case 16 does the same for
                // Month, so two invokes return two distinct serializer objects.
                return new EnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
            case 16:
                return new EnumSerializer("io.ktor.util.date.Month", Month.values());
            // Ids 17 to 23 fetch serializers declared on the explore-related model classes:
            // Entity, the request type, the three response types, and two from Metric.
            case 17:
                return Entity.stringMapSerializer();
            case 18:
                return ListEntitiesForMetricRequest.childSerializer();
            case 19:
                return ListEntitiesForMetricResponse.childSerializer();
            case 20:
                return ListLogGroupsForEntityResponse.childSerializer();
            case 21:
                return ListMetricsForEntityResponse.childSerializer();
            case 22:
                return Metric.dimensionListSerializer();
            case 23:
                return Metric.stringListSerializer();
            // Ids 24 to 28 return the generated resource maps for drawables, strings, string
            // arrays, plural strings and fonts, in that order.
            case 24:
                return ActualResourceCollectorsKt.drawableResourceMap();
            case 25:
                return ActualResourceCollectorsKt.stringResourceMap();
            case 26:
                return ActualResourceCollectorsKt.stringArrayResourceMap();
            case 27:
                return ActualResourceCollectorsKt.pluralStringResourceMap();
            case 28:
                return ActualResourceCollectorsKt.fontResourceMap();
            // Ids of 29 and above, and negative ids, land here and get a single drawable rather
            // than a map.
            default:
                return Drawable0_commonMainKt.getGenerated_by_ai_iconDrawable();
        }
    }
}
