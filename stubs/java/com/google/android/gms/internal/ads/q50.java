// Stand-in for an internal kotlinx.coroutines flow operator of a Firebase Sessions/DataStore library, which no registry here serves.
// Upstream flow: collect(collector, continuation) emits nothing and completes.
package com.google.android.gms.internal.ads;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class q50 {
    public Object collect(FlowCollector<?> collector, Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
