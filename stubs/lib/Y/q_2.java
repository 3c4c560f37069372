package Y;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Modifier (R8 name). Adapters return modifiers as q_2 (a Modifier that hands every call on), so
 * Java code can hold them under this name and pass them to Kotlin and library code as they are.
 */
public interface q_2 extends ui.UiModifier {
    /** The real modifier this one stands for. */
    Modifier real();

    /** The one place a real Modifier becomes the Java code's Y.q_2. */
    static q_2 of(Modifier modifier) {
        return modifier instanceof q_2 ? (q_2) modifier : new Of(modifier);
    }

    /** The real modifier of an adapter value, or the value itself. */
    static Modifier real(Modifier modifier) {
        return modifier instanceof q_2 ? ((q_2) modifier).real() : modifier;
    }

    final class Of implements q_2 {
        private final Modifier modifier;

        Of(Modifier modifier) {
            this.modifier = modifier;
        }

        @Override
        public Modifier real() {
            return modifier;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return modifier.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return modifier.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return modifier.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return modifier.all(predicate);
        }

        @Override
        public Modifier then(Modifier other) {
            return modifier.then(other);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Modifier && modifier.equals(q_2.real((Modifier) other));
        }

        @Override
        public int hashCode() {
            return modifier.hashCode();
        }
    }
}
