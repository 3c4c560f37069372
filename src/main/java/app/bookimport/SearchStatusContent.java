/*
 * Stores a text, color, style, content lambda, flag word and a second integer, and passes them all
 * with the given p_2 to Banner on each call. The flag word gets bit 0 set and goes through d_2.b0;
 * the second integer is passed on unchanged as the last argument.
 */
package app.bookimport;

import M.d_2;
import M.p_2;
import Y.q_2;
import app.ui.BannerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls Banner again with captured arguments.
 */
public final class SearchStatusContent implements Function2 {
    public final int flags;
    public final q_2 textStyle;
    public final int changedFlags;
    public final String text;
    public final long color;
    public final Function2 content;

    /**
     * The last two ints are changedFlags and then flags, while the fields are declared in a
     * different order, so match arguments by parameter position.
     */
    public SearchStatusContent(String text, long j, q_2 textStyle, Function2 content, int i, int i2) {
        this.text = text;
        this.color = j;
        this.textStyle = textStyle;
        this.content = content;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override // r2.Function2
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Number) obj2).getClass();
        int updateChangedFlags = d_2.b0(this.changedFlags | 1);
        String str = this.text;
        Function2 function2 = this.content;
        int i = this.flags;
        BannerKt.Banner(str, this.color, this.textStyle, function2, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
