/*
 * Holds a ReaderUiState, fifteen r2 slot values and two int bit sets, all fixed at construction,
 * and replays them into ReaderScreenKt.ReaderScreen whenever i is called. The scope given to i is
 * the only value supplied per call, so every call forwards the same field references. Before the
 * call, flagsBits gets bit 0 forced on, and both ints pass through M.d_2.b0.
 */
package app.reader.ui;

import reader.ReaderScreenKt;

/**
 * 重组入口：以更新后的 changed 标志重新调用 ReaderScreen。
 */
public final class ChapterPreviewContent implements r2.e_2 {
    public final ReaderUiState owner;
    public final r2.c_2 slot1;
    public final r2.c_2 slot2;
    public final r2.c_2 slot3;
    public final r2.c_2 slot4;
    public final r2.c_2 slot5;
    public final r2.c_2 slot6;
    public final r2.c_2 slot7;
    public final r2.c_2 slot8;
    public final r2.c_2 slot9;
    /**
     * slot10, slot13, slot14 and slot15 are r2.a_2, while the other slots are r2.c_2. Swapping two
     * slots of the same type still compiles but hands ReaderScreen the wrong value, because the
     * arguments are passed by position.
     */
    public final r2.a_2 slot10;
    public final r2.c_2 slot11;
    public final r2.c_2 slot12;
    public final r2.a_2 slot13;
    public final r2.a_2 slot14;
    public final r2.a_2 slot15;
    /**
     * Stored raw, and i sets bit 0 before use: 0 becomes 1 and 6 becomes 7, while odd values pass
     * unchanged.
     */
    public final int flagsBits;
    public final int changedBits;

    public ChapterPreviewContent(
            final ReaderUiState owner,
            final r2.c_2 slot1,
            final r2.c_2 slot2,
            final r2.c_2 slot3,
            final r2.c_2 slot4,
            final r2.c_2 slot5,
            final r2.c_2 slot6,
            final r2.c_2 slot7,
            final r2.c_2 slot8,
            final r2.c_2 slot9,
            final r2.a_2 slot10,
            final r2.c_2 slot11,
            final r2.c_2 slot12,
            final r2.a_2 slot13,
            final r2.a_2 slot14,
            final r2.a_2 slot15,
            final int flagsBits,
            final int changedBits
    ) {
        this.owner = owner;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.slot9 = slot9;
        this.slot10 = slot10;
        this.slot11 = slot11;
        this.slot12 = slot12;
        this.slot13 = slot13;
        this.slot14 = slot14;
        this.slot15 = slot15;
        this.flagsBits = flagsBits;
        this.changedBits = changedBits;
    }

    /**
     * The second argument is unboxed only for its cast, and its value is ignored. A non-Integer
     * throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public final Object i(final Object scopeObj, final Object unused) {
        final M.p_2 scope = (M.p_2) scopeObj;
        ((Integer) (unused)).intValue();

        final int arg0 = M.d_2.b0(this.flagsBits | 1);
        final int arg1 = M.d_2.b0(this.changedBits);

        ReaderScreenKt.ReaderScreen(
                this.owner,
                this.slot1,
                this.slot2,
                this.slot3,
                this.slot4,
                this.slot5,
                this.slot6,
                this.slot7,
                this.slot8,
                this.slot9,
                this.slot10,
                this.slot11,
                this.slot12,
                this.slot13,
                this.slot14,
                this.slot15,
                scope,
                arg0,
                arg1
        );

        return e2.z_2.a;
    }
}
