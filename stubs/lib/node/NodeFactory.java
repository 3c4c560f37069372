package node;

import kotlin.jvm.functions.Function0;

/** The layout node factory (a Function0) under a made-up name, as w0.n_2 is. */
@SuppressWarnings("rawtypes")
public final class NodeFactory extends w0.n_2 {
    public NodeFactory(Function0 factory) {
        super(factory);
    }
}
