/*
 * Static forwarding layer for the async coroutine builder: each method passes its arguments
 * unchanged to CoroutineBuildersCommon and returns the Deferred that call yields.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public final class CoroutineBuildersKt {
    public static final <T> Deferred<T> async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineBuildersCommon.async(scope, context, start, block);
    }

    /**
     * The mask and marker integers are forwarded untouched with the other arguments, and any
     * reading of them happens in CoroutineBuildersCommon.
     */
    public static Deferred async$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return CoroutineBuildersCommon.async$default(scope, context, start, block, mask, marker);
    }
}
