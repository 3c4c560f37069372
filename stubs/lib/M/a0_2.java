package M;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * MutableState (R8 name). Kotlin code that hands a State or MutableState to Java code wraps it
 * with of(); every call goes to the real state (so reads are observed by the composition).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface a0_2 extends U0_2, MutableState<Object> {
    /** The one place a real State becomes the Java code's M.a0_2. */
    static a0_2 of(State<?> state) {
        return state instanceof a0_2 ? (a0_2) state : new Of((State<Object>) state);
    }

    final class Of implements a0_2 {
        private final State<Object> state;

        Of(State<Object> state) {
            this.state = state;
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(Object value) {
            ((MutableState) state).setValue(value);
        }

        @Override
        public Object component1() {
            return state.getValue();
        }

        @Override
        public Function1<Object, kotlin.Unit> component2() {
            return ((MutableState) state).component2();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Of && ((Of) other).state == state;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(state);
        }
    }
}
