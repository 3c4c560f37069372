package node;

import kotlin.jvm.functions.Function2;

/** A layout node setter (a Function2) under a made-up name, as w0.h_2 is. */
@SuppressWarnings("rawtypes")
public final class NodeSetter extends w0.h_2 {
    public NodeSetter(Function2 setter) {
        super(setter);
    }
}
