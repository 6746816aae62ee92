/*
 * Builds the JSON parts of a CloudWatch embedded metric format directive for one metric. A single
 * class serves as two callbacks, chosen by variant. Variant 0 fills an object with Namespace,
 * Dimensions and a one-entry Metrics array. It builds Dimensions by running a variant-1 builder
 * over a fresh array builder. Any other variant appends dimension sets to an array. Both read only
 * the shared params and return Unit.
 */
package analytics;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import app.util.MessagingFlowKt;
import collections.ArraysKt;
import collections.EmptyList;
import functions.Function1;
import jsonbuilder.JsonArrayBuilder;
import jsonbuilder.JsonElementConverter;
import jsonbuilder.JsonObjectBuilder;
import kotlinx.serialization.json.JsonArray;
import runtime.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MetricPayloadBuilder implements Function1 {
  /**
   * 0 selects the object builder; every other value selects the dimension-set builder.
   */
  public final int variant;
  public final CloudWatchMetric2 params;

  public MetricPayloadBuilder(CloudWatchMetric2 cloudWatchMetric, int i) {
    this.variant = i;
    this.params = cloudWatchMetric;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        // getClass() throws NullPointerException on a null builder before anything is written.
        jsonObjectBuilder.getClass();
        CloudWatchMetric2 cloudWatchMetric = this.params;
        MessagingFlowKt.putString(jsonObjectBuilder, "Namespace", cloudWatchMetric.namespace);
        JsonArrayBuilder jsonArrayBuilder = new JsonArrayBuilder();
        // Variant 1 writes into this builder's element list, which build() then turns into the
        // Dimensions value.
        new MetricPayloadBuilder(cloudWatchMetric, 1).invoke(jsonArrayBuilder);
        jsonObjectBuilder.put("Dimensions", jsonArrayBuilder.build());
        ArrayList arrayList = new ArrayList();
        JsonObjectBuilder jsonObjectBuilder2 = new JsonObjectBuilder();
        EMFMetric eMFMetric = cloudWatchMetric.metric;
        MessagingFlowKt.putString(jsonObjectBuilder2, "Name", eMFMetric.metricName);
        // The unit is written by its name field and the storage resolution by its numeric value.
        MessagingFlowKt.putString(jsonObjectBuilder2, "Unit", eMFMetric.unit.name);
        MessagingFlowKt.putNumber(jsonObjectBuilder2, "StorageResolution", eMFMetric.storageResolution.value);
        // Only one metric definition is added, so Metrics always holds exactly one entry.
        arrayList.add(jsonObjectBuilder2.build());
        jsonObjectBuilder.put("Metrics", new JsonArray(arrayList));
        return Unit.INSTANCE;
      default:
        JsonArrayBuilder jsonArrayBuilder2 = (JsonArrayBuilder) obj;
        jsonArrayBuilder2.getClass();
        // Dimension sets are appended straight into the caller's builder rather than returned.
        ArrayList arrayList2 = jsonArrayBuilder2.elements;
        CloudWatchMetric2 cloudWatchMetric2 = this.params;
        Iterable iterable = (Iterable) cloudWatchMetric2.dimensions.entrySet();
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : iterable) {
          // Entries with null values are dropped here, so they form no dimension set.
          if (((Map.Entry) obj2).getValue() != null) {
            arrayList3.add(obj2);
        }
        }
        ArrayList arrayList4 = new ArrayList(ArraysKt.collectionSizeOrDefault(arrayList3, 10));
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
          arrayList4.add((String) ((Map.Entry) it.next()).getKey());
        }
        // Each dimension with a value becomes its own single-key dimension set
        Iterator it2 = arrayList4.iterator();
        while (it2.hasNext()) {
          // For example, dimensions {Service=S3, Region=null} yield the single set ["Service"];
          // sets follow the map's entry order.
          arrayList2.add(new JsonArray(ArraysKt.listOf(JsonElementConverter.toJsonPrimitive((String) it2.next()))));
        }
        // An empty dimension set adds the undimensioned aggregate when any dimension has a value
        if (cloudWatchMetric2.emitUndimensionedAggregate) {
          Iterable iterable2 = (Iterable) cloudWatchMetric2.dimensions.values();
          // With no dimensions the scan is skipped, so no empty set is added.
          if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
            Iterator it3 = iterable2.iterator();
            while (true) {
              if (!it3.hasNext()) {
                break;
              }
              // The scan stops at the first non-null value, so at most one empty set is added. For
              // example, {Service=S3} with the flag on gives [["Service"],[]], while only null
              // values give [].
              if (((String) it3.next()) != null) {
                arrayList2.add(new JsonArray(EmptyList.INSTANCE));
                break;
              }
            }
          }
        }
        return Unit.INSTANCE;
    }
  }
}
