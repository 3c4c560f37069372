package r2;

/** Function0 (R8 name): Java classes implement b(); the runtime calls invoke(). */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
