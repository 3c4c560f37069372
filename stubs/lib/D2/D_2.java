package D2;

/** CoroutineScope (R8 name). */
public interface D_2 extends kotlinx.coroutines.CoroutineScope {
}
