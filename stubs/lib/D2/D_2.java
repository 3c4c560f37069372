package D2;

import kotlinx.coroutines.CoroutineScope;

/** CoroutineScope (R8 name). */
public interface D_2 extends CoroutineScope {
    /** The one place a real CoroutineScope becomes the Java code's D2.D_2 (k2.i_2 calls it). */
    static D_2 of(CoroutineScope scope) {
        return scope instanceof D_2 ? (D_2) scope : scope::getCoroutineContext;
    }
}
