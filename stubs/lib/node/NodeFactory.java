package node;

import kotlin.jvm.functions.Function0;

/** The layout node factory (a Function0) under a made-up name: hands on to the library's. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeFactory implements Function0 {
    private final Function0 factory;

    public NodeFactory(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
