package r2;

/** Function1 (R8 name): Java classes implement k(); the runtime calls invoke(). */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object k(Object p1);

    @Override
    default Object invoke(Object p1) {
        return k(p1);
    }
}
