/*
 * Renders one fixed button label per instance, and the eight shared instances cover tags 0 to 7. h
 * switches on tag to pick the label, the receiver string and the numeric arguments for J.S2_2.b.
 * Each branch casts its inputs, then either calls scope.P() or emits the text, and it always
 * returns e2.z_2.a. Apart from the label, case 0 matches case 1, and cases 2 and 4 and the default
 * match each other. Case 3 differs from those only in also naming TextButton.
 */
package app.reader.ui;

import J.S2_2;

/**
 * 按钮内容块合集（多态单例），按 tag 渲染对应按钮文案。
 */
public final class DialogButtonContent implements r2.f_2 {
    // TextButton “备注”
    public static final DialogButtonContent NoteText = new DialogButtonContent(0);
    // TextButton “删除”
    public static final DialogButtonContent DeleteText = new DialogButtonContent(1);
    // Button “保存”
    public static final DialogButtonContent SaveButton = new DialogButtonContent(2);
    // TextButton “取消”
    public static final DialogButtonContent CancelText = new DialogButtonContent(3);
    // Button “重试”
    public static final DialogButtonContent RetryButton = new DialogButtonContent(4);
    // Button “从其他书源修复”
    public static final DialogButtonContent RepairButton = new DialogButtonContent(5);
    // Button “缓存整本” (the offline cache dialog)
    public static final DialogButtonContent OfflineButton = new DialogButtonContent(6);
    // TextButton “清除本书缓存”
    public static final DialogButtonContent DeleteAllButton = new DialogButtonContent(7);

    /**
     * Read on every h call and the only input that selects the branch, so two instances with equal
     * tags render identically.
     */
    public final int tag;

    /**
     * Any tag is accepted. Tag 5 and every value outside 0 to 4 and 6 to 7 show the repair label.
     */
    public DialogButtonContent(final int tag) {
        this.tag = tag;
    }

    /**
     * The casts run before the skip check. A receiver that is not t.U_2 or a scope that is not
     * M.p_2 throws ClassCastException even when the text would be skipped, and a null changed
     * throws NullPointerException.
     */
    @Override
    public final Object h(final Object receiver, final Object scopeObj, final Object changed) {
        // Declared once before the switch, chg is assigned exactly once in whichever branch runs.
        // Every branch returns, so the final variable stays definitely assigned.
        final int chg;
        switch (tag) {
            case 0: {
                final t.U_2 rcv = (t.U_2) receiver;
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                // The receiver is used only here. It is handed to s2.k_2.f with a string naming
                // the button kind, which matches the annotation above each instance.
                s2.k_2.f(rcv, "$this$TextButton");
                // Only 0x10 among the 0x11 bits may reach scope.P(). chg 0x10 or 0x12 masks to
                // 0x10 and then defers to scope.B(), while 0x11 or 0 never matches and always
                // emits the text. B() is called only when the mask matches.
                if ((chg & 0x11) == 0x10 && scope.B()) {
                    scope.P();
                } else {
                    // This case and case 1 pass u2.a_2.H(12) as the fourth argument, with 3078 and
                    // 131062 as trailing ints. Cases 2 to 7 instead pass 0L, 6 or 0, and 131070.
                    S2_2.b(
                            "备注",
                            null,
                            0L, u2.a_2.H(12),
                            null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 3078, 0, 131062
                    );
                }
                return e2.z_2.a;
            }
            case 1: {
                final t.U_2 rcv = (t.U_2) receiver;
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                s2.k_2.f(rcv, "$this$TextButton");
                if ((chg & 0x11) == 0x10 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            "删除",
                            null,
                            0L, u2.a_2.H(12),
                            null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 3078, 0, 131062
                    );
                }
                return e2.z_2.a;
            }
            case 2: {
                final t.U_2 rcv = (t.U_2) receiver;
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                s2.k_2.f(rcv, "$this$Button");
                if ((chg & 0x11) == 0x10 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            "保存",
                            null,
                            0L,
                            0L,
                            null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 6, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
            case 3: {
                final t.U_2 rcv = (t.U_2) receiver;
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                s2.k_2.f(rcv, "$this$TextButton");
                if ((chg & 0x11) == 0x10 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            "取消",
                            null,
                            0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 6, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
            case 4: {
                final t.U_2 rcv = (t.U_2) receiver;
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                s2.k_2.f(rcv, "$this$Button");
                if ((chg & 0x11) == 0x10 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            "重试",
                            null,
                            0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 6, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
            // Tag 6 takes the Button receiver string and the whole-book cache label, and tag 7
            // takes the TextButton string and the clear-cache label. Both pass 0 where the other
            // branches pass 6 or 3078.
            case 6:
            case 7: {
                final t.U_2 rcv = (t.U_2) receiver;
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                s2.k_2.f(rcv, tag == 6 ? "$this$Button" : "$this$TextButton");
                if ((chg & 0x11) == 0x10 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            tag == 6 ? "缓存整本" : "清除本书缓存",
                            null,
                            0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 0, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
            // There is no case 5, so RepairButton relies on this branch. Adding a case 5 would
            // change RepairButton unless it used the same label.
            default: {
                final t.U_2 rcv = (t.U_2) receiver;
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                s2.k_2.f(rcv, "$this$Button");
                if ((chg & 0x11) == 0x10 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            "从其他书源修复",
                            null,
                            0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 6, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
        }
    }
}
