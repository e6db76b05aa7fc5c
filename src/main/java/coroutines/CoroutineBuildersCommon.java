/*
 * Calls kotlinx.coroutines async directly, and provides a variant that fills in defaults, in which
 * a bit mask picks which arguments fall back to their default values before that call.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * Forwards the coroutine builders to kotlinx.coroutines.
 */
final class CoroutineBuildersCommon {
    static <T> Deferred<T> async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt.async(scope, context, start, block);
    }

    /**
     * Bit 1 of the mask replaces the context with the empty one, bit 2 the start with
     * CoroutineStart.DEFAULT.
     */
    static Deferred async$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        // With mask 3 both are replaced, giving async(scope, EmptyCoroutineContext, DEFAULT,
        // block); with mask 0 the given context and start pass through unchanged.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return async(scope, context, start, block);
    }
}
