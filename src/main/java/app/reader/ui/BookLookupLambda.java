/*
 * Coroutine body that runs ContentAnalyzer.analyze on the string held in bookId and returns the
 * hit field of the result. i first builds a fresh copy through l, which carries bookId over to the
 * new continuation, and then runs n on that copy.
 */
package app.reader.ui;

import app.search.ContentAnalyzer;

import kotlin.text.Regex;

/**
 * 协程体：用 ContentAnalyzer 分析传入文本并返回结果。
 */
public final class BookLookupLambda extends k2.i_2 implements r2.e_2 {
    public final String bookId;

    public BookLookupLambda(String str, i2.d_2 continuation) {
        super(2, continuation);
        this.bookId = str;
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        D2.D_2 scope = (D2.D_2) coroutineScope;
        return ((BookLookupLambda) l((i2.d_2) continuation, scope)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        return new BookLookupLambda(this.bookId, continuation);
    }

    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        Regex pattern = ContentAnalyzer.adPatterns;
        return ContentAnalyzer.analyze(this.bookId).hit;
    }
}
