/*
 * Continuation base for restricted suspension. It accepts only a null completion or one whose
 * context is EmptyCoroutineContext, and always reports that empty context.
 */
package app.coroutines;

import aa.Continuation;
import aa.CoroutineContext;
import aa.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BaseContinuationImpl {

    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);
        // Identity check against the singleton; any other context fails construction with
        // IllegalArgumentException.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
