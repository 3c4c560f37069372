package r2;

/** R8's name for kotlin.jvm.functions.Function2: i = invoke. */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object i(Object p1, Object p2);
    default Object invoke(Object p1, Object p2) { return i(p1, p2); }
}
