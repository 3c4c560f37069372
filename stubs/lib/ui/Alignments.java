package ui;

import androidx.compose.ui.Alignment;

/** Alignment.Companion under made-up names. */
public final class Alignments {
    private Alignments() {}

    public static final Y.g_2 start = Y.b_2.q;
    public static final VerticalAlignment top = new VerticalAlignment(Alignment.Companion.getTop());
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Alignment.Companion.getCenterVertically());
}
