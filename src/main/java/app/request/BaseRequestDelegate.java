/*
 * Delegate that only wraps a Job and keeps RequestDelegate's defaults, so await returns Unit at
 * once and start and cancel do nothing. Equality and hashCode follow the job.
 */
package app.request;

import kotlinx.coroutines.Job;

public final class BaseRequestDelegate implements RequestDelegate {

    public final Job job;

    public BaseRequestDelegate(Job job) {
        this.job = job;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof BaseRequestDelegate && job.equals(((BaseRequestDelegate) o).job);
    }

    @Override
    public final int hashCode() {
        return job.hashCode();
    }

    @Override
    public final String toString() {
        return "BaseRequestDelegate(job=" + job + ')';
    }
}
