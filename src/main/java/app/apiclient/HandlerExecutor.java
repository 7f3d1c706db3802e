/*
 * Adapts a Handler to the Executor interface: execute posts the runnable, so it runs later on the
 * handler's looper thread rather than inline.
 */
package app.apiclient;

import android.os.Handler;

import java.util.concurrent.Executor;

import messaging.MessageHandler;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
