/*
 * A measure policy whose six kinds run identical steps and differ only in the kind number passed
 * to the placement lambda. Each call has layoutSpec.f compute a packed size from the incoming
 * constraints, the layout direction, the stored constraints and the child list. It then passes the
 * unpacked size and a MeasurePolicyLambda to measure.v0.
 */
package app.ui.components2;

import java.util.LinkedHashMap;
import java.util.List;

public final class ChartLayoutPolicy implements d4.t0_2 {
    public final int kind;
    public final r2.v0 widthState;
    public final i5.l layoutSpec;
    public final i5.j_2 constraints;
    public final r2.v0 heightState;

    public ChartLayoutPolicy(r2.v0 mutableBooleanState, i5.l constraints2, i5.j_2 constraints3, r2.v0 mutableBooleanState2, int i) {
        this.kind = i;
        this.widthState = mutableBooleanState;
        this.layoutSpec = constraints2;
        this.constraints = constraints3;
        this.heightState = mutableBooleanState2;
    }

    @Override
    public final d4.u0_2 e(d4.v0 measure, List list, long constraints2) {
        switch (this.kind) {
            case 0:
                // A new map is made on each call, so nothing from an earlier pass carries over.
                // The same instance goes to f and then to the lambda, so anything f stores is what
                // the lambda reads, in insertion order.
                LinkedHashMap childConstraints = new LinkedHashMap<>();
                this.widthState.getValue();
                // constraints2 is the caller's packed constraint value, which is separate from the
                // stored constraints field.
                long size = this.layoutSpec.f(constraints2, measure.getLayoutDirection(), this.constraints, list, childConstraints);
                this.heightState.getValue();
                // The long holds two ints: the upper 32 bits give the first and the lower 32 bits
                // the second, so (300L << 32) | 120 unpacks to 300 and 120.
                return measure.v0((int) (size >> 32), (int) (size & 4294967295L), js.t_2.a, new MeasurePolicyLambda(this.layoutSpec, list, childConstraints, 0));
            case 1:
                LinkedHashMap childConstraints2 = new LinkedHashMap<>();
                this.widthState.getValue();
                long size2 = this.layoutSpec.f(constraints2, measure.getLayoutDirection(), this.constraints, list, childConstraints2);
                this.heightState.getValue();
                return measure.v0((int) (size2 >> 32), (int) (size2 & 4294967295L), js.t_2.a, new MeasurePolicyLambda(this.layoutSpec, list, childConstraints2, 1));
            case 2:
                LinkedHashMap childConstraints3 = new LinkedHashMap<>();
                this.widthState.getValue();
                long size3 = this.layoutSpec.f(constraints2, measure.getLayoutDirection(), this.constraints, list, childConstraints3);
                this.heightState.getValue();
                return measure.v0((int) (size3 >> 32), (int) (size3 & 4294967295L), js.t_2.a, new MeasurePolicyLambda(this.layoutSpec, list, childConstraints3, 2));
            case 3:
                LinkedHashMap childConstraints4 = new LinkedHashMap<>();
                this.widthState.getValue();
                long size4 = this.layoutSpec.f(constraints2, measure.getLayoutDirection(), this.constraints, list, childConstraints4);
                this.heightState.getValue();
                return measure.v0((int) (size4 >> 32), (int) (size4 & 4294967295L), js.t_2.a, new MeasurePolicyLambda(this.layoutSpec, list, childConstraints4, 3));
            case 4:
                LinkedHashMap childConstraints5 = new LinkedHashMap<>();
                this.widthState.getValue();
                long size5 = this.layoutSpec.f(constraints2, measure.getLayoutDirection(), this.constraints, list, childConstraints5);
                this.heightState.getValue();
                return measure.v0((int) (size5 >> 32), (int) (size5 & 4294967295L), js.t_2.a, new MeasurePolicyLambda(this.layoutSpec, list, childConstraints5, 4));
            // Any kind other than 0 to 4, including a negative one, lands here and passes 5.
            default:
                LinkedHashMap childConstraints6 = new LinkedHashMap<>();
                this.widthState.getValue();
                long size6 = this.layoutSpec.f(constraints2, measure.getLayoutDirection(), this.constraints, list, childConstraints6);
                this.heightState.getValue();
                return measure.v0((int) (size6 >> 32), (int) (size6 & 4294967295L), js.t_2.a, new MeasurePolicyLambda(this.layoutSpec, list, childConstraints6, 5));
        }
    }
}
