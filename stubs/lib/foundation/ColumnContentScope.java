package foundation;

import androidx.compose.foundation.layout.ColumnScope;

/** ColumnScope under a made-up name: the receiver of a bottom sheet's content as Java code casts it. */
public final class ColumnContentScope {
    public final ColumnScope scope;

    private ColumnContentScope(ColumnScope scope) {
        this.scope = scope;
    }

    public static ColumnContentScope of(ColumnScope scope) {
        return new ColumnContentScope(scope);
    }
}
