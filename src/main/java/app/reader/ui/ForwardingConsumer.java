/*
 * Adapts one input value before forwarding it to $consumer, and $r8$classId chooses how. With 0 it
 * forwards a Uri and drops null. With 1, or any value other than 0 and 2, it truncates a Float to
 * an Int. With 2 it passes the Float through unchanged.
 */
package app.reader.ui;

import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingConsumer implements Function1 {
    public final int $r8$classId;
    public final Function1 $consumer;

    public ForwardingConsumer(int i, Function1 consumer) {
        this.$r8$classId = i;
        this.$consumer = consumer;
    }

    @Override // r2.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        Function1 function1 = this.$consumer;
        switch (i) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri ends the call quietly: the consumer is not invoked and Unit is still
                // returned.
                if (uri != null) {
                    function1.invoke(uri);
                }
                return Unit.INSTANCE;
            case 1:
                // The int cast truncates toward zero, so 2.9f forwards 2 and -2.9f forwards -2.
                obj = Integer.valueOf((int) ((Float) obj).floatValue());
                function1.invoke(obj);
                return Unit.INSTANCE;
            case 2:
                Float value = (Float) obj;
                // Unboxing here makes a null Float fail with NullPointerException before the
                // consumer is reached.
                value.floatValue();
                function1.invoke(value);
                return Unit.INSTANCE;
            default:
                Float value2 = (Float) obj;
                obj = Integer.valueOf((int) value2.floatValue());
                function1.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
