/*
 * Static forwarding layer for job helpers: creating a CompletableJob with an optional parent,
 * cancelling the job in a context, cancelling a job's children and checking that a context is
 * still active, each delegated unchanged to JobFunctions.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class JobKt {
    public static final CompletableJob Job(Job parent) {
        return JobFunctions.Job(parent);
    }

    /**
     * Mask and marker are forwarded as given, and this method adds no logic of its own.
     */
    public static CompletableJob Job$default(Job parent, int mask, Object marker) {
        return JobFunctions.Job$default(parent, mask, marker);
    }

    public static final void cancel(CoroutineContext context, CancellationException cause) {
        JobFunctions.cancel(context, cause);
    }

    public static final void cancelChildren(Job job) {
        JobFunctions.cancelChildren(job);
    }

    public static final void ensureActive(CoroutineContext context) {
        JobFunctions.ensureActive(context);
    }
}
