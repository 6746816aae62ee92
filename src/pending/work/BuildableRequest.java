/*
 * Builder that gives each request a random UUID, a WorkSpec keyed by that id and the worker class
 * name, and that class name as its only tag. build then makes a one-time or a periodic request
 * depending on mode.
 */
package work;

import checks.ArgumentChecker;
import collections.ArrayUtils;
import collections.MapUtils;
import model.WorkSpec;
import requests.RequestBuilder;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class BuildableRequest extends RequestBuilder {

    public final int mode;

    public BuildableRequest(int mode, Class workerClass) {
        super(0);
        this.mode = mode;
        UUID id = UUID.randomUUID();
        id.getClass();
        this.id = id;
        String str = Objects.requireNonNull(id.toString());
        String name = workerClass.getName();
        this.spec = new WorkSpec(str, null, name, null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0L, 0, 0, null, null, 33554426);
        // Sized for one entry; the insertion-ordered set starts with just the worker class name.
        LinkedHashSet tags = new LinkedHashSet(MapUtils.mapCapacity(1));
        ArrayUtils.addAllTo(new String[]{workerClass.getName()}, tags);
        this.tags = tags;
    }

    @Override
    public final WorkRequest build() {
        // Mode 0 builds a one-time request, any other mode a periodic one.
        switch (this.mode){
            case 0:
                return new OneTimeWorkRequest((UUID) this.id, (WorkSpec) this.spec, (Set) tags);

            default:
                WorkSpec spec = (WorkSpec) this.spec;
                WorkRequest periodicWorkRequest = null;
                // An expedited spec goes to ArgumentChecker.fail instead of becoming a periodic
                // request.
                if (!spec.expedited) {
                    PeriodicWorkRequest periodicWorkRequest1 = new PeriodicWorkRequest((UUID) this.id, spec, (Set) tags);
                    return periodicWorkRequest1;
                }
                ArgumentChecker.fail("PeriodicWorkRequests cannot be expedited");
                return periodicWorkRequest;
        }
    }
}
