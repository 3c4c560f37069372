package M;

import androidx.compose.runtime.State;

/** State (R8 name); Kotlin hands a state to Java code as {@link a0_2#of}. */
public interface U0_2 extends State<Object> {
}
