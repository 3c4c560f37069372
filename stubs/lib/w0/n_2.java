package w0;

import kotlin.jvm.functions.Function0;

/** The node factory (a Function0, R8 name): hands on to the library's. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class n_2 implements Function0 {
    private final Function0 factory;

    public n_2(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
