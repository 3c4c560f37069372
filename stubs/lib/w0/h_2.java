package w0;

import kotlin.jvm.functions.Function2;

/** A node setter (a Function2, R8 name): hands on to the library's. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class h_2 implements Function2 {
    private final Function2 setter;

    public h_2(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return setter.invoke(node, value);
    }
}
