/*
 * Emits one of four pieces of content chosen by kind, each reading arg after a cast: a warning
 * message built from a PiracyPrompt's title and reason, a B0_2.i element fed a SnackbarHostState,
 * a column showing whole-book cache progress, or a B1_2.a element while a ReaderUiState is
 * loading. Every branch first tests the same flag bits and may call composer.P() instead of
 * emitting anything, and every branch returns e2.z_2.a.
 */
package app.bookimport;

import J.B0_2;
import J.B1_2;
import J.S2_2;
import androidx.compose.material3.SnackbarHostState;
import app.reader.ui.ReaderUiState;
import app.reader.ui.WholeBookCacheProgress;

/**
 * kind fixes the type that arg must have: 0 needs PiracyPrompt, 1 needs SnackbarHostState, 2 needs
 * WholeBookCacheProgress, and any other value needs ReaderUiState. A mismatched arg throws
 * ClassCastException when this runs.
 */
public final class BookSearchSection implements r2.e_2 {
    public final int kind;
    public final Object arg;

    public BookSearchSection(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                M.p_2 composer = (M.p_2) obj;
                // Bits 0x3 equal to 2 together with composer.B() true skip the branch through
                // composer.P(); the other three cases repeat this test unchanged.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    PiracyPrompt prompt = (PiracyPrompt) arg;
                    String title = prompt.candidate.title;
                    // A title for which A2.o_2.i0 is true appears as 《未命名》 in the message, and
                    // prompt.reason follows the colon.
                    if (A2.o_2.i0(title)) {
                        title = "未命名";
                    }
                    S2_2.b("《" + title + "》的抽样正文被判定为灌水内容（非真实正文）：" + prompt.reason + "\n\n可能这本书在该源上确有防盗版，也可能只是抽样章节的问题。仍然导入后可在阅读页看到提示，并随时换源。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return e2.z_2.a;
            }
            case 1: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    B0_2.i((SnackbarHostState) arg, null, null, composer, 6);
                }
                return e2.z_2.a;
            }
            case 2: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Y.n_2 baseModifier = Y.n_2.a;
                    t.w_2 measurePolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composer, 0);
                    int compositeKeyHash = composer.P;
                    M.l0_2 localMap = composer.m();
                    Y.q_2 materializedModifier = Y.a_2.d(composer, baseModifier);
                    w0.j_2.d.getClass();
                    w0.n_2 constructor = w0.i_2.b;
                    // The column node opened here is closed by composer.p(true) at the end of this
                    // branch, after the text, the t.e_2.a call and the B1_2.b element.
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    M.d_2.X(composer, measurePolicy, w0.i_2.e);
                    M.d_2.X(composer, localMap, w0.i_2.d);
                    w0.h_2 setCompositeKeyHash = w0.i_2.f;
                    if (composer.O || !s2.k_2.a(composer.K(), compositeKeyHash)) {
                        A1.d_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    M.d_2.X(composer, materializedModifier, w0.i_2.c);
                    WholeBookCacheProgress progress = (WholeBookCacheProgress) arg;
                    // While unfinished the text is 正在缓存：done/total, so done 3 and total 10 read
                    // 正在缓存：3/10; once finished, only total is passed to A1.d_2.g with the two
                    // surrounding text pieces.
                    S2_2.b(progress.finished ? A1.d_2.g(progress.total, "缓存完成：已处理 ", " 个未缓存章节") : "正在缓存：" + progress.done + "/" + progress.total, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 12));
                    composer.U(-1047587216);
                    // A new L1.b_2(5, progress) is stored through composer.e0 when
                    // composer.f(progress) is true or composer.K() returns M.l_2.a; otherwise the
                    // stored value is reused and handed to B1_2.b.
                    boolean changed = composer.f(progress);
                    Object cached = composer.K();
                    if (changed || cached == M.l_2.a) {
                        cached = new L1.b_2(5, progress);
                        composer.e0(cached);
                    }
                    composer.p(false);
                    B1_2.b((r2.a_2) cached, androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48);
                    composer.p(true);
                }
                return e2.z_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else if (((ReaderUiState) arg).loading) {
                    B1_2.a(androidx.compose.foundation.layout.c_2.k(Y.n_2.a, 20), 0L, 2, 0L, 0, composer, 390, 26);
                }
                return e2.z_2.a;
            }
        }
    }
}
