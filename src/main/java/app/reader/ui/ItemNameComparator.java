/*
 * Orders U1.a_2 elements by comparing their a strings with k3.b_2.t; other element types throw
 * ClassCastException.
 */
package app.reader.ui;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator {
    @Override
    public final int compare(final Object left, final Object right) {
        final U1.a_2 e1 = (U1.a_2) left;
        final U1.a_2 e2 = (U1.a_2) right;
        final String v1 = e1.a;
        final String v2 = e2.a;
        return k3.b_2.t(v1, v2);
    }
}
