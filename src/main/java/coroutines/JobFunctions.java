/*
 * Static wrappers over kotlinx.coroutines JobKt: creating a job, cancelling a context's job,
 * cancelling a job's children, and checking that a context is still active.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

/**
 * Forwards the job functions to kotlinx.coroutines.
 */
final class JobFunctions {
    static CompletableJob Job(Job parent) {
        return kotlinx.coroutines.JobKt.Job(parent);
    }

    /**
     * Bit 1 of the mask replaces the parent with none.
     */
    static CompletableJob Job$default(Job parent, int mask, Object marker) {
        // So mask 1 creates a job with no parent, while mask 0 keeps the given parent.
        if ((mask & 1) != 0) {
            parent = null;
        }
        return Job(parent);
    }

    static void cancel(CoroutineContext context, CancellationException cause) {
        kotlinx.coroutines.JobKt.cancel(context, cause);
    }

    static void cancelChildren(Job job) {
        kotlinx.coroutines.JobKt.cancelChildren(job, null);
    }

    static void ensureActive(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }
}
