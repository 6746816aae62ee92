/*
 * Function1 over a DatabaseClient whose kind chooses between two steps. Kind 0 wraps the work in
 * an alternative built around a new kind 1 instance that carries the same first, flag and second
 * values. Every call returns Unit.
 */
package app.ui.actions2;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ActionFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import support.DependencyRegistry;

public final class ConfiguredAction implements Function1 {
    public final int kind;
    public final FormatField first;
    public final boolean flag;
    public final FormatField second;

    public ConfiguredAction(FormatField that, boolean z, FormatField flags, int n) {
        this.kind = n;
        this.first = that;
        this.flag = z;
        this.second = flags;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FormatField second = this.second;
        boolean flag = this.flag;
        FormatField first = this.first;
        DatabaseClient client = (DatabaseClient) value;

        switch (i) {
            case 0:
                // Kind 0 passes a kind 8 dispatcher, which appends the character z, as the array
                // argument, and a kind 1 copy of this action as the last argument.
                DependencyRegistry.alternativeParsing(client, new Function1[]{new MetricActionDispatcher(8)}, new ConfiguredAction(first, flag, second, 1));
                return unit;
            // Any kind other than 0 lands here: hours are appended first, then ActionRunner.run
            // gets the first field plus the flag and second field packed into ActionFlags.
            default:
                DatabaseClient.appendHours(client);
                ActionRunner.run(client, first, new ActionFlags(flag, second, 1));
                return unit;
        }
    }
}
