/*
 * Checks coroutine builders and job helpers called from Java, including the $default bridges,
 * whose int mask marks which arguments take their defaults. The scope uses the unconfined
 * dispatcher. A block started with the default start therefore runs at once on the calling thread,
 * and getCompleted can read its result without waiting.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.CancellationException;

import org.junit.Test;

public class CoroutinesTest {

    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private final Function2 answer = (coroutineScope, continuation) -> 42;

    @Test
    public void asyncReturnsTheBlocksResult() {
        Deferred<Object> deferred = CoroutineBuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, answer);
        assertEquals(42, deferred.getCompleted());
    }

    @Test
    public void asyncDefaultReplacesOnlyTheMaskedArguments() {
        CompletableJob cancelled = JobKt.Job(null);
        cancelled.cancel(null);
        // Bit 1: the cancelled context is replaced; bit 2: the lazy start is replaced.
        assertEquals(42, CoroutineBuildersKt.async$default(scope, cancelled, CoroutineStart.LAZY, answer, 3, null).getCompleted());
        // Mask 2 keeps the cancelled job as context, so the new deferred is cancelled from the
        // start.
        assertTrue(CoroutineBuildersKt.async$default(scope, cancelled, CoroutineStart.DEFAULT, answer, 2, null).isCancelled());
        // Mask 1 keeps the lazy start, so the block has not run and the deferred is not complete.
        assertFalse(CoroutineBuildersKt.async$default(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, answer, 1, null).isCompleted());
    }

    @Test
    public void jobCallsCancelTheJobAndItsChildren() {
        CompletableJob parent = JobKt.Job(null);
        CompletableJob child = JobKt.Job(parent);
        // Mask 1 replaces the parent argument with its default, so this job has no parent and
        // stays active when the parent is cancelled.
        CompletableJob orphan = JobKt.Job$default(parent, 1, null);

        // cancelChildren cancels the child but leaves the parent active, so the ensureActive call
        // after it returns normally.
        JobKt.cancelChildren(parent);
        assertTrue(child.isCancelled());
        assertTrue(parent.isActive());
        JobKt.ensureActive(parent);

        JobKt.cancel(parent, null);
        assertTrue(parent.isCancelled());
        assertTrue(orphan.isActive());
        try {
            JobKt.ensureActive(parent);
            throw new AssertionError("ensureActive passed a cancelled job");
        } catch (CancellationException expected) {
        }
    }
}
