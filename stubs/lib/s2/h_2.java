package s2;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** FunctionReferenceImpl (R8 name; R8 reordered the constructor's arguments), f = the receiver. */
@SuppressWarnings("rawtypes")
public abstract class h_2 extends FunctionReferenceImpl {
    public final Object f;

    public h_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.f = receiver;
    }
}
