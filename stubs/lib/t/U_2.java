package t;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import kotlin.jvm.functions.Function1;

/** RowScope (R8 name): the receiver of Row-like content as Java code casts it (M.p_2.adapt). */
public final class U_2 implements RowScope {
    private final RowScope scope;

    private U_2(RowScope scope) {
        this.scope = scope;
    }

    public static U_2 of(RowScope scope) {
        return scope instanceof U_2 ? (U_2) scope : new U_2(scope);
    }

    /** RowScopeInstance.weight(Modifier, 1f, true), as R8 made it static. */
    public static Y.q_2 a() {
        return Y.q_2.of(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true));
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return scope.weight(Y.q_2.real(modifier), weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        return scope.align(Y.q_2.real(modifier), alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine line) {
        return scope.alignBy(Y.q_2.real(modifier), line);
    }

    @Override
    public Modifier alignByBaseline(Modifier modifier) {
        return scope.alignByBaseline(Y.q_2.real(modifier));
    }

    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> line) {
        return scope.alignBy(Y.q_2.real(modifier), line);
    }
}
