package t;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** ColumnScope (R8 name): the receiver of Column-like content as Java code casts it (M.p_2.adapt). */
public final class x_2 {
    /** ColumnScopeInstance */
    public static final x_2 a = new x_2(ColumnScopeInstance.INSTANCE);

    public final ColumnScope scope;

    private x_2(ColumnScope scope) {
        this.scope = scope;
    }

    public static x_2 of(ColumnScope scope) {
        return new x_2(scope);
    }

    /** weight(modifier, 1f, fill) */
    public Y.q_2 a(Modifier modifier, boolean fill) {
        return Y.q_2.of(scope.weight(Y.q_2.real(modifier), 1f, fill));
    }
}
