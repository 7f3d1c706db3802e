/*
 * Continuation base that carries a CoroutineContext, taken from the completion when none is given.
 * It keeps the continuation produced by the context's interceptor in the intercepted field.
 * releaseIntercepted hands that continuation back to the interceptor and then replaces it with
 * CompletedContinuation.INSTANCE.
 */
package app.coroutines;

import aa.Continuation;
import aa.ContinuationInterceptor;
import aa.CoroutineContext;
import ka.Intrinsics;

public abstract class ContextualContinuation extends BaseContinuationImpl {
    /**
     * Null when built with a null completion, in which case getContext throws.
     */
    public final CoroutineContext _context;
    /**
     * Transient, so it is skipped by Java serialization; releaseIntercepted overwrites it on every
     * call.
     */
    public transient Continuation<Object> intercepted;

    public ContextualContinuation(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    public ContextualContinuation(Continuation<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Hand the intercepted continuation back to the interceptor of this context.
        if (!(continuation == null || continuation == this)) {
            CoroutineContext coroutineContext = getContext();
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
            CoroutineContext.Element element = coroutineContext.get(key);
            // Throws if the context has no ContinuationInterceptor element.
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // Assigned even when nothing was released.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
