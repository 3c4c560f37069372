package G2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** FlowCollector (R8 name): Java classes implement d() (emit); the flow calls emit(). */
public interface h_2 extends FlowCollector<Object> {
    Object d(Object value, i2.d_2 continuation);

    @Override
    default Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return d(value, i2.d_2.of(continuation));
    }
}
