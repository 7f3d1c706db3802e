// Stand-in for an internal kotlinx.coroutines flow operator of a Firebase Sessions/DataStore library, which no registry here serves.
// Collector of the operator: keeps the last value in the Ref and hands it on downstream.
package va;

import c1.s_2$c;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public final class m_2 implements FlowCollector<Object> {
    private final Ref.ObjectRef<Object> state;
    private final FlowCollector<Object> downstream;
    private final s_2$c operand;

    @SuppressWarnings("unchecked")
    public m_2(Ref.ObjectRef<?> state, FlowCollector<?> downstream, s_2$c operand) {
        this.state = (Ref.ObjectRef<Object>) state;
        this.downstream = (FlowCollector<Object>) downstream;
        this.operand = operand;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        state.element = value;
        return downstream.emit(value, continuation);
    }
}
