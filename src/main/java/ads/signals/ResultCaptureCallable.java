/*
 * Delivers the stored result to the callback through SignalDispatcher using the target's context.
 * The call returns Boolean.TRUE, so the future wrapping it completes with true once delivery
 * returns.
 */
package ads.signals;

import callbacks.SignalCallback;

import dispatch.SignalDispatcher;

import java.util.concurrent.Callable;

public final class ResultCaptureCallable implements Callable {
    public final AdRefresher target;
    public final SignalCallback callback;
    public final SignalResult result;

    public ResultCaptureCallable(AdRefresher target, SignalCallback callback, SignalResult result) {
        this.target = target;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final Object call() {
        SignalResult result = this.result;
        SignalDispatcher.deliver(target.context, callback, result);
        return Boolean.TRUE;
    }
}
