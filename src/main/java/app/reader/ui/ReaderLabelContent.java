/*
 * Renders one fixed reader-screen string per instance, chosen by tag, and the eight shared
 * instances cover tags 0 to 7. i casts the scope to M.p_2 and reads changed as a Number, then
 * either calls scope.P() or emits the string through J.S2_2.b. Every branch returns e2.z_2.a. Tags
 * 0, 1 and 4 to 7 pass only the string, while tags 2 and 3 also build a modifier, read a color
 * from the scope and set a size.
 */
package app.reader.ui;

import J.S2_2;

/**
 * 静态文本内容块合集（多态单例），按 tag 渲染对应文案。
 * (changed & 3) == 2 且可跳过时跳过重组。
 */
public final class ReaderLabelContent implements r2.e_2 {

    // “划线备注（可选）”
    public static final ReaderLabelContent NoteOptionalLabel = new ReaderLabelContent(0);
    // “划线备注”
    public static final ReaderLabelContent NoteLabel = new ReaderLabelContent(1);
    // “下一章 ›”
    public static final ReaderLabelContent NextChapterLabel = new ReaderLabelContent(2);
    // 防盗版灌水提示
    public static final ReaderLabelContent PiracyWarningLabel = new ReaderLabelContent(3);
    // “离线缓存整本”
    public static final ReaderLabelContent OfflineCacheLabel = new ReaderLabelContent(4);
    // “输入关键词”
    public static final ReaderLabelContent SearchHintLabel = new ReaderLabelContent(5);
    // “清除后，本书已缓存的章节需重新下载”
    public static final ReaderLabelContent ClearChaptersLabel = new ReaderLabelContent(6);
    // “书签与划线”
    public static final ReaderLabelContent BookmarkLabel = new ReaderLabelContent(7);

    /**
     * Read on each i call to pick the branch, so equal tags give identical output.
     */
    public final int tag;

    /**
     * Any tag is accepted. Values outside 0 to 4 and 6 to 7 fall to the default branch and show the
     * search hint.
     */
    public ReaderLabelContent(final int tag) {
        this.tag = tag;
    }

    /**
     * chg is declared inside each branch here, unlike the sibling classes, so any new case must
     * declare its own.
     */
    @Override
    public final Object i(final Object scopeObj, final Object changed) {
        switch (tag) {
            case 0: {
                final M.p_2 scope = (M.p_2) scopeObj;
                final int chg = ((Number) changed).intValue();
                // The low two bits must be exactly 2. chg 6 masks to 2 and defers to scope.B(),
                // while chg 7 masks to 3 and always renders. B() runs only when the mask matches.
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            "划线备注（可选）",
                            null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 6, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
            case 1: {
                final M.p_2 scope = (M.p_2) scopeObj;
                final int chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            "划线备注",
                            null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 6, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
            case 2: {
                final M.p_2 scope = (M.p_2) scopeObj;
                final int chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    // Tag 2 builds a modifier from Y.n_2.a with 18 and 10 and takes field d of the
                    // J.P_2 read via scope.k(J.S_2.a) as the color. It uses u2.a_2.H(14) and
                    // passes 3126 and 131056 as trailing ints.
                    final Y.q_2 modifier = androidx.compose.foundation.layout.a_2.h(
                            Y.n_2.a, 18, 10
                    );
                    final long color = ((J.P_2) scope.k(J.S_2.a)).d;
                    final long fontSize = u2.a_2.H(14);
                    S2_2.b(
                            "下一章 ›",
                            modifier,
                            color,
                            fontSize,
                            null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 3126, 0, 131056
                    );
                }
                return e2.z_2.a;
            }
            case 3: {
                final M.p_2 scope = (M.p_2) scopeObj;
                final int chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    // Follows the tag 2 pattern but with 14 and 8, field z of the same J.P_2
                    // lookup and u2.a_2.H(13). Because the two branches read different fields,
                    // their colors can differ.
                    final Y.q_2 modifier = androidx.compose.foundation.layout.a_2.h(
                            Y.n_2.a, 14, 8
                    );
                    final long color = ((J.P_2) scope.k(J.S_2.a)).z;
                    final long fontSize = u2.a_2.H(13);
                    S2_2.b(
                            "本章疑似防盗版灌水（非真实正文）· 建议在设置面板换源",
                            modifier,
                            color,
                            fontSize,
                            null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 3126, 0, 131056
                    );
                }
                return e2.z_2.a;
            }
            case 4: {
                final M.p_2 scope = (M.p_2) scopeObj;
                final int chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            "离线缓存整本",
                            null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 6, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
            // Tags 6 and 7 share this branch and differ only in the string the ternary picks. They
            // pass 0 where tags 0, 1, 4 and the default pass 6.
            case 6:
            case 7: {
                final M.p_2 scope = (M.p_2) scopeObj;
                final int chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            tag == 6 ? "清除后，本书已缓存的章节需重新下载" : "书签与划线",
                            null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 0, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
            // There is no case 5, so SearchHintLabel depends on this branch for its text. A case 5
            // added above would take over SearchHintLabel.
            default: {
                final M.p_2 scope = (M.p_2) scopeObj;
                final int chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    S2_2.b(
                            "输入关键词",
                            null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 6, 0, 131070
                    );
                }
                return e2.z_2.a;
            }
        }
    }
}
